package com.zensavo.modnavigation.bean;

/**
 * Query parameter holder to transmit to an activity when using {@link NavigationPath}
 */
public final class NavigationParameter {

    /**
     * Name of the parameter
     */
    public final String name;

    /**
     * Value of the parameter
     */
    public final String value;

    /**
     * Constructor
     *
     * @param name Name of the parameter
     * @param value Value of the parameter
     */
    public NavigationParameter(String name, String value) {
        // Either argument may be null; a null value makes buildUri skip this parameter.
        this.name = name;
        this.value = value;
    }

    /**
     * Constructor for boolean value
     *
     * @param name Name of the parameter
     * @param value Value of the parameter
     */
    public NavigationParameter(String name, boolean value) {
        this.name = name;
        // Stored as "true" or "false", so readers can parse it back with Boolean.parseBoolean.
        this.value = String.valueOf(value);
    }

}
