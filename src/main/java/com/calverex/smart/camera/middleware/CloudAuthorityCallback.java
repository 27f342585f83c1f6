/*
 * Last step of the cloud day-list chain. After CloudSecretCallback has the encryption key, this
 * callback takes the authority JSON, stores its string form on the day-list callback's
 * CloudCacheManager and passes it to the cache callback.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudAuthorityCallback implements IThingResultCallback {
    public final CloudSecretCallback secretCallback;

    public CloudAuthorityCallback(CloudSecretCallback secretCallback) {
        this.secretCallback = secretCallback;
    }

    @Override
    public final void onError(String code, String message) {
        // Any error becomes the fixed code 10010, as in the other steps of this chain, so the
        // server code and message are dropped.
        this.secretCallback.dayListCallback.callback.onError(10010);
    }

    @Override
    public final void onSuccess(Object o) {
        JSONObject json = (JSONObject) o;
        L.d("CameraCloudManager", "o  +++++" + json);
        // The string is stored on the manager before the callback runs, so the callback and later
        // readers see the same value.
        this.secretCallback.dayListCallback.manager.authority = json.toJSONString();
        this.secretCallback.dayListCallback.callback.getAuthorityGet(this.secretCallback.dayListCallback.manager.authority);
    }
}
