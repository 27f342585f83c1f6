/*
 * Adapts a network result listener to an IThingResultCallback for message deletion. A failure
 * becomes an error code and message, and a success passes the result on as a Boolean.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class DeleteMessagesListener implements Business.ResultListener {
    public final IThingResultCallback callback;

    public DeleteMessagesListener(IThingResultCallback thingResultCallback) {
        this.callback = thingResultCallback;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse errorRes, Object e, String apiName) {
        // -1301 and the fixed message apply only when no error response object is present;
        // otherwise the response's code and message are used.
        String code = String.valueOf(-1301);
        String message = "deleteMotionMessageList error";
        if (errorRes != null) {
            code = errorRes.getErrorCode();
            message = errorRes.getErrorMsg();
        }
        this.callback.onError(code, message);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse response, Object result, String apiName) {
        // The result must be a Boolean, or the cast throws.
        this.callback.onSuccess((Boolean) result);
    }
}
