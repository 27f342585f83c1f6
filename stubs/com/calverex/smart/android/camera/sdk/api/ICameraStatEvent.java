// Stand-in for com.calverex.smart.android.camera.sdk.api.ICameraStatEvent, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface ICameraStatEvent {
    void sendAPMLog(String eventId, String value);
    void sendFullLinkStartLog(String action, Object value);
    void sendConnectFullLinkLog(String action, String path, Object value, String traceId, String category);
    void sendFullLinkLog(String action, String path, Object value, String traceId, String category, long expirationTime);
    void sendNativeLog(String log);
    String getClientTraceId(String devId);
    String getConnectTraceId(String devId);
    void sendCameraLinkLog(com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean logBean);
    void sendIPCSDKVisionLog(String sdk);
    void uploadCameraLog(int errorCode, String logTag);
    void sendLog(String eventId);
    void setEnabled(boolean enabled);
    void sendCameraLog(String channel, java.util.Map<String, Object> content);
    void sendAPMLog(String path, java.util.Map data);
    void sendIPCExtraDataLog(java.util.Map<String, Object> extraData);
}
