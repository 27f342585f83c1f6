package com.norvavo.android.config;

/**
 * Representation of a set of configuration options.
 */
public class Configuration {

    /**
     * Builder for Configuration.
     */
    public static class Builder implements IBuilder {

    }

}
