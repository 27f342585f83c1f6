// Stand-in for com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2PFactory, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

public class ThingSmartCameraP2PFactory {
    public static com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P cachedCameraP2P;
}
