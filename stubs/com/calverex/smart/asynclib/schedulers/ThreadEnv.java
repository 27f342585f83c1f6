// Stand-in for the SDK's async library's schedulers (com.calverex.smart.asynclib.schedulers.ThreadEnv, not
// published): io() runs work on a background thread, ui() posts it to the main looper.
package com.calverex.smart.asynclib.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadEnv implements Executor {
    private static final ThreadEnv IO = new ThreadEnv(Executors.newCachedThreadPool());
    private static ThreadEnv ui;

    private final Executor executor;

    private ThreadEnv(Executor executor) {
        this.executor = executor;
    }

    public static ThreadEnv io() {
        return IO;
    }

    public static synchronized ThreadEnv ui() {
        if (ui == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            ui = new ThreadEnv(handler::post);
        }
        return ui;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
