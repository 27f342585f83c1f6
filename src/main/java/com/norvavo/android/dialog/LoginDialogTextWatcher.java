/*
 * Keeps the login button enabled only while both the email and password fields contain text; all
 * three fields must be assigned before any edit fires.
 */
package com.norvavo.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class LoginDialogTextWatcher implements TextWatcher {

    public EditText email;
    public EditText password;
    public Button loginButton;


    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /* Nothing to do */
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads both fields instead of charSequence, so one instance serves both; e.g. email "a"
        // with password "" disables the button.
        CharSequence emailStr = email.getText();
        CharSequence passwordStr = password.getText();

        boolean valid =
                !TextUtils.isEmpty(emailStr) && !TextUtils.isEmpty(passwordStr);

        loginButton.setEnabled(valid);
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        /* Nothing to do */
    }
}
