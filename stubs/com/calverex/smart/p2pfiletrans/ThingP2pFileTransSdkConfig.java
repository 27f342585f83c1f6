// Stand-in for com.calverex.smart.p2pfiletrans.ThingP2pFileTransSdkConfig, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2pfiletrans;

public class ThingP2pFileTransSdkConfig {
    public static Object builder;
    public static Object getILog() { return null; }
    public static Object getILibLoader() { return null; }
}
