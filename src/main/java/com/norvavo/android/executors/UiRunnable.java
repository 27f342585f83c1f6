package com.norvavo.android.executors;

/** Work that runs on the UI thread. */
public interface UiRunnable extends Runnable {
}
