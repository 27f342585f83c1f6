/*
 * Receives the result of the authority request that AuthorityOperationCallback.onSuccess starts
 * through getAuthorityGet, and completes the cloud chain by stamping that result onto the pending
 * time pieces. On success the returned string list is stored on the camera as mAuthorityJson. It
 * is then copied, along with the camera's mEncryptKey, into every TimePieceBean of the shared
 * timePieceList, and that list is posted to the main thread for the caller's callback. On failure
 * an error is logged and a CloudCallbackDispatcher is posted to the main thread instead.
 * notifySuccess is the last step, reached through CloudListCallbackRunnable.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class AuthorityGetListener implements Business.ResultListener<ArrayList<String>> {
    /**
     * Owner of this request; it supplies the camera, the caller's callback and the time piece list
     * that this listener fills in.
     */
    public final AuthorityOperationCallback operationCallback;

    public final void notifyFailure(BusinessResponse businessResponse) {
        L.e("ThingCloudCamera", "getAuthorityGet error");
        MediaPrefixListener mediaPrefixListener = this.operationCallback.mediaPrefixListener;
        // Selector 13 and the caller's callback go to the dispatcher, and the camera runs it on
        // the main thread.
        mediaPrefixListener.camera.runOnMainThread(new CloudCallbackDispatcher(businessResponse, mediaPrefixListener.callback, 13));
    }

    /**
     * Uses the server's error code when a response exists, otherwise the fixed code -1301, always
     * with the message getAuthorityGet error.
     */
    public static void notifyError(BusinessResponse businessResponse, IThingResultCallback iThingResultCallback) {
        if (businessResponse != null) {
            iThingResultCallback.onError(businessResponse.getErrorCode(), "getAuthorityGet error");
        } else {
            iThingResultCallback.onError("-1301", "getAuthorityGet error");
        }
    }

    public static void notifySuccess(IThingResultCallback iThingResultCallback, List list) {
        iThingResultCallback.onSuccess(list);
    }

    public final void applyAuthority(ArrayList<String> arrayList) {
        // ArrayList.toString gives bracketed text, so a list of a and b is stored as [a, b].
        this.operationCallback.mediaPrefixListener.camera.mAuthorityJson = arrayList.toString();
        // The raw list is cast here, so every element must be a TimePieceBean; each piece gets the
        // same authority text and the key that CloudStatusCallback.onSuccess writes to
        // mEncryptKey.
        for (TimePieceBean timePieceBean : (List<TimePieceBean>) this.operationCallback.timePieceList) {
            timePieceBean.setAuthorityJson(this.operationCallback.mediaPrefixListener.camera.mAuthorityJson);
            timePieceBean.setEncrypt(this.operationCallback.mediaPrefixListener.camera.mEncryptKey);
        }
        AuthorityOperationCallback authorityOperationCallback = this.operationCallback;
        ThingCloudCamera thingCloudCamera = authorityOperationCallback.mediaPrefixListener.camera;
        IThingResultCallback iThingResultCallback = authorityOperationCallback.mediaPrefixListener.callback;
        AuthorityOperationCallback authorityOperationCallback2 = this.operationCallback;
        // Selector 1 falls to the default branch of CloudListCallbackRunnable, which calls
        // notifySuccess with the now updated list.
        thingCloudCamera.runOnMainThread(new CloudListCallbackRunnable(iThingResultCallback, authorityOperationCallback2.timePieceList, 1));
    }

    public AuthorityGetListener(AuthorityOperationCallback authorityOperationCallback) {
        this.operationCallback = authorityOperationCallback;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse businessResponse, ArrayList<String> arrayList, String str) {
        notifyFailure(businessResponse);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse businessResponse, ArrayList<String> arrayList, String str) {
        applyAuthority(arrayList);
    }
}
