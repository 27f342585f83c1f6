// Stand-in for com.calverex.smart.p2p.toolkit.api.IStatEvent, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.toolkit.api;

public interface IStatEvent {
    void sendLog(String p0);
    void sendIPCExtraDataLog(java.util.Map<String, Object> p0);
    void sendIPCSDKVisionLog(String p0);
    void uploadCameraLog(int p0, String p1);
    String getClientTraceId(String p0);
    String getConnectTraceId(String p0);
    void sendFullLinkStartLog(String p0, Object p1);
    void sendFullLinkLog(String p0, String p1, Object p2, String p3, String p4, long p5);
    void sendConnectFullLinkLog(String p0, String p1, Object p2, String p3, String p4);
    void sendCameraLog(String p0, java.util.Map<String, Object> p1);
    void sendNativeLog(String p0);
    void sendAPMLog(String p0, String p1);
    void sendAPMLog(String p0, java.util.Map p1);
}
