// Stand-in for com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransSDKInterface, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans.api;

public interface ThingP2pFileTransSDKInterface {
    void ensureInitialized();
    void deInitP2pFileTransSDK();
}
