/*
 * Takes the result of a value-added-service URL request made for the "ai_service" category and
 * reports it to the caller's OperationCallBack. On success, the JSON payload goes to
 * VasUrlFetcher.handleUrlResult, which checks the returned type against the hybrid type that was
 * requested. On failure, the error code is logged and the callback gets -1301 along with the
 * caller's extra info.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

public final class AiBirdCloudListener implements Business.ResultListener {
    public final VasUrlFetcher fetcher;
    public final OperationCallBack back;
    public final Object extInfo;
    public final int hybridType;

    /**
     * hybridType is the value the caller requested; handleUrlResult compares it with the "type"
     * field of the response.
     */
    public AiBirdCloudListener(VasUrlFetcher vasUrlFetcher, OperationCallBack operationCallBack, Object extra, int type) {
        fetcher = vasUrlFetcher;
        back = operationCallBack;
        extInfo = extra;
        hybridType = type;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object data, String apiName) {
        JSONObject json = (JSONObject) data;
        // response may be null when the request fails without one.
        L.e("ThingIPCVAS", "gotoAIBirdCloudPage onFailure:" + (response != null ? response.getErrorCode() : null));
        if (back != null) {
            // Uses -1301, the same code handleUrlResult sends for a bad or mismatched response, so
            // this request and its result check fail with one code.
            back.onFailure(0, 0, -1301, extInfo);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object data, String apiName) {
        JSONObject json = (JSONObject) data;
        VasUrlFetcher.handleUrlResult(fetcher, hybridType, json, back, extInfo);
    }
}
