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
    public Object asyncRequest(com.calverex.smart.android.network.ThingApiParams params, Class type, com.calverex.smart.android.network.Business.ResultListener listener) { return null; }
    public void asyncArrayList(com.calverex.smart.android.network.ThingApiParams params, Class type, com.calverex.smart.android.network.Business.ResultListener listener) {  }
    public void asyncRequest(com.calverex.smart.android.base.ApiParams params, Class type, com.calverex.smart.android.network.Business.ResultListener listener) {  }
    public void asyncHashMap(com.calverex.smart.android.network.ThingApiParams params, Class<Object> type, com.calverex.smart.android.network.Business.ResultListener<java.util.Map<String,Object>> listener) {  }
    public void asyncArrayList(com.calverex.smart.android.base.ApiParams params, Class type, com.calverex.smart.android.network.Business.ResultListener listener) {  }
    public void asyncRequest(com.calverex.smart.android.network.ThingApiParams params, com.calverex.smart.android.network.Business.ResultListener<com.alibaba.fastjson.JSONObject> listener) {  }
    public void asyncRequestBoolean(com.calverex.smart.android.network.ThingApiParams params, com.calverex.smart.android.network.Business.ResultListener<Boolean> listener) {  }
    public void asyncRequestBoolean(com.calverex.smart.android.base.ApiParams params, com.calverex.smart.android.network.Business.ResultListener<Boolean> listener) {  }
    /** A synchronous request; no cloud here, so its result holds no answer. */
    public <T> com.calverex.smart.android.network.business.BusinessResult<T> syncRequest(com.calverex.smart.android.network.ThingApiParams params, Class<T> type) { return new com.calverex.smart.android.network.business.BusinessResult<>(); }
    public void asyncRequest(com.calverex.smart.android.network.ThingApiParams params) {  }
    public static interface ResultListener<T0> {
        void onSuccess(com.calverex.smart.android.network.http.BusinessResponse response, T0 result, String apiName);
        void onFailure(com.calverex.smart.android.network.http.BusinessResponse response, T0 result, String apiName);
    }
}
