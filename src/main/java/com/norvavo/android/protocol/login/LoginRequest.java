package com.norvavo.android.protocol.login;

import com.norvavo.android.protocol.Request;

/**
 * Base class of the LOGIN requests.
 */
public abstract class LoginRequest implements Request {

    /**
     * Entry point for building a login request from an existing session key.
     */
    public static CurrentLoginRequest fromSessionKey(String sessionKey) {
        throw null;
    }
}
