// Stand-in for com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OperationCallBack {
    void onSuccess(int sessionId, int requestId, String data, Object camera);
    void onFailure(int sessionId, int requestId, int errCode, Object camera);
}
