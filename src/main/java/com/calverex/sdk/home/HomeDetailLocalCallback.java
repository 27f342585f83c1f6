/*
 * Relays the outcome of loading a cached home detail to the caller on the main thread through the
 * owning HomeCacheModel's mainHandler. Success passes the loaded HomeBean and errors pass a new
 * empty HomeBean, both through notifyCallback with the secondary flag set to false.
 */
package com.calverex.sdk.home;

import android.os.Handler;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class HomeDetailLocalCallback implements TaskCallback<HomeBean> {
    public final ResultCallback callback;
    public final HomeCacheModel homeCacheModel;

    @Override
    public void onCallBack(final HomeBean data) {
        Handler handler = this.homeCacheModel.mainHandler;
        final ResultCallback resultCallback = this.callback;
        handler.post(() -> notifyResult(resultCallback, data));
    }

    private void notifyResult(ResultCallback resultCallback, HomeBean homeBean) {
        this.homeCacheModel.notifyCallback(resultCallback, homeBean, false);
    }

    /**
     * Errors are logged and turned into an empty HomeBean, so the caller sees a success instead of
     * onFailure.
     */
    @Override
    public void onError(Exception e) {
        e.printStackTrace();
        L.i(HomeCacheModel.TAG, "getHomeDataFromLocal err:" + e.getMessage());
        Handler handler = this.homeCacheModel.mainHandler;
        final ResultCallback resultCallback = this.callback;
        handler.post(() -> notifyEmpty(resultCallback));
    }

    private void notifyEmpty(ResultCallback resultCallback) {
        this.homeCacheModel.notifyCallback(resultCallback, new HomeBean(), false);
    }

    @Override
    public void onComplete() {
    }

    public HomeDetailLocalCallback(HomeCacheModel homeCacheModel, ResultCallback resultCallback) {
        this.homeCacheModel = homeCacheModel;
        this.callback = resultCallback;
    }
}
