/*
 * Receives the media prefix response and starts the data tag step of the cloud chain. A successful
 * JSON object is serialized back to text and passed to the camera's configCloudDataTags. A
 * DataTagsCallBack wrapping this listener goes with it, so the next step can reach the time line
 * listener's camera and callback. A failure is logged and a dispatcher with selector 12 is posted
 * to the main thread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public final class MediaPrefixResultListener implements Business.ResultListener<JSONObject> {
    public final TimeLineListener timeLineListener;
    /**
     * List given at construction; nothing in this class reads it, but it stays reachable through
     * this listener.
     */
    public final List dataList;

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse businessResponse, JSONObject jSONObject, String str) {
        notifyFailure(businessResponse);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse businessResponse, JSONObject jSONObject, String str) {
        // fastjson's toString yields the JSON text, so configCloudDataTags receives a string
        // rather than the object.
        this.timeLineListener.camera.configCloudDataTags(jSONObject.toString(), new DataTagsCallBack(this));
    }

    public MediaPrefixResultListener(TimeLineListener timeLineListener, List list) {
        this.timeLineListener = timeLineListener;
        this.dataList = list;
    }

    public final void notifyFailure(BusinessResponse businessResponse) {
        L.e("ThingCloudCamera", "getMediaPrefixs error");
        ThingCloudCamera thingCloudCamera = this.timeLineListener.camera;
        thingCloudCamera.runOnMainThread(new CloudCallbackDispatcher(businessResponse, this.timeLineListener.callback, 12));
    }

    /**
     * Uses the server's error code when a response exists, otherwise -1301, always with the
     * message getMediaPrefixs error.
     */
    public static void notifyError(BusinessResponse businessResponse, IThingResultCallback iThingResultCallback) {
        if (businessResponse != null) {
            iThingResultCallback.onError(businessResponse.getErrorCode(), "getMediaPrefixs error");
        } else {
            iThingResultCallback.onError("-1301", "getMediaPrefixs error");
        }
    }
}
