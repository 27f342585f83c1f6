// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCHomeProxy {
    default com.calverex.smart.home.sdk.ThingHomeSdk.DataManager getDataInstance() { return com.calverex.smart.home.sdk.ThingHomeSdk.getDataInstance(); }
    default com.calverex.smart.android.camera.api.IThingHomeCamera getCameraInstance() { return com.calverex.smart.p2p.ThingP2PCameraHolder.Holder.instance; }
    default com.calverex.smart.home.sdk.ThingHomeSdk.User getUserInstance() { return com.calverex.smart.home.sdk.ThingHomeSdk.getUserInstance(); }
}
