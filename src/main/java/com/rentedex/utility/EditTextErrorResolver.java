/*
 * Text watcher that clears the error shown on a TextInputLayout as soon as its field holds text
 * again. Each constructor fills one of three field references, and onTextChanged checks all three,
 * acting on whichever is not null; the before and after callbacks do nothing.
 */
package com.rentedex.utility;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.rentedex.widgets.TTextInputEditText;

public class EditTextErrorResolver implements TextWatcher {


    /**
     * Only one of these three is set by any constructor; the other two stay null.
     */
    private EditText editText;
    private TextInputLayout textInputLayout;

    private AppCompatEditText compatEditText;
    private TTextInputEditText inputEditText;


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public EditTextErrorResolver(EditText editText, TextInputLayout textInputLayout) {
        this.editText = editText;
        this.textInputLayout = textInputLayout;
    }
    public EditTextErrorResolver(AppCompatEditText compatEditText, TextInputLayout textInputLayout) {
        this.compatEditText = compatEditText;
        this.textInputLayout = textInputLayout;
    }
    public EditTextErrorResolver(TTextInputEditText inputEditText, TextInputLayout textInputLayout) {
        this.inputEditText = inputEditText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The error is cleared only for non-empty text; emptying the field again does not bring
        // the error back, so validation must set it anew.
        if (editText!=null) {
            if (!editText.getText().toString().isEmpty()) {
                // Clearing the text and then disabling the error also removes the space the error
                // line took.
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }
        if (compatEditText!=null) {
            if (!compatEditText.getText().toString().isEmpty()) {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }

        if (inputEditText!=null) {
            if (!inputEditText.getText().toString().isEmpty()) {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
