// Stand-in for com.calverex.smart.config.IThingAPDirectlyConfig, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config;

public interface IThingAPDirectlyConfig {
    void onDevResponse(com.calverex.sdk.hardware.bean.HResponse hResponse);
    void onDevUpdate(com.calverex.smart.android.hardware.bean.HgwBean bean, boolean isOnline);
    void onFind(java.util.List<com.calverex.smart.android.hardware.bean.HgwBean> hgwBeanList);
    void startConfig(android.content.Context context, String schemaInfo, com.calverex.smart.interior.hardware.IDeviceHardwareResultListener resultListener);
    void stopConfig();
}
