/*
 * Runs UI runnables by posting each to an Android Handler, so they execute on that handler's
 * thread.
 */
package com.norvavo.android.executors;

import android.os.Handler;

public class UiExecutorImpl implements UiExecutor {
    public Handler handler;

    @Override
    final public void execute(UiRunnable runnable) {
        handler.post(runnable);
    }

}
