// Stand-in for com.calverex.smart.camera.middleware.nvr.NvrP2PManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.nvr;

public class NvrP2PManager {
    public static WifiScanManager getInstance() { return null; }
}
