// Stand-in for com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.callback;

public interface IThingP2PSessionStateChangeCallback {
    default void onSessionStateChanged(com.calverex.smart.p2p.bean.SessionState sessionState) {  }
}
