// Stand-in for com.calverex.smart.android.camera.sdk.api.ICameraStatEvent, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface ICameraStatEvent {
    void sendAPMLog(String p0, String p1);
    void sendFullLinkStartLog(String p0, Object p1);
    void sendConnectFullLinkLog(String p0, String p1, Object p2, String p3, String p4);
    void sendFullLinkLog(String p0, String p1, Object p2, String p3, String p4, long p5);
    void sendNativeLog(String p0);
    String getClientTraceId(String p0);
    String getConnectTraceId(String p0);
    void sendCameraLinkLog(com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean p0);
    void sendIPCSDKVisionLog(String p0);
    void uploadCameraLog(int p0, String p1);
    void sendLog(String p0);
    void setEnabled(boolean p0);
    void sendCameraLog(String p0, java.util.Map<String, Object> p1);
    void sendAPMLog(String p0, java.util.Map p1);
    void sendIPCExtraDataLog(java.util.Map<String, Object> p0);
}
