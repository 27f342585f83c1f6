// Stand-in for com.calverex.smart.camera.utils.chaos.thread.WifiScanManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos.thread;

/** The camera SDK's worker pool: runs each task on a background thread. */
public class WifiScanManager implements java.util.concurrent.Executor {
    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable task) { executor.execute(task); }
}
