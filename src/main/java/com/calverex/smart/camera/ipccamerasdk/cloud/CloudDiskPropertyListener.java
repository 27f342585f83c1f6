/*
 * Returns the raw JSON object from ThingCloudCamera.queryCloudDiskProperty to the caller
 * unchanged, on the main thread. Unlike the other listeners, it builds the CloudCallbackDispatcher
 * from the callback and the response alone. Both postSuccess and postError check the callback for
 * null, because queryCloudDiskProperty passes the callback along unchecked.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudDiskPropertyListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleSuccess(JSONObject object) {
        // No parsing is done; the callback receives the same JSONObject instance the network layer
        // produced.
        camera.runOnMainThread(() -> postSuccess(callback, object));
    }

    public final void handleFailure(BusinessResponse response) {
        // The log message is fixed; only postError passes the response's error code on.
        L.e("ThingCloudCamera", "queryCloudDiskProperty failed");
        camera.runOnMainThread(new CloudCallbackDispatcher(callback, response));
    }

    public static void postSuccess(IThingResultCallback callback, JSONObject object) {
        if (callback != null) {
            callback.onSuccess(object);
        }
    }

    public static void postError(IThingResultCallback callback, BusinessResponse response) {
        if (callback != null && response != null) {
            callback.onError(response.getErrorCode(), "queryCloudDiskProperty onFailure");
        }
    }

    public CloudDiskPropertyListener(ThingCloudCamera camera, IThingResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        handleSuccess((JSONObject) o);
    }
}
