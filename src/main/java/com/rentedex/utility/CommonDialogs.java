/*
 * Shows three kinds of modal dialog on the Activity passed to the constructor: a stock AlertDialog
 * with one button, and a two-button or one-button dialog built from the custom_two_button_dialog
 * layout through data binding. None of them can be cancelled with back or an outside touch, so a
 * button press is the only way out, and the caller's listener decides what that press does. The
 * single-button paths can instead close the screen by calling the activity's onBackPressed.
 */
package com.rentedex.utility;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.CustomTwoButtonDialogBinding;

public class CommonDialogs {

    private Activity activity;

    /**
     * Replaced by each showAlertDialogWithOptions call, so it refers only to the builder of the
     * latest two-button dialog.
     */
    public AlertDialog.Builder dialogBuilder;

    public CommonDialogs(Activity activity) {
        this.activity = activity;
    }

    public void showAlertDialog(String title, String message, String positiveText, final boolean shouldCloseActivityOnDismiss, final OnOkClickListner onOkClickListner) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // When the close flag is true the listener is never called, even if one is given.
                if (shouldCloseActivityOnDismiss) {
                    activity.onBackPressed();
                } else if (onOkClickListner != null) {
                    onOkClickListner.OnOkClick(dialog);
                }
                // Dismissal runs after either branch, so listeners need not dismiss this stock
                // dialog themselves.
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    public interface OnOkClickListner {
        void OnOkClick(DialogInterface dialog);
    }

    /**
     * Neither button dismisses the dialog here; the listener receives it and must dismiss it, and
     * with a null listener the non-cancelable dialog stays on screen.
     */
    public void showAlertDialogWithOptions(String title, String message, String positiveText, String negativeText, final OnMultipleButtonClickListener onMultipleButtonClickListener) {
        dialogBuilder = new AlertDialog.Builder(activity);

        CustomTwoButtonDialogBinding twoButtonDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_two_button_dialog, null, false);

        dialogBuilder.setView(twoButtonDialogBinding.getRoot());
        dialogBuilder.setCancelable(false);

        // Created before the click handlers are set, so both handlers can hand this same instance
        // to the listener.
        final AlertDialog alertDialog = dialogBuilder.create();

        twoButtonDialogBinding.tvTitle.setText(title);
        twoButtonDialogBinding.tvMessage.setText(message);
        twoButtonDialogBinding.tvPositive.setText(positiveText);
        twoButtonDialogBinding.tvNegative.setText(negativeText);

        twoButtonDialogBinding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onMultipleButtonClickListener != null) {
                    onMultipleButtonClickListener.OnPositiveClick(alertDialog);
                }
            }
        });

        twoButtonDialogBinding.tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onMultipleButtonClickListener != null) {
                    onMultipleButtonClickListener.OnNegativeClick(alertDialog);
                }
            }
        });


        alertDialog.show();
    }

    public interface OnMultipleButtonClickListener {
        void OnPositiveClick(DialogInterface dialog);

        void OnNegativeClick(DialogInterface dialog);
    }

    public void customDialogSingleButton(String title, String message, String positiveText, final boolean shouldCloseActivityOnDismiss, final OnOkClickListner onOkClickListner) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        CustomTwoButtonDialogBinding twoButtonDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_two_button_dialog, null, false);

        builder.setView(twoButtonDialogBinding.getRoot());
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        twoButtonDialogBinding.tvTitle.setText(title);
        twoButtonDialogBinding.tvMessage.setText(message);
        twoButtonDialogBinding.tvPositive.setText(positiveText);
        // Reuses the two-button layout and hides the negative button, with GONE also dropping the
        // space it took.
        twoButtonDialogBinding.tvNegative.setVisibility(View.GONE);


        twoButtonDialogBinding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can't be cancelled, so it is dismissed here unless the listener gets it.
                if (shouldCloseActivityOnDismiss) {
                    // Dismissed before onBackPressed so the dialog is not left attached to an
                    // activity that may be finishing.
                    alertDialog.dismiss();
                    activity.onBackPressed();
                } else if (onOkClickListner != null) {
                    // Here the listener owns the dialog and must dismiss it itself.
                    onOkClickListner.OnOkClick(alertDialog);
                } else {
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog.show();
    }
}
