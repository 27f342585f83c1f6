/*
 * Runnable that hands a list to a callback, choosing the target by switchCase. 0 uses
 * AuthorityResultListener.notifySuccess. Any other value uses AuthorityGetListener.notifySuccess,
 * which passes the list to onSuccess as is; AuthorityGetListener.applyAuthority posts it with
 * selector 1.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public final class CloudListCallbackRunnable implements Runnable {
    public final int switchCase;

    public final IThingResultCallback callback;

    public final List list;

    public CloudListCallbackRunnable(IThingResultCallback callback, List list, int switchCase) {
        this.switchCase = switchCase;
        this.callback = callback;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchCase) {
            case 0:
                AuthorityResultListener.notifySuccess(this.callback, this.list);
                break;
            default:
                AuthorityGetListener.notifySuccess(this.callback, this.list);
                break;
        }
    }
}
