/*
 * Runnable that hands an int to a callback, choosing the target by switchCase. 0 goes to
 * CloudServiceStatusListener.postSuccess, 1 to DataTagsCallBack.reportError, and any other value
 * to AuthorityOperationCallback.notifyError.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudIntCallbackRunnable implements Runnable {
    public final int switchCase;

    public final IThingResultCallback callback;

    public final int value;

    /**
     * Unlike the sibling runnables, this constructor takes the value first and the callback last,
     * so argument order needs checking at call sites.
     */
    public CloudIntCallbackRunnable(int value, int switchCase, IThingResultCallback callback) {
        this.switchCase = switchCase;
        this.callback = callback;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchCase) {
            case 0:
                CloudServiceStatusListener.postSuccess(this.callback, this.value);
                break;
            case 1:
                DataTagsCallBack.reportError(this.callback, this.value);
                break;
            default:
                AuthorityOperationCallback.notifyError(this.callback, this.value);
                break;
        }
    }
}
