// Stand-in for com.calverex.smart.p2p.bean.SessionState, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.bean;

public class SessionState {
    public SessionState(String p0, int p1, int p2, int p3, int p4, int p5) {}
    public SessionState() {}
}
