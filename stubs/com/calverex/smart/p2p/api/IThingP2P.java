// Stand-in for com.calverex.smart.p2p.api.IThingP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.api;

public interface IThingP2P {
    void setLogEnabled(boolean enabled);
    int initLogModule();
    int deInit();
    int deInitP2P();
    int init(String devId);
    int initP2P(String p2pKey);
    int init(String p2pKey, String appName, String appVersion);
    int initP2P(String p2pKey, String appName, String appVersion);
    int uploadLog(int errcode, String funName);
    void setHttpProxy(com.calverex.smart.p2p.api.IHttpProxy iHttpProxy);
    int setSignaling(String auth, int timeout);
    String getVersion();
    String connect(String p0, String p1, String p2, int p3, int p4, com.calverex.smart.p2p.callback.IThingP2PCallback p5);
    int resendOffer(String devId);
    int setRemoteOnline(String devId);
    int connect(String uuid, String p2pConfig, String ctId, int p2pType, int timeout);
    int sendData(int sessionId, int iChannel, byte[] data, int dataLen, int timeout);
    int recvData(int sessionId, int iChannel, byte[] data, int dataLen, int timeout);
    int disConnect(int sessionId, boolean isP2PLogData);
    int disConnect(int sessionId);
    String connect(String p0, int p1, int p2, com.calverex.smart.p2p.callback.IThingP2PCallback p3);
    String connectWithDevId(String p0, int p1, int p2, com.calverex.smart.p2p.callback.IThingP2PCallback p3);
    int connectBreak(String devId);
    int sendAuthorizationInfo(int sessionId, int iChannel, int auType, String userName, String authData, int dataLen);
    int activeCheck(int sessionId);
    void addSessionStateChangeCallback(com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback callback);
    void removeSessionStateChangeCallback(com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback callback);
    void enableLogReport(boolean enable);
    int startPreConnect(String uuid, String config);
    int closePreConnect(String uuid, int p2pType);
    int closeAllSessions();
    void destroy();
}
