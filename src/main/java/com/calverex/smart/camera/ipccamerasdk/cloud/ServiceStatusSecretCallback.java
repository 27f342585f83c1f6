package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * Reports the cloud service status once the service's secret has been asked for, whatever that
 * request answers.
 */
public final class ServiceStatusSecretCallback implements IThingResultCallback<String> {
    private final CloudServiceStatusListener listener;
    private final int status;

    public ServiceStatusSecretCallback(CloudServiceStatusListener listener, int status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void onSuccess(String encryptKey) {
        report();
    }

    @Override
    public void onError(String code, String message) {
        report();
    }

    private void report() {
        listener.camera.runOnMainThread(new CloudIntCallbackRunnable(status, 0, listener.callback));
    }
}
