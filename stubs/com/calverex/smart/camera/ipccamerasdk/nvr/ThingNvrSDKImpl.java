// Stand-in for com.calverex.smart.camera.ipccamerasdk.nvr.ThingNvrSDKImpl, a class of the cloud IoT SDK (not published): an NVR P2P engine, a device that is not rebuilt: it has no engine, so its start reports failure; the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.nvr;

import com.calverex.smart.camera.nvrsdk.INvrP2P;

public class ThingNvrSDKImpl implements INvrP2P {
    /** No NVR engine: the start fails with -1, and the NVR is neither created nor connected. */
    @Override
    public int initP2P(String uid) { return -1; }
}
