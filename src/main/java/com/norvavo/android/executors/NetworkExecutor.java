/*
 * Runs submitted tasks one at a time on a single minimum-priority thread named NetworkExecutor.
 * The forwarder instance implements execute by handing each Runnable to the static
 * singleThreadExecutor, so all callers of forwarder share that one queue and tasks run in
 * submission order.
 */
package com.norvavo.android.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public interface NetworkExecutor {
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable pRunnable) {
            Thread thread = new Thread(pRunnable, "NetworkExecutor");
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    });

    public void execute(Runnable pRunnable);

    public static final NetworkExecutor forwarder = new NetworkExecutor() {
        @Override
        public void execute(final Runnable pRunnable) {
            singleThreadExecutor.execute(pRunnable);
        }
    };

}
