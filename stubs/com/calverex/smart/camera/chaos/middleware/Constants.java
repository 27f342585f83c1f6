// Stand-in for com.calverex.smart.camera.chaos.middleware.Constants, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.chaos.middleware;

public class Constants {
    public static final java.util.concurrent.Executor sNetExecutors = java.util.concurrent.Executors.newCachedThreadPool();
}
