/*
 * Runnable that hands a Boolean result to a callback, choosing the target by switchCase: 0 calls
 * AIDetectSwitchListener.postSuccess and any other value calls
 * AIDetectEventSwitchListener.postSuccess. All fields are final, so every run of one instance
 * makes the same delivery.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudCallbackRunnable implements Runnable {
    public final int switchCase;

    public final IThingResultCallback callback;

    public final Boolean result;

    public CloudCallbackRunnable(IThingResultCallback callback, Boolean result, int switchCase) {
        this.switchCase = switchCase;
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchCase) {
            case 0:
                AIDetectSwitchListener.postSuccess(this.callback, this.result);
                break;
            default:
                AIDetectEventSwitchListener.postSuccess(this.callback, this.result);
                break;
        }
    }
}
