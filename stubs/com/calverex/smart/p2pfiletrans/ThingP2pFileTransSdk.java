// Stand-in for com.calverex.smart.p2pfiletrans.ThingP2pFileTransSdk, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
// A native device SDK: a plain stand-in.
package com.calverex.smart.p2pfiletrans;

import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransSDKInterface;

/** The native file transfer SDK's lifecycle: it has nothing to set up or tear down here. */
public class ThingP2pFileTransSdk implements ThingP2pFileTransSDKInterface {
    public static ThingP2pFileTransSDKInterface instance;

    @Override public void ensureInitialized() { }
    @Override public void deInitP2pFileTransSDK() { }
}
