/*
 * Extracts the encryptKey string from the cloud secret response and gives it to the caller's
 * callback on the main thread. ThingCloudCamera.getCloudSecret creates this listener, and
 * CloudServiceStatusListener goes through that path to fetch the secret before reporting a running
 * or expired service. Failures are logged and posted as a CloudCallbackDispatcher with the value
 * 0.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudSecretListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleSuccess(JSONObject object) {
        // A missing encryptKey field gives null, which is delivered as the success value.
        String encryptKey = object.getString("encryptKey");
        camera.runOnMainThread(() -> postSuccess(callback, encryptKey));
    }

    public final void handleFailure(BusinessResponse response) {
        L.e("ThingCloudCamera", "getCloudSecret failed");
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 0));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        if (response != null) {
            int parseInt;
            try {
                // The error code is normalised through an int. "500" stays "500" and "0500"
                // becomes "500", while a non-numeric code such as "TIMEOUT" becomes "-1301".
                parseInt = Integer.parseInt(response.getErrorCode());
            } catch (Exception e) {
                e.printStackTrace();
                parseInt = -1301;
            }
            callback.onError("" + parseInt, "getCloudSecret error");
        }
    }

    public static void postSuccess(IThingResultCallback callback, String encryptKey) {
        callback.onSuccess(encryptKey);
    }

    public CloudSecretListener(ThingCloudCamera camera, IThingResultCallback callback) {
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
