/*
 * Carries the result of ThingCloudCamera.enableAIDetectEventType back to the caller. A Boolean
 * success value is posted to the main thread inside a CloudCallbackRunnable with the value 0. A
 * failure is logged with its error code and posted as a CloudCallbackDispatcher with the value 4.
 * postError and postSuccess call the IThingResultCallback directly.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class AIDetectEventSwitchListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleFailure(BusinessResponse response) {
        L.e("ThingCloudCamera", "updateAIDetectEventSwitch error:" + response.getErrorCode());
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 4));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        // A null response falls back to the code "-1301".
        callback.onError(response != null ? response.getErrorCode() : "-1301", "updateAIDetectEventSwitch error");
    }

    public static void postSuccess(IThingResultCallback callback, Boolean b) {
        callback.onSuccess(b);
    }

    public final void handleSuccess(Boolean b) {
        camera.runOnMainThread(new CloudCallbackRunnable(callback, b, 0));
    }

    public AIDetectEventSwitchListener(ThingCloudCamera camera, IThingResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        // The result object is cast to Boolean; another type would throw ClassCastException.
        handleSuccess((Boolean) o);
    }
}
