// Stand-in for com.calverex.smart.camera.middleware.p2p.ICameraConfig, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

public interface ICameraConfig {
    default void onFailure(com.calverex.smart.android.network.http.BusinessResponse bizResponse, Object bizResult, String apiName) {  }
    default void onSuccess(com.calverex.smart.android.network.http.BusinessResponse response, com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean result, String apiName) {  }
}
