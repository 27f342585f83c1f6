/*
 * Reports the outcome of ThingCloudCamera.stopCloudDataDownload. A non-negative native code passes
 * the message on as success; a negative code is logged and passed as the failure code. With a null
 * callback nothing is logged or reported.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.middleware.LogValueHelper;
import com.calverex.smart.camera.utils.chaos.L;

public final class StopDownloadCallback implements ThingBaseCallback {
    public final OperationCallBack callback;

    public StopDownloadCallback(OperationCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str, int i2) {
        if (callback != null) {
            if (i2 >= 0) {
                L.i("ThingCloudCamera", "stopCloudDataDownload success ");
                callback.onSuccess(0, 0, str, this);
                return;
            }
            LogValueHelper.logWithValue("stopCloudDataDownload failed ", i2, "ThingCloudCamera");
            callback.onFailure(0, 0, i2, this);
        }
    }
}
