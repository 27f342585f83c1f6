/*
 * Middle step of the day-list chain. It reads "encryptKey" from the secret response, stores it on
 * the manager, reports it to the cache callback and then requests the authority, handing itself to
 * CloudAuthorityCallback.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudSecretCallback implements IThingResultCallback {
    public final CloudDayListCallback dayListCallback;

    public CloudSecretCallback(CloudDayListCallback dayListCallback) {
        this.dayListCallback = dayListCallback;
    }

    @Override
    public final void onError(String code, String message) {
        // Errors become the fixed code 10010, matching the other legacy steps of the chain.
        this.dayListCallback.callback.onError(10010);
    }

    @Override
    public final void onSuccess(Object o) {
        JSONObject json = (JSONObject) o;
        L.d("CameraCloudManager", "o  flatMap +++++");
        this.dayListCallback.manager.encryptKey = json.getString("encryptKey");
        this.dayListCallback.callback.getCloudSecret(this.dayListCallback.manager.encryptKey);
        // The authority request starts only after the key has been stored and reported, so the
        // last step runs with the key already set.
        this.dayListCallback.manager.cloudBusiness.getAuthorityGet1(this.dayListCallback.cloudId, new CloudAuthorityCallback(this));
    }
}
