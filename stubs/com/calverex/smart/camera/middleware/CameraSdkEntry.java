// Stand-in for com.calverex.smart.camera.middleware.CameraSdkEntry, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class CameraSdkEntry {
    public static class SingletonHolder {
        public static com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransSDKInterface instance;
    }
}
