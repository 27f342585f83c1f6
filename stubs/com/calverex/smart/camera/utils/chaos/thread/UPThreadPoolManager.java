// Stand-in for com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos.thread;

public class UPThreadPoolManager {
    private static final WifiScanManager INSTANCE = new WifiScanManager();

    public static WifiScanManager getInstance() { return INSTANCE; }
}
