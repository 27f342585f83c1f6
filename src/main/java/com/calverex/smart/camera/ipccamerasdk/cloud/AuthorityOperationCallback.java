/*
 * Handles the reply to configCloudDataTags and links it to the authority request. On success the
 * returned string and the device id go to getAuthorityGet, and a new AuthorityGetListener takes
 * over, sharing this object's listener and time piece list. On failure an error is logged and the
 * code is posted to the main thread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class AuthorityOperationCallback implements OperationDelegateCallBack {
    public final MediaPrefixListener mediaPrefixListener;
    public final List timePieceList;

    @Override // com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
    public final void onFailure(int sessionId, int requestId, int errCode) {
        L.e("ThingCloudCamera", "configCloudDataTags error");
        ThingCloudCamera thingCloudCamera = this.mediaPrefixListener.camera;
        // Selector 2 hits the default branch of CloudIntCallbackRunnable, which calls notifyError
        // with errCode.
        thingCloudCamera.runOnMainThread(new CloudIntCallbackRunnable(errCode, 2, this.mediaPrefixListener.callback));
    }

    @Override // com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
    public final void onSuccess(int sessionId, int requestId, String str) {
        this.mediaPrefixListener.camera.getCameraBusiness().getAuthorityGet(this.mediaPrefixListener.devId, str, new AuthorityGetListener(this));
    }

    public AuthorityOperationCallback(MediaPrefixListener mediaPrefixListener, ArrayList arrayList) {
        this.mediaPrefixListener = mediaPrefixListener;
        this.timePieceList = arrayList;
    }

    public static void notifyError(IThingResultCallback iThingResultCallback, int errCode) {
        // The code is turned into its decimal string, so errCode -5 is reported as "-5".
        iThingResultCallback.onError("" + errCode, "configCloudDataTags error");
    }
}
