/*
 * Adapts the native download callbacks to the caller's OperationCallBack and ProgressCallBack
 * objects for one cloud-data download started by ThingCloudCamera.startCloudDataDownload.
 * onResponse reports whether the download started, onProgress forwards progress, and onFinished
 * reports the finished file path or a failure code. Each callback is skipped when its target is
 * null, and this listener is passed as the last argument of every forwarded call.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import android.text.TextUtils;

import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.middleware.LogValueHelper;

public final class CloudDownloadListener implements ThingProgressiveCallback {
    public final ProgressCallBack progressCallBack;
    /**
     * Receives the end of the download from onFinished; ThingCloudCamera passes its second
     * OperationCallBack here.
     */
    public final OperationCallBack finishCallBack;
    /**
     * Directory the video was requested into; combined with fileName when the SDK reports no
     * usable path.
     */
    public final String absolutePath;
    public final String fileName;
    /**
     * Receives the start result from onResponse; ThingCloudCamera passes its first
     * OperationCallBack here.
     */
    public final OperationCallBack responseCallBack;

    public CloudDownloadListener(ProgressCallBack progressCallBack, OperationCallBack finishCallBack, String absolutePath,
            String fileName, OperationCallBack responseCallBack) {
        this.progressCallBack = progressCallBack;
        this.finishCallBack = finishCallBack;
        this.absolutePath = absolutePath;
        this.fileName = fileName;
        this.responseCallBack = responseCallBack;
    }

    /**
     * A code of 1 succeeds with the SDK's string as it is, and a code of 0 succeeds with a file
     * path. Any other value is forwarded as the failure code with 0 in place of the path.
     */
    @Override
    public final void onFinished(String str, int i2) {
        LogValueHelper.logWithValue("startCloudDataDownload  playFinishedCallBack onFinished ", i2, "ThingCloudCamera");
        OperationCallBack operationCallBack = finishCallBack;
        if (operationCallBack != null) {
            if (i2 == 1) {
                operationCallBack.onSuccess(0, i2, str, this);
                return;
            }
            if (i2 == 0) {
                // prefer the path reported by the SDK, else the requested target path
                if (!TextUtils.isEmpty(str) && str.endsWith(".mp4")) {
                    finishCallBack.onSuccess(0, i2, str, this);
                    return;
                }
                // No separator is inserted here, so absolutePath must already end with one: "/dl/"
                // and "clip.mp4" give "/dl/clip.mp4".
                finishCallBack.onSuccess(0, i2, absolutePath + fileName, this);
                return;
            }
            operationCallBack.onFailure(0, 0, i2, this);
        }
    }

    /**
     * Only i2 is forwarded as the progress value; i3 is not used.
     */
    @Override
    public final void onProgress(int i2, int i3) {
        LogValueHelper.logWithValue("startCloudDataDownload  onProgress ", i2, "ThingCloudCamera");
        if (progressCallBack != null) {
            progressCallBack.onProgress(0, 0, i2, this);
        }
    }

    /**
     * Any non-negative code counts as a successful start and passes str on; a negative code is
     * forwarded as the failure code.
     */
    @Override
    public final void onResponse(String str, int i2) {
        if (responseCallBack != null) {
            if (i2 >= 0) {
                responseCallBack.onSuccess(0, 0, str, this);
                return;
            }
            responseCallBack.onFailure(0, 0, i2, this);
        }
    }
}
