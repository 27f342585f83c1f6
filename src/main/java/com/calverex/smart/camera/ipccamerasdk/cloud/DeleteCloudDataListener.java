package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/** Hands the cloud's answer to a deletion request on to the callback: the answer's text, or the error. */
public class DeleteCloudDataListener implements Business.ResultListener<JSONObject> {
    private final IThingResultCallback<String> callback;

    public DeleteCloudDataListener(IThingResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, JSONObject result, String apiName) {
        callback.onSuccess(result != null ? result.toJSONString() : null);
    }

    @Override
    public void onFailure(BusinessResponse response, JSONObject result, String apiName) {
        callback.onError(response != null ? response.getErrorCode() : "-1301", response != null ? response.getErrorMsg() : apiName);
    }
}
