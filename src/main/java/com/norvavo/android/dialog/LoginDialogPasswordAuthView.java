/*
 * Email and password login form. onFinishInflate finds the fields and buttons, disables the login
 * button and attaches one shared watcher that enables it once both fields have text, plus a label
 * watcher per field. Clicks on the login or anonymous button go to the login interface set by
 * setLoginInterface. saveState and restoreState carry the fields' text state and focus under
 * matching keys.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvavo.android.ui.widget.MagicLabel;
import com.zensavo.aspitefal.R;

/**
 * A custom layout for password based authentication.
 */
public class LoginDialogPasswordAuthView extends LinearLayout  implements View.OnClickListener {

    public EditText email;
    public MagicLabel emailLabel;
    public EditText password;
    public MagicLabel passwordLabel;
    public Button loginButton;
    public View anonLogin;
    public LoginDialogTextWatcher textWatcher;

    /**
     * Defaults to the no-op, so clicks before setLoginInterface do nothing instead of failing on
     * null.
     */
    public LoginDialogInterface loginInterface = LoginDialogInterface.NO_OP;


    public LoginDialogPasswordAuthView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs onFinishInflate to have run. If both focus flags are true, the password field ends up
     * focused because it requests focus last.
     */
    public final void restoreState(BundleWrapper bundle) {
        email.onRestoreInstanceState(bundle.bundle.getParcelable("email"));
        password.onRestoreInstanceState(bundle.bundle.getParcelable("password"));

        if (bundle.bundle.getBoolean("email_focus")) {
            email.requestFocus();
        }
        if (bundle.bundle.getBoolean("password_focus")) {
            password.requestFocus();
        }
    }

    public final BundleWrapper saveState() {
        BundleWrapper bundle = new BundleWrapper();
        bundle.bundle.putParcelable("email", email.onSaveInstanceState());
        bundle.bundle.putParcelable("password", password.onSaveInstanceState());
        bundle.bundle.putBoolean("email_focus", email.hasFocus());
        bundle.bundle.putBoolean("password_focus", password.hasFocus());
        return bundle;
    }

    public void setLoginInterface(LoginDialogInterface loginInterface) {
        this.loginInterface = loginInterface;
    }

    @Override
    public final void onClick(View view) {
        if (view == loginButton) {
            // Passes the fields' live Editable objects rather than String copies.
            loginInterface.login(email.getText(), password.getText());
        }
        if (view == anonLogin) {
            // The anonymous path sends a fixed address and a null password, so implementations
            // must accept null.
            loginInterface.login("anonymous@apphance.com", null);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        email = findViewById(R.id.applause_login_email_edit);
        emailLabel = findViewById(R.id.applause_login_email_label);
        password = findViewById(R.id.applause_login_password_edit);
        passwordLabel = findViewById(R.id.applause_login_password_label);
        loginButton = findViewById(R.id.applause_login_btn_login);
        anonLogin = findViewById(R.id.applause_login_btn_anon_login);

        // In the layout editor preview the wiring below is skipped, leaving the button enabled and
        // no watchers attached.
        if (isInEditMode()) {
            return;
        }

        loginButton.setEnabled(false);

        // Setup TextWatcher for login/password fields (used to activate Login Button)
        LoginDialogTextWatcher watcher = new LoginDialogTextWatcher();
        watcher.email = email;
        watcher.password = password;
        watcher.loginButton = loginButton;
        textWatcher = watcher;
        email.addTextChangedListener(textWatcher);
        email.addTextChangedListener(new LoginDialogLabelWatcher(emailLabel));

        // The same watcher goes on both fields because it checks both fields on every change.
        password.addTextChangedListener(textWatcher);
        password.addTextChangedListener(new LoginDialogLabelWatcher(passwordLabel));
    }

}
