package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/** Adapts an SDK result callback to the network listener: the answer, or the response's error. */
public final class AuthorityCallbackWrapper<T> implements Business.ResultListener<T> {
    private final IThingResultCallback<T> callback;

    public AuthorityCallbackWrapper(IThingResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, T result, String apiName) {
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onFailure(BusinessResponse response, T result, String apiName) {
        if (callback != null) callback.onError(response != null ? response.getErrorCode() : "-1301", response != null ? response.getErrorMsg() : apiName);
    }
}
