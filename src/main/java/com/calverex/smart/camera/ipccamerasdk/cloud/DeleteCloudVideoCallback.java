package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/** Hands the result of a cloud video deletion to the caller's callback on the main thread. */
public final class DeleteCloudVideoCallback implements IThingResultCallback<String> {
    private final ThingCloudCamera camera;
    private final IThingResultCallback<String> callback;

    public DeleteCloudVideoCallback(ThingCloudCamera camera, IThingResultCallback<String> callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        if (callback != null) camera.runOnMainThread(() -> callback.onSuccess(result));
    }

    @Override
    public void onError(String code, String message) {
        if (callback != null) camera.runOnMainThread(() -> callback.onError(code, message));
    }
}
