package com.norvavo.android.crash.di;

/**
 * Injector for crash dependencies.
 */
public class CrashInjector {
}
