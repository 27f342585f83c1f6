package com.norvavo.android.crash.di;

/**
 * Generated implementation of CrashAppComponent.
 */
public final class Dagger_CrashAppComponent implements CrashAppComponent {

    /**
     * Builder class for building the injector.
     */
    public static final class Builder {
    }
}
