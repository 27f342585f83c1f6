/*
 * Adapts a network result listener to an IThingResultCallback for the message classify query. A
 * failure becomes an error code and message, and a success passes the result on as an ArrayList.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

public final class ClassifyListener implements Business.ResultListener {
    public final IThingResultCallback callback;

    public ClassifyListener(IThingResultCallback thingResultCallback) {
        this.callback = thingResultCallback;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse errorRes, Object e, String apiName) {
        // -1301 and the fixed message apply only when no error response object is present;
        // otherwise the response's code and message are used.
        String code = String.valueOf(-1301);
        String message = "queryAlarmDetectionClassify error";
        if (errorRes != null) {
            code = errorRes.getErrorCode();
            message = errorRes.getErrorMsg();
        }
        this.callback.onError(code, message);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse response, Object result, String apiName) {
        // The result must be an ArrayList, or the cast throws.
        this.callback.onSuccess((ArrayList) result);
    }
}
