// Stand-in for com.calverex.smart.p2p.api.IThingP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.api;

public interface IThingP2P {
    void setLogEnabled(boolean p0);
    int initLogModule();
    int deInit();
    int deInitP2P();
    int init(String p0);
    int initP2P(String p0);
    int init(String p0, String p1, String p2);
    int initP2P(String p0, String p1, String p2);
    int uploadLog(int p0, String p1);
    void setHttpProxy(com.calverex.smart.p2p.api.IHttpProxy p0);
    int setSignaling(String p0, int p1);
    String getVersion();
    String connect(String p0, String p1, String p2, int p3, int p4, com.calverex.smart.p2p.callback.IThingP2PCallback p5);
    int resendOffer(String p0);
    int setRemoteOnline(String p0);
    int connect(String p0, String p1, String p2, int p3, int p4);
    int sendData(int p0, int p1, byte[] p2, int p3, int p4);
    int recvData(int p0, int p1, byte[] p2, int p3, int p4);
    int disConnect(int p0, boolean p1);
    int disConnect(int p0);
    String connect(String p0, int p1, int p2, com.calverex.smart.p2p.callback.IThingP2PCallback p3);
    String connectWithDevId(String p0, int p1, int p2, com.calverex.smart.p2p.callback.IThingP2PCallback p3);
    int connectBreak(String p0);
    int sendAuthorizationInfo(int p0, int p1, int p2, String p3, String p4, int p5);
    int activeCheck(int p0);
    void addSessionStateChangeCallback(com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback p0);
    void removeSessionStateChangeCallback(com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback p0);
    void enableLogReport(boolean p0);
    int startPreConnect(String p0, String p1);
    int closePreConnect(String p0, int p1);
    int closeAllSessions();
    void destroy();
}
