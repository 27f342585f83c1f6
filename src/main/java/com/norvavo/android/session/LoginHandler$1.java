/*
 * Runnable that hands a login response to the owning handler's listener; the listener field is
 * read when run executes, not when this object is built.
 */
package com.norvavo.android.session;

import com.norvavo.android.protocol.login.LoginResponse;

class LoginHandler$1 implements Runnable {
    public final LoginHandler loginHandler;
    public final LoginResponse response;

    public LoginHandler$1(final LoginHandler loginHandler, final LoginResponse response) {
        this.loginHandler = loginHandler;
        this.response = response;
    }

    @Override
    public final void run() {
        this.loginHandler.listener.onLoginFinished(this.response);
    }
}
