// Stand-in for com.calverex.smart.config.ThingAPConfig$4, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config;

public class ThingAPConfig$4 {
    public static android.net.Network findNetworkByHandle(long handle) { return android.net.Network.fromNetworkHandle(handle); }
}
