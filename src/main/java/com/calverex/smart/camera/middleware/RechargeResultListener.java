/*
 * Network listener for a recharge-page URL request. It carries the fetcher, the caller's
 * OperationCallBack, an extra object and a request code, and passes them to whichever outcome
 * arrives.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

public final class RechargeResultListener implements Business.ResultListener<JSONObject> {
    public final Object extra;
    public final OperationCallBack operationCallback;
    public final int requestCode;
    public final VasUrlFetcher service;

    /**
     * Stores the arguments unchanged; a null callback is allowed, and the failure path then only
     * logs.
     */
    public RechargeResultListener(VasUrlFetcher vasUrlFetcher, OperationCallBack operationCallBack, Object obj, int i) {
        this.service = vasUrlFetcher;
        this.operationCallback = operationCallBack;
        this.extra = obj;
        this.requestCode = i;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse businessResponse, JSONObject jSONObject, String str) {
        // getErrorCode is called with no check, so a null businessResponse would throw here before
        // the callback runs.
        L.e("ThingIPCVAS", "goto4GDeviceRechargeServicePage onFailure:" + businessResponse.getErrorCode());
        OperationCallBack operationCallBack = this.operationCallback;
        if (operationCallBack != null) {
            // The server's error code is only logged. The caller always gets the fixed code -1301,
            // with zeros in the first two arguments, plus the original extra object.
            operationCallBack.onFailure(0, 0, -1301, this.extra);
        }
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse businessResponse, JSONObject jSONObject, String str) {
        // All result handling is left to VasUrlFetcher.handleUrlResult, which receives the request
        // code, the response JSON and the callback as given, even when the callback is null.
        VasUrlFetcher.handleUrlResult(this.service, this.requestCode, jSONObject, this.operationCallback, this.extra);
    }
}
