package com.norvavo.android.crash.di;

import ext.dagger.Module;

/**
 * Application module for providing DI for Crash.
 */
@Module
public class CrashModule {
}
