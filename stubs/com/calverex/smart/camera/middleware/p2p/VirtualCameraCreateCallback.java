// Stand-in for com.calverex.smart.camera.middleware.p2p.VirtualCameraCreateCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;

/** The virtual camera's creation answer; the stream request's listener keeps the caller's callback, so the answer ends here. */
public class VirtualCameraCreateCallback extends AbsConnectCallBack {
    public VirtualCameraCreateCallback(Business.ResultListener<?> request) {
    }

    @Override
    public void onSuccess(int sessionId, int requestId, String data) {
    }

    @Override
    public void onFailure(int sessionId, int requestId, int errCode) {
    }
}
