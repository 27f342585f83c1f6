/*
 * Holds one DaggerAppComponent, created when the class initializes, and returns it from get.
 */
package com.norvavo.android.inject;

public class DaggerInjector {

    private static final DaggerAppComponent component = new Dagger_DaggerAppComponent();

    /** The SDK's object graph. */
    public static DaggerAppComponent get() {
        return component;
    }
}
