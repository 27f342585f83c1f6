/*
 * Runnable that finishes a login from cached state. When the client's session key equals the
 * username, ignoring case, and the cached login response has status OK, it posts that response to
 * mainHandler, so the listener is called on that handler's thread. OnLoginFinishedListener is the
 * callback type and comes with a shared no-op instance.
 */
package com.norvavo.android.session;

import android.os.Handler;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.logic.Client;
import com.norvavo.android.protocol.login.LoginResponse;

public class LoginHandler implements Runnable {

    public Client client;
    public SdkExecutor executor;
    public Handler mainHandler;
    public String username;
    public String password;
    public OnLoginFinishedListener listener;

    @Override
    public final void run() {
        // Case is ignored, so a key of USER1 matches a username of user1.
        if (client.session.key.equalsIgnoreCase(username)) {
            final LoginResponse response = client.responseCache.loginResponse;
            if (response.status == LoginResponse.Status.OK) {

                mainHandler.post(new LoginHandler$1(this, response));
                return;
            }
        }
        throw null;
    }


    public interface OnLoginFinishedListener {

        public static final OnLoginFinishedListener NO_OP = new OnLoginFinishedListener() {

            @Override
            public final void onLoginFinished(LoginResponse response) {
            }
        };

        public void onLoginFinished(LoginResponse response);
    }
}
