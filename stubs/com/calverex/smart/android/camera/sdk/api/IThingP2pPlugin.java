// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingP2pPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingP2pPlugin {
    default com.calverex.smart.p2p.toolkit.api.IBuilder getP2PBuilder() { return null; }
    default com.calverex.smart.p2p.api.IThingP2P getP2P() { return null; }
}
