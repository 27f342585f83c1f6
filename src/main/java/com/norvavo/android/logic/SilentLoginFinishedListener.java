package com.norvavo.android.logic;

import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.session.LoginHandler;

public class SilentLoginFinishedListener implements LoginHandler.OnLoginFinishedListener {

    public NavigationCenter navigationCenter;

    @Override
    public final void onLoginFinished(LoginResponse loginResponse) {
        if (loginResponse.status == LoginResponse.Status.OK) {
            throw null;
        }
        throw null;
    }
}
