// Stand-in for com.calverex.smart.p2pfiletrans.ThingP2pFileTransManager, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans;

import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface;

/** Hands out the project's P2P file transfer. */
public class ThingP2pFileTransManager {
    public static ThingP2pFileTransInterface getP2pFileTransfer() { return new ThingP2pFileTransImpl(); }
}
