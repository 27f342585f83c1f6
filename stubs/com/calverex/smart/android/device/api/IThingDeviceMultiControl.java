// Stand-in for com.calverex.smart.android.device.api.IThingDeviceMultiControl, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.device.api;

public interface IThingDeviceMultiControl {
    void getDeviceDpInfoList(String p0, com.calverex.smart.sdk.api.IThingDataCallback<java.util.ArrayList<com.calverex.smart.android.device.bean.DeviceDpInfoBean>> p1);
    void getMultiControlDeviceList(long p0, com.calverex.smart.sdk.api.IThingDataCallback<java.util.ArrayList<com.calverex.smart.android.device.bean.MultiControlDevInfoBean>> p1);
    void getDeviceDpLinkRelation(String p0, com.calverex.smart.sdk.api.IThingDataCallback<com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean> p1);
    void queryLinkInfoByDp(String p0, String p1, com.calverex.smart.sdk.api.IThingDataCallback<com.calverex.smart.android.device.bean.MultiControlLinkBean> p2);
    void enableMultiControl(long p0, com.calverex.smart.home.sdk.callback.IThingResultCallback<Boolean> p1);
    void disableMultiControl(long p0, com.calverex.smart.home.sdk.callback.IThingResultCallback<Boolean> p1);
    void saveDeviceMultiControl(long p0, String p1, com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.android.device.bean.MultiControlBean> p2);
    void saveDeviceMultiControl(long p0, com.calverex.smart.android.device.bean.MultiControlBean p1, com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.android.device.bean.MultiControlBean> p2);
}
