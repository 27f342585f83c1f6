/*
 * Gives the running thread a Looper only if it has none, since Looper.prepare throws on a second
 * call. Then reads the shared executor from Applause and logs the thread, adding a debug-mode line
 * when LibLog.debugEnabled is set.
 */
package com.norvavo.android;

import android.os.Looper;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.log.LibLog;

/** Performs additional set up operations on SDK startup. */
final class StartupTask implements Runnable {

  @Override
  public void run() {
    if (Looper.myLooper() == null) {
      Looper.prepare();
    }
    SdkExecutor executor = Applause.executor;
    LibLog.logAlways("Starting with null on " + Thread.currentThread());
    if (LibLog.debugEnabled) {
      LibLog.logAlways("Starting in debug mode");
    }
    throw null;
  }

}
