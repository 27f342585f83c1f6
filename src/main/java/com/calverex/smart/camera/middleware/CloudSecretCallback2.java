/*
 * Adapts a cloud secret request's network result to an IThingResultCallback: on success it stores
 * the response's "encryptKey" in the owner's cachedSecret and passes it on, and on failure it
 * forwards the error code and message.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudSecretCallback2 implements Business.ResultListener {

    public final CameraMessageManager owner;

    public final IThingResultCallback callback;

    public CloudSecretCallback2(CameraMessageManager owner,
                                CameraMessageManager.FetchAlarmCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object o, String str) {
        JSONObject json = (JSONObject) o;
        String s;
        String s2;
        if (businessResponse != null) {
            s = businessResponse.getErrorCode();
            s2 = businessResponse.getErrorMsg();
        } else {
            // A null response still reaches the callback, with code "-1301" and a fixed message.
            s = String.valueOf(-1301);
            s2 = "getCloudSecret error";
        }
        callback.onError(s, s2);
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object o, String str) {
        JSONObject json = (JSONObject) o;
        // The key is cached on the owner before the callback runs, so the callback can already
        // read cachedSecret.
        owner.cachedSecret = json.getString("encryptKey");
        callback.onSuccess(owner.cachedSecret);
    }
}
