// Stand-in for com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2PSync$StopRecordCallBack, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;

/** The end of a local recording: the engine's answer handed to the caller's callback. */
public class ThingSmartCameraP2PSync$StopRecordCallBack implements OperationDelegateCallBack {
    public final IPCRecordConfig config;
    public final OperationDelegateCallBack callBack;

    public ThingSmartCameraP2PSync$StopRecordCallBack(IPCRecordConfig config, OperationDelegateCallBack callBack) {
        this.config = config;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(int sessionId, int requestId, String data) {
        if (callBack != null) callBack.onSuccess(sessionId, requestId, data);
    }

    @Override
    public void onFailure(int sessionId, int requestId, int errCode) {
        if (callBack != null) callBack.onFailure(sessionId, requestId, errCode);
    }
}
