// Stand-in for com.calverex.sdk.home.ResultCallbackWrapper, a class of the cloud IoT SDK (not published), written from its caller: hands
// a home detail's result on to the callback it wraps.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.HomeBean;

public class ResultCallbackWrapper implements ResultCallback<HomeBean> {
    private final ResultCallback<HomeBean> callback;

    public ResultCallbackWrapper(ResultCallback<HomeBean> callback) { this.callback = callback; }

    @Override
    public void onSuccess(HomeBean data) { if (callback != null) callback.onSuccess(data); }

    @Override
    public void onFailure(String errorCode, String errorMsg) { if (callback != null) callback.onFailure(errorCode, errorMsg); }
}
