// Stand-in for com.calverex.smart.home.sdk.api.IThingHomePatch, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.api;

public interface IThingHomePatch {
    void clear();
    com.calverex.smart.home.sdk.bean.DeviceBizPropBean getDeviceBizProp(String devId);
    void onDestroy();
    void getDeviceBizPropList(com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.home.sdk.bean.DeviceBizPropBean>> callback);
    java.util.List<com.calverex.smart.home.sdk.bean.DeviceBizPropBean> getDeviceBizPropList();
}
