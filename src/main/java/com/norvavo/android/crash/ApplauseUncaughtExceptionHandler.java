/*
 * Logs an uncaught exception's text at error level under the SDK tag, then prints its stack trace
 * to standard error.
 */
package com.norvavo.android.crash;

import android.util.Log;

/**
 * Handles thrown uncaught exceptions.
 */
public class ApplauseUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Log.e("SDK", "Intercepted uncaught exception: " + e.toString());
        e.printStackTrace();
        throw null;
    }
}
