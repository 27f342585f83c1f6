package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;

import com.norvavo.android.common.User;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.LoginHandler;

/**
 * Its constructors take no AttributeSet, so the usual View constructor lint warning is suppressed.
 */
@SuppressLint("ViewConstructor")
public class LoginDialog extends ApplauseDialog implements LoginDialogInterface,
        LoginHandler.OnLoginFinishedListener {


    public LoginHandler loginHandler;

    /**
     * Current login error code, -1 after restoring when there is none
     */
    public int            errorCode;

    protected LoginDialog() {
        super(null, 0);
    }

    protected LoginDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Inflates the dialog's layout, so its views can be looked up after this call, and hands the
     * dialog to the navigation center, which shows it (or queues it behind the current one).
     */
    public void show() {
        inflateViews();
        navigationCenter.enqueueDialog(this);
    }

    /**
     * Logs in as a user picked from the list: the user's e-mail goes to the login handler as in
     * {@link #login}.
     */
    void performQuickLogin(User user) {
        this.loginHandler.listener = this;
        loginHandler.username = user.getEmail();
        loginHandler.executor.execute(this.loginHandler);
    }

    @Override
    public final void login(CharSequence username, Editable password) {
        // The listener is set before the task is queued, so onLoginFinished can reach this dialog.
        this.loginHandler.listener = this;
        // String.valueOf turns a null password into the text "null", not into null.
        loginHandler.username = String.valueOf(username);
        loginHandler.password = String.valueOf(password);
        loginHandler.executor.execute(this.loginHandler);
        throw null;
    }

    public void setIdentifyResponse(IdentifyResponse identifyResponse) {
    }

    /**
     * Zero margins make the login layout fill the whole dialog area.
     */
    @Override
    public int getHorizontalMargin() {
        return 0;
    }

    @Override
    public int getVerticalMargin() {
        return 0;
    }

    @Override
    public BundleWrapper saveState() {
        BundleWrapper bundle = super.saveState();
        bundle.bundle.putInt("error", errorCode);
        throw null;
    }

    @Override
    public void restoreState(BundleWrapper bundle) {
        // -1 marks that no error code was saved.
        errorCode = bundle.bundle.getInt("error", -1);
        if (bundle.bundle.getInt("error_box") == 0 && errorCode != -1) {
            throw null;
        }
        bundle.bundle.getBoolean("progress_visible", false);
        throw null;
    }

    @Override
    public void onLoginFinished(LoginResponse loginResponse) {

        // Every path that closes the dialog checks status first, so a failed login never closes it
        // here.
        if (loginResponse.status == LoginResponse.Status.OK) {
            if (loginResponse.bootstrap.permission != Permission.NONE) {
                closeDialog();
                throw null;
            } else {
                closeDialog();
                // With no permission granted, the flow goes back to the intro phase after closing.
                NavigationCenter.initialize();
            }
        } else {
            throw null;
        }
    }

    @Override
    public final void exitApp() {
        throw null;
    }
}
