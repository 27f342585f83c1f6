// Stand-in for com.calverex.smart.interior.api.IThingHomePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingHomePlugin {
    default com.calverex.smart.interior.device.IThingDevListCacheManager getDataInstance() { return null; }
    default Object getThingSmartDeviceInstance() { return null; }
}
