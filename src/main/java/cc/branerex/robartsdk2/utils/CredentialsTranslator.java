package cc.branerex.robartsdk2.utils;

import okhttp3.Credentials;

/**
 * Turns the IoT user name and password into the value of the HTTP Basic "Authorization" header.
 */
public final class CredentialsTranslator {

    private CredentialsTranslator() {
    }

    public static String translate(String username, String password) {
        return Credentials.basic(username, password);
    }
}
