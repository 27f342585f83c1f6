/*
 * Reports the result of the upload-log command to an optional OperationDelegateCallBack. Both
 * outcomes are logged, and a null callback means only the log line is written.
 */
package com.calverex.smart.camera.middleware;

import com.zensavo.dralalor.LogMessages;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.sdk.api.IResultCallback;

public final class UploadLogCallback implements IResultCallback {
    public final OperationDelegateCallBack callback;

    public UploadLogCallback(OperationDelegateCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String code, String message) {
        LogMessages.logConcat("deliverUploadLogCmd,fail,code=", code, ",error=", message, "CameraUploadLog");
        if (this.callback != null) {
            try {
                // The string error code is parsed to an int, for example "1007" becomes 1007; a
                // non-numeric or null code throws and is replaced with -3100.
                this.callback.onFailure(0, 0, Integer.parseInt(code));
            } catch (Exception e) {
                this.callback.onFailure(0, 0, -3100);
            }
        }
    }

    @Override
    public final void onSuccess() {
        L.i("CameraUploadLog", "deliverUploadLogCmd,success");
        if (this.callback != null) {
            // Success carries no data, only an empty string.
            this.callback.onSuccess(0, 0, "");
        }
    }
}
