/*
 * Runs a one-shot timeout on a single scheduler thread and, when it fires, hands the callback to
 * MainThreadPoster, which then calls the listener if one is set. Each scheduleTimeout first
 * cancels any earlier pending timeout, so one instance has at most one outstanding timeout.
 */
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.common.utils.MainThreadPoster;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayedTaskScheduler {

    public static final long DEFAULT_DELAY_MS = 10000L;
    /**
     * A single thread, so timeout bodies from this instance run one after another.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> scheduledTask;

    public interface TimeoutListener {
        void onTimeout();
    }

    public TimeoutListener listener;

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public void scheduleTimeout(long timeoutMillis) {
        cancelScheduled();
        // Zero or negative means the default: scheduleTimeout(0) or scheduleTimeout(-5) waits
        // 10000 ms, while scheduleTimeout(3000) waits 3000 ms.
        long delay = timeoutMillis > 0 ? timeoutMillis : DEFAULT_DELAY_MS;
        scheduledTask = executor.schedule(() -> {
            MainThreadPoster.INSTANCE.post(() -> {
                // The listener is read when the posted task runs, so a listener set or cleared
                // after scheduling still takes effect.
                if (listener != null) {
                    listener.onTimeout();
                }
            });
        }, delay, TimeUnit.MILLISECONDS);
    }

    public final void cancelScheduled() {
        if (scheduledTask != null) {
            // cancel(false) does not interrupt a body already running, so a post already under way
            // can still reach the listener.
            scheduledTask.cancel(false);
            scheduledTask = null;
        }
    }

    public void cancel() {
        cancelScheduled();
    }
}
