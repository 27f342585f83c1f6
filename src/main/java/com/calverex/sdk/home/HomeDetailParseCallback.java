/*
 * Posts the result of parsing the V1 cached home response back to the caller on the main thread
 * through HomeCacheModel.mainHandler. A parsed HomeBean or, on error, a new empty HomeBean is
 * delivered through notifyCallback as a success with the secondary flag set to false, so this path
 * never calls onFailure.
 */
package com.calverex.sdk.home;

import android.os.Handler;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class HomeDetailParseCallback implements TaskCallback<HomeBean> {
    public final ResultCallback callback;
    public final HomeCacheModel homeCacheModel;

    @Override
    public void onCallBack(final HomeBean data) {
        L.d(HomeCacheModel.TAG, "AyscnParseHomeDetailTask onComplete");
        Handler handler = this.homeCacheModel.mainHandler;
        final ResultCallback resultCallback = this.callback;
        handler.post(() -> notifyResult(resultCallback, data));
    }

    private void notifyResult(ResultCallback resultCallback, HomeBean homeBean) {
        this.homeCacheModel.notifyCallback(resultCallback, homeBean, false);
    }

    /**
     * The empty bean is posted before the error is logged; the exception itself is not passed on.
     */
    @Override
    public void onError(Exception e) {
        Handler handler = this.homeCacheModel.mainHandler;
        final ResultCallback resultCallback = this.callback;
        handler.post(() -> notifyEmpty(resultCallback));
        L.d(HomeCacheModel.TAG, "AyscnParseHomeDetailTask onError");
    }

    private void notifyEmpty(ResultCallback resultCallback) {
        this.homeCacheModel.notifyCallback(resultCallback, new HomeBean(), false);
    }

    @Override
    public void onComplete() {
        L.d(HomeCacheModel.TAG, "AyscnParseHomeDetailTask onComplete");
    }

    public HomeDetailParseCallback(HomeCacheModel homeCacheModel, ResultCallback resultCallback) {
        this.homeCacheModel = homeCacheModel;
        this.callback = resultCallback;
    }
}
