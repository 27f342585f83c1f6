// Stand-in for com.calverex.smart.p2p.ThingP2PCameraHolder, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p;

public class ThingP2PCameraHolder {
    public static class Holder {
    }
}
