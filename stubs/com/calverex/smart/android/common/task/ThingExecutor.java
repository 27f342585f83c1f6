// Stand-in for com.calverex.smart.android.common.task.ThingExecutor, the cloud IoT SDK's (not published) shared
// thread pools: a bounded pool that runs a task on the caller when it is full.
package com.calverex.smart.android.common.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThingExecutor {
    private static final ThingExecutor INSTANCE = new ThingExecutor();
    private final ThreadPoolExecutor callerRuns = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(64), new ThreadPoolExecutor.CallerRunsPolicy());

    public static ThingExecutor getInstance() { return INSTANCE; }

    private final java.util.concurrent.ExecutorService single = java.util.concurrent.Executors.newSingleThreadExecutor();

    public void excutorCallerRunsPolicy(Runnable task) { callerRuns.execute(task); }

    /** The shared pool itself. */
    public java.util.concurrent.ExecutorService getThingExecutorService() { return callerRuns; }

    /** Runs tasks one after another on one background thread. */
    public void executeSingleThread(Runnable task) { single.execute(task); }
    private final ThreadPoolExecutor discardOldest = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(16), new ThreadPoolExecutor.DiscardOldestPolicy());
    /** Runs tasks on a small pool that drops its oldest waiting task when full. */
    public void excutorDiscardOldestPolicy(Runnable task) { discardOldest.execute(task); }
}
