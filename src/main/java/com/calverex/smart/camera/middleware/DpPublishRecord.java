/*
 * Holds one data-point publish request's device id and callback, and reports success only if the
 * result comes within 10 seconds of creating the record.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.sdk.ble.core.blemesh.LogHelper;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.api.IResultCallback;

import org.jetbrains.annotations.Nullable;

public final class DpPublishRecord {

    @Nullable
    public final IResultCallback callback;

    @Nullable
    public final String devId;
    /**
     * The timestamp is set when the record is built, and notifyPublishSuccess measures the age of
     * the result from it.
     */
    public final long createdAt = System.currentTimeMillis();

    public DpPublishRecord(@Nullable String str, @Nullable IResultCallback iResultCallback) {
        this.devId = str;
        this.callback = iResultCallback;
    }

    public final void notifyPublishSuccess() {
        long j = this.createdAt;
        // Results arriving more than 10 seconds after the publish are only logged
        if (j != 0 && System.currentTimeMillis() - j > 10000) {
            L.i("DPPublishCallManager", this.devId + " onPublishDpsSuccess time out:" + (System.currentTimeMillis() - this.createdAt));
            return;
        }
        IResultCallback iResultCallback = this.callback;
        // The callback may be null; the success is logged in either case.
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
        LogHelper.appendAndLog(new StringBuilder(), this.devId, " onPublishDpsSuccess", "DPPublishCallManager");
    }
}
