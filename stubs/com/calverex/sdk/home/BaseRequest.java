// Stand-in for com.calverex.sdk.home.BaseRequest, a class of the cloud IoT SDK (not published), written from its callers: a request of a
// compose; when it is answered it counts down the latch its compose waits on.
package com.calverex.sdk.home;

import java.util.concurrent.CountDownLatch;

public class BaseRequest {
    private volatile CountDownLatch latch = new CountDownLatch(1);

    public void setLatch(CountDownLatch latch) { this.latch = latch; }

    /** Marks the request answered, releasing whoever waits for it. */
    protected void finishRequest() { latch.countDown(); }
}
