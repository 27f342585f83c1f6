// Stand-in for com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OperationDelegateCallBack {
    void onFailure(int sessionId, int requestId, int errCode);
    void onSuccess(int sessionId, int requestId, String data);
}
