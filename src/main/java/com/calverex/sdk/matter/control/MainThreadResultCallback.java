/*
 * Wraps an optional IResultCallback so its result is delivered through MainThreadPoster. Each
 * error is logged before it is posted. The static helpers skip a null target, so wrapping a null
 * callback is allowed.
 */
package com.calverex.sdk.matter.control;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.sdk.api.IResultCallback;

public class MainThreadResultCallback implements IResultCallback {
    public final ThingMatterController controller;
    public final IResultCallback callback;

    public static void notifyError(IResultCallback callback, String str, String str2) {
        if (null != callback) {
            callback.onError(str, str2);
        }
    }

    public static void notifySuccess(IResultCallback callback) {
        if (null != callback) {
            callback.onSuccess();
        }
    }

    public MainThreadResultCallback(ThingMatterController controller, IResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onError(String code, String error) {
        AiStreamLogger.logFivePartError("sendDps error code:", code, " error:", error, "thing_matter dp_engine");
        // The code and message are captured in the lambda, so the posted call reports the same
        // values that were logged.
        MainThreadPoster.INSTANCE.post(() -> notifyError(this.callback, code, error));
    }

    @Override
    public void onSuccess() {
        MainThreadPoster.INSTANCE.post(() -> notifySuccess(this.callback));
    }
}
