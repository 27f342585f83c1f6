/*
 * Keeps the latest identify and login responses. getBootstrap() takes the bootstrap from the login
 * response when loggedIn is set, otherwise from the identify response, so the chosen response must
 * be stored first.
 */
package com.norvavo.android.protocol;

import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.Bootstrap;

public class ApiResponseCache {
    public IdentifyResponse identifyResponse;
    public LoginResponse loginResponse;
    /**
     * Selects which cached response getBootstrap() reads; set it only once loginResponse is
     * stored.
     */
    public boolean loggedIn;

    public final Bootstrap getBootstrap() {
        if (loggedIn) {
            return loginResponse.bootstrap;
        } else {
            return identifyResponse.bootstrap;
        }
    }
}
