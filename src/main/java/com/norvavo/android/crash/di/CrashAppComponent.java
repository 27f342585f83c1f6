package com.norvavo.android.crash.di;

import ext.dagger.Component;
import ext.javax.inject.Singleton;

/**
 * Dagger component for the crash plugin.
 */
@Singleton
@Component
public interface CrashAppComponent {

    /**
     * Initializer for the CrashAppComponent.
     */
    final class Initializer {

    }
}
