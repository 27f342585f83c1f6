// Stand-in for com.calverex.smart.camera.middleware.nvr.NvrP2PManager, a class of the cloud IoT SDK (not published): written from its
// caller (ThingSmartNvrSubCameraP2P): the NVR sessions by NVR device id. The NVR engine is not rebuilt, so no session is held: none is found.
package com.calverex.smart.camera.middleware.nvr;

import com.calverex.smart.camera.middleware.p2p.ThingSmartNvrP2P;

public class NvrP2PManager {
    private static final NvrP2PManager INSTANCE = new NvrP2PManager();

    public static NvrP2PManager getInstance() { return INSTANCE; }

    public ThingSmartNvrP2P getNvr(String nvrDid) { return null; }
}
