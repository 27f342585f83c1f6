// Stand-in for com.calverex.smart.p2pfiletrans.ThingP2pFileTransSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2pfiletrans;

public class ThingP2pFileTransSdk {
    public static com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransSDKInterface instance;
}
