/*
 * Base class for the app's screens. onCreate builds a SessionManager, CommonDialogs and
 * GlideLoader bound to this activity, so a subclass must call super.onCreate before it touches
 * session, mDialogs or glideLoader. One progress dialog is built on first use and then reused by
 * every show and hide call. BaseFragment delegates its progress, snackbar and list-end helpers
 * here, so a fragment shares its host's dialog. The list-end check drives paging in screens such
 * as CategoriesDetailsActivity.
 */
package com.rentedex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rentedex.R;
import com.rentedex.databinding.CommonDialogProgressBinding;
import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.GlideLoader;
import com.rentedex.utility.SessionManager;

/** What every screen shares: the session, dialogs, image loading, progress, messages and checks. */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate; null before that.
     */
    protected SessionManager session;
    protected CommonDialogs mDialogs;
    protected GlideLoader glideLoader;
    /**
     * Built lazily by showProgressBar and kept for the life of the activity.
     */
    private Dialog progressDialog;

    /** Lets letters, digits and spaces through and drops every other character typed or pasted. */
    public InputFilter spacialCharacterFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            // Only the inserted range start..end is checked; text already in dest is left as it
            // is.
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c)) {
                    kept.append(c);
                }
            }
            // Returning null accepts the input unchanged, and a shorter result replaces it.
            // Example: typing "a#b" keeps 2 of 3 characters, so "ab" is returned; typing "ab"
            // keeps both and returns null.
            return kept.length() == end - start ? null : kept;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers are bound to this activity, so they must not be kept beyond its life.
        session = new SessionManager(this);
        mDialogs = new CommonDialogs(this);
        glideLoader = new GlideLoader(this);
    }

    public void showProgressBar() {
        // The dialog is built once, on the first call; later calls reuse the same instance.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(CommonDialogProgressBinding.inflate(LayoutInflater.from(this)).getRoot());
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside taps cannot close it, so only hideProgressBar can.
            progressDialog.setCancelable(false);
        }
        // The isShowing check keeps repeated calls from showing it twice, and nothing is shown
        // once the activity is finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressBar() {
        // Does nothing if the dialog was never built or is already hidden, so a callback may call
        // it without knowing whether a show happened.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorSnackBar(String message) {
        // android.R.id.content is the root of any layout, so this works whatever layout the
        // subclass set.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.errorRed));
        snackbar.show();
    }

    public void showSnackBar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public void showToastShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View focused = getCurrentFocus();
        // With no focused view there is no window token to close the keyboard for, so nothing is
        // done.
        if (focused != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public boolean isValidEmail(String email) {
        // Null or empty input returns false before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Says why a permission is needed and offers the app's settings page, where it can be granted. */
    public void showPermissionSettingDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own details page in system settings, chosen by its
                        // package name.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    public boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // A RecyclerView with no adapter counts as an empty list and returns false.
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return false;
        }
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // A row that is only partly visible does not count. Example: with 10 items, the result is
        // true only when position 9 is fully on screen. NO_POSITION means no row is fully visible,
        // and the result is false.
        return last != RecyclerView.NO_POSITION && last == count - 1;
    }
}
