/*
 * Carries message, hash and url strings with value equality and a readable toString.
 */
package com.norvavo.android.protocol.model;

public class SplashMessage {

    /**
     * The fields are public and may be reassigned to null, so equals and hashCode check each one
     * for null.
     */
    public String message = "";

    public String hash = "";

    public String url = "";

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashMessage that = (SplashMessage) o;

        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        // The double negation returns true exactly when both urls are null or equal.
        return !(url != null ? !url.equals(that.url) : that.url != null);

    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, and the others fold in with the 31 multiplier, mirroring the
        // three fields compared in equals.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as the word null inside the quotes.
        return "SplashMessage{" +
                "message='" + message + '\'' +
                ", hash='" + hash + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

}
