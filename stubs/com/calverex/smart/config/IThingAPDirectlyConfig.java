// Stand-in for com.calverex.smart.config.IThingAPDirectlyConfig, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config;

public interface IThingAPDirectlyConfig {
    void onDevResponse(com.calverex.sdk.hardware.bean.HResponse p0);
    void onDevUpdate(com.calverex.smart.android.hardware.bean.HgwBean p0, boolean p1);
    void onFind(java.util.List<com.calverex.smart.android.hardware.bean.HgwBean> p0);
    void startConfig(android.content.Context p0, String p1, com.calverex.smart.interior.hardware.IDeviceHardwareResultListener p2);
    void stopConfig();
}
