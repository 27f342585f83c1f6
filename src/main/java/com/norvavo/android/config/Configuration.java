package com.norvavo.android.config;

/**
 * Representation of a set of configuration options.
 */
public class Configuration {

    /**
     * E-mail of the user the quick login signs in without a tap; none when empty.
     */
    public String defaultUser;

    public String getDefaultUser() {
        return defaultUser;
    }

    /**
     * Builder for Configuration.
     */
    public static class Builder implements IBuilder {

    }

}
