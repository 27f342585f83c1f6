// Stand-in for com.calverex.smart.p2pfiletrans.ThingP2pFileTransManager, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
// A device link: a plain stand-in.
package com.calverex.smart.p2pfiletrans;

import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface;

/** Hands out the P2P file transfer; the device link is native, so transfers made here never start. */
public class ThingP2pFileTransManager {
    public static ThingP2pFileTransInterface getP2pFileTransfer() { return new ThingP2pFileTransInterface(); }
}
