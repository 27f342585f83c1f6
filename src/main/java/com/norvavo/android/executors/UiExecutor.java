package com.norvavo.android.executors;

/**
 * Hands {@link UiRunnable}s over for execution on the UI thread.
 */
public interface UiExecutor {
    void execute(UiRunnable runnable);
}
