/*
 * Delivers the latest message cover image result to an IThingResultCallback as a String, or as the
 * response's error code and message on failure.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CoverImageListener implements Business.ResultListener {
    public final IThingResultCallback callback;

    public CoverImageListener(IThingResultCallback thingResultCallback) {
        this.callback = thingResultCallback;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse response, Object obj, String apiName) {
        // Nothing is reported when either the callback or the response is null.
        if (this.callback == null || response == null) {
            return;
        }
        // The error code and message are read straight from the response fields.
        this.callback.onError(response.errorCode, response.errorMsg);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse response, Object result, String apiName) {
        // A success with no response object is dropped in the same way as a failure.
        if (this.callback == null || response == null) {
            return;
        }
        this.callback.onSuccess((String) result);
    }
}
