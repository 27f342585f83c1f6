// Stand-in for com.calverex.smart.android.network.Business, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network;

public class Business {
    public void onDestroy() {  }
    public void requestCameraInfo(String devId, com.calverex.smart.android.network.Business.ResultListener<com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean> listener) {  }
    public void requestCameraInfo(String devId, Object ctId, com.calverex.smart.android.network.Business.ResultListener<com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean> listener) {  }
    public void destroy() {  }
    public void getDeviceAbility(String devId, com.calverex.smart.android.network.Business.ResultListener<com.calverex.smart.camera.ipccamerasdk.bean.DeviceAbilityBean> listener) {  }
    public void requestCameraSessionInit(String devId, Object ctId, com.calverex.smart.android.network.Business.ResultListener<com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean> listener) {  }
    public void runRequestTask(Runnable runnable) {  }
    public Object asyncRequest(com.calverex.smart.android.network.ThingApiParams p0, Class p1, com.calverex.smart.android.network.Business.ResultListener p2) { return null; }
    public void asyncArrayList(com.calverex.smart.android.network.ThingApiParams p0, Class p1, com.calverex.smart.android.network.Business.ResultListener p2) {  }
    public void asyncRequest(com.calverex.smart.android.base.ApiParams p0, Class p1, com.calverex.smart.android.network.Business.ResultListener p2) {  }
    public void asyncHashMap(com.calverex.smart.android.network.ThingApiParams p0, Class<Object> p1, com.calverex.smart.android.network.Business.ResultListener<java.util.Map<String,Object>> p2) {  }
    public void asyncArrayList(com.calverex.smart.android.base.ApiParams p0, Class p1, com.calverex.smart.android.network.Business.ResultListener p2) {  }
    public void asyncRequest(com.calverex.smart.android.network.ThingApiParams p0, com.calverex.smart.android.network.Business.ResultListener<com.alibaba.fastjson.JSONObject> p1) {  }
    public void asyncRequestBoolean(com.calverex.smart.android.network.ThingApiParams p0, com.calverex.smart.android.network.Business.ResultListener<Boolean> p1) {  }
    public void asyncRequestBoolean(com.calverex.smart.android.base.ApiParams p0, com.calverex.smart.android.network.Business.ResultListener<Boolean> p1) {  }
    /** A synchronous request; no cloud here, so its result holds no answer. */
    public <T> com.calverex.smart.android.network.business.BusinessResult<T> syncRequest(com.calverex.smart.android.network.ThingApiParams params, Class<T> type) { return new com.calverex.smart.android.network.business.BusinessResult<>(); }
    public void asyncRequest(com.calverex.smart.android.network.ThingApiParams p0) {  }
    public static interface ResultListener<T0> {
        void onSuccess(com.calverex.smart.android.network.http.BusinessResponse response, T0 result, String apiName);
        void onFailure(com.calverex.smart.android.network.http.BusinessResponse p0, T0 p1, String p2);
    }
}
