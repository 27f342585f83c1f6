// Stand-in for com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

/** A connect callback; a subclass may intercept the connection's result. */
public abstract class AbsConnectCallBack implements OperationDelegateCallBack {
    public boolean isIntercept() { return false; }
}
