/*
 * Adapts a network result listener to an IThingResultCallback for the motion-days query. A failure
 * becomes an error code and message. A success turns the returned JSON array into a list of
 * strings.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class MotionDaysListener implements Business.ResultListener {
    public final IThingResultCallback callback;

    public MotionDaysListener(IThingResultCallback thingResultCallback) {
        this.callback = thingResultCallback;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse errorRes, Object e, String apiName) {
        // -1301 and the fixed message apply only when no error response object is present;
        // otherwise the response's code and message are used.
        String code = String.valueOf(-1301);
        String message = "queryMotionDaysByMonth error";
        if (errorRes != null) {
            code = errorRes.getErrorCode();
            message = errorRes.getErrorMsg();
        }
        this.callback.onError(code, message);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse response, Object result, String apiName) {
        // The array is serialized and parsed again as String elements, so each entry reaches the
        // caller as a string. The result must be a JSONArray.
        this.callback.onSuccess(JSON.parseArray(((JSONArray) result).toJSONString(), String.class));
    }
}
