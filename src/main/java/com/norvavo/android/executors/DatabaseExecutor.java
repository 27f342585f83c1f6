/*
 * Runs submitted tasks one after another on a single minimum-priority thread named
 * DatabaseExecutor. forwarder implements execute by passing each Runnable to the static
 * singleThreadExecutor, so every caller of forwarder shares one queue and tasks run in submission
 * order.
 */
package com.norvavo.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public interface DatabaseExecutor {
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable pRunnable) {
            Thread thread = new Thread(pRunnable, "DatabaseExecutor");
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    });

    void execute(Runnable pRunnable);

    DatabaseExecutor forwarder = new DatabaseExecutor() {
        @Override
        public void execute(Runnable pRunnable) {
            singleThreadExecutor.execute(pRunnable);
        }
    };
}
