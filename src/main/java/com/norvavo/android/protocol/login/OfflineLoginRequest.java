package com.norvavo.android.protocol.login;

/**
 * {@link LoginRequest} implementation to define LOGIN action from an already built JSON.
 */
public class OfflineLoginRequest extends LoginRequest {

    /**
     * The prebuilt JSON is returned unchanged, so it must already be in the form the server
     * expects.
     */
    public String json;

    @Override
    public final String toJson() {
        return json;
    }
}
