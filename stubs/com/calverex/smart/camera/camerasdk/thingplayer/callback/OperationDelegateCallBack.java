// Stand-in for com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OperationDelegateCallBack {
    void onFailure(int p0, int p1, int p2);
    void onSuccess(int p0, int p1, String p2);
}
