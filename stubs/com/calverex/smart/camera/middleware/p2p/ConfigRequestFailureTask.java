// Stand-in for com.calverex.smart.camera.middleware.p2p.ConfigRequestFailureTask, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

public class ConfigRequestFailureTask implements Runnable {
    public ConfigRequestFailureTask(com.calverex.smart.android.network.Business.ResultListener p0, com.calverex.smart.android.network.http.BusinessResponse p1) {}
    public ConfigRequestFailureTask() {}
    /** The connect step's answer: its network listener keeps the caller's callback, which the step cannot reach; it ends here. */
    @Override
    public void run() {  }
}
