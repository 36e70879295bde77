/*
 * Builds a dialog from the dialog_message layout with a title and a message, and both buttons
 * hidden. Calling setPositiveButton or setNegativeButton sets a button's text, shows it and wires
 * its click to the given listener.
 */
package com.rentedex.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.rentedex.databinding.DialogMessageBinding;

/**
 * The app's message dialog (dialog_message): a title, a message and the buttons whose setters were
 * called. singleButton hides the divider that stands between two buttons.
 */
public class MessageDialog extends Dialog {
    private final DialogMessageBinding binding;

    public MessageDialog(Context context, String title, String message, boolean singleButton) {
        super(context);
        // Drops the window's own title bar, so only the layout's title view shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.tvButtonPositive.setVisibility(View.GONE);
        binding.tvButtonNegative.setVisibility(View.GONE);
        // The divider sits between the two buttons, so a single-button dialog hides it.
        binding.view.setVisibility(singleButton ? View.GONE : View.VISIBLE);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        setButton(binding.tvButtonPositive, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        setButton(binding.tvButtonNegative, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * The listener gets this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, as with an
     * AlertDialog. Nothing here dismisses the dialog, so the listener has to do it.
     */
    private void setButton(TTextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(MessageDialog.this, which);
            }
        });
    }
}
