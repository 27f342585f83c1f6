/*
 * Carries the result of ThingCloudCamera.enableAIDetect back to the caller in the same way as the
 * event-type switch listener, but with CloudCallbackRunnable value 1 and CloudCallbackDispatcher
 * value 5. Success delivers the Boolean from the response. Failure logs the error code and posts
 * the dispatcher through camera.runOnMainThread.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class AIDetectSwitchListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleFailure(BusinessResponse response) {
        L.e("ThingCloudCamera", "updateAIDetectSwitch error:" + response.getErrorCode());
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 5));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        // Without a response the code "-1301" is used; the message text is fixed.
        callback.onError(response != null ? response.getErrorCode() : "-1301", "updateAIDetectSwitch error");
    }

    public static void postSuccess(IThingResultCallback callback, Boolean b) {
        callback.onSuccess(b);
    }

    /**
     * Runs on whatever thread the network layer calls back on; runOnMainThread moves the delivery
     * to the main thread unless it is already there.
     */
    public final void handleSuccess(Boolean b) {
        camera.runOnMainThread(new CloudCallbackRunnable(callback, b, 1));
    }

    public AIDetectSwitchListener(ThingCloudCamera camera, IThingResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        handleSuccess((Boolean) o);
    }
}
