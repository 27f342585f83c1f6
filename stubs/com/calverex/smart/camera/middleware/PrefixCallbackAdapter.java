// Stand-in for com.calverex.smart.camera.middleware.PrefixCallbackAdapter, a class of the cloud IoT SDK (not published): written from its
// caller (TimeLineCallback): the media prefix request's listener, handing the answer or the failure on to its PrefixResultCallback.
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class PrefixCallbackAdapter implements Business.ResultListener<JSONObject> {
    private final PrefixResultCallback callback;

    public PrefixCallbackAdapter(PrefixResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, JSONObject answer, String api) {
        callback.onSuccess(answer);
    }

    @Override
    public void onFailure(BusinessResponse response, JSONObject answer, String api) {
        callback.onError(response != null ? response.getErrorCode() : null, api);
    }
}
