// Stand-in for com.calverex.sdk.home.BaseRequest, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class BaseRequest {
    private final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);

    /** Marks the request answered, releasing whoever waits for it. */
    protected void finishRequest() { done.countDown(); }
}
