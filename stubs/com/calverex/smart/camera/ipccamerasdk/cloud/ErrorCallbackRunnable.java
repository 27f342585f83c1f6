// Stand-in for com.calverex.smart.camera.ipccamerasdk.cloud.ErrorCallbackRunnable, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.cloud;

/** Hands a failed response's code and message to the callback when run. */
public class ErrorCallbackRunnable implements Runnable {
    private final com.calverex.smart.android.network.http.BusinessResponse response;
    private final com.calverex.smart.home.sdk.callback.IThingResultCallback callback;

    public ErrorCallbackRunnable(com.calverex.smart.android.network.http.BusinessResponse response, com.calverex.smart.home.sdk.callback.IThingResultCallback callback, int kind) {
        this.response = response;
        this.callback = callback;
    }
    public ErrorCallbackRunnable(com.calverex.smart.home.sdk.callback.IThingResultCallback callback, com.calverex.smart.android.network.http.BusinessResponse response) {
        this(response, callback, 0);
    }
    public ErrorCallbackRunnable() { this(null, null, 0); }

    @Override
    public void run() {
        if (callback != null) callback.onError(response != null ? response.getErrorCode() : null, response != null ? response.getErrorMsg() : null);
    }
}
