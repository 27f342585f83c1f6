// Stand-in for com.calverex.smart.camera.toolkit.api.IStatEvent, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.toolkit.api;

public interface IStatEvent {
    void sendAPMLog(String eventId, String value);
    void sendAPMLog(String path, java.util.Map data);
    String getClientTraceId(String devId);
    String getConnectTraceId(String devId);
    void sendCameraLog(String channel, java.util.Map<String, Object> content);
    void sendConnectFullLinkLog(String action, String path, Object value, String traceId, String category);
    void sendFullLinkLog(String action, String path, Object value, String traceId, String category, long expirationTime);
    void sendFullLinkStartLog(String action, Object value);
    void sendIPCExtraDataLog(java.util.Map<String, Object> extraData);
    void sendIPCSDKVisionLog(String sdk);
    void sendLog(String eventId);
    void sendNativeLog(String log);
    void uploadCameraLog(int errorCode, String logTag);
}
