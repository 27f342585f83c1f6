/*
 * Delivers the result of the parse task started by parseHomeDataAsync to the caller on the main
 * thread. It holds the secondary list bean only to report whether it was present: the flag given
 * to notifyCallback is true when the bean is non-null. Only a BooleanResultCallback receives that
 * flag.
 */
package com.calverex.sdk.home;

import android.os.Handler;

import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class SecondaryParseCallback implements TaskCallback<HomeBean> {
    public final ResultCallback callback;
    public final HomeCacheModel homeCacheModel;
    public final ThingSecondaryListDataBean secondaryBean;

    @Override
    public void onCallBack(final HomeBean data) {
        L.d(HomeCacheModel.TAG, "AyscnParseHomeDetailTask onCallBack");
        Handler handler = this.homeCacheModel.mainHandler;
        final ResultCallback resultCallback = this.callback;
        final ThingSecondaryListDataBean thingSecondaryListDataBean = this.secondaryBean;
        handler.post(() -> notifyResult(resultCallback, data, thingSecondaryListDataBean));
    }

    private void notifyResult(ResultCallback resultCallback, HomeBean homeBean, ThingSecondaryListDataBean thingSecondaryListDataBean) {
        this.homeCacheModel.notifyCallback(resultCallback, homeBean, thingSecondaryListDataBean != null);
    }

    /**
     * The error path still reports success: the caller gets a new empty HomeBean with the same
     * secondary flag, and the exception is only logged.
     */
    @Override
    public void onError(Exception e) {
        Handler handler = this.homeCacheModel.mainHandler;
        final ResultCallback resultCallback = this.callback;
        final ThingSecondaryListDataBean thingSecondaryListDataBean = this.secondaryBean;
        handler.post(() -> notifyEmpty(resultCallback, thingSecondaryListDataBean));
        L.d(HomeCacheModel.TAG, "AyscnParseHomeDetailTask onError");
    }

    private void notifyEmpty(ResultCallback resultCallback, ThingSecondaryListDataBean thingSecondaryListDataBean) {
        this.homeCacheModel.notifyCallback(resultCallback, new HomeBean(), thingSecondaryListDataBean != null);
    }

    @Override
    public void onComplete() {
        L.d(HomeCacheModel.TAG, "AyscnParseHomeDetailTask onComplete");
    }

    public SecondaryParseCallback(HomeCacheModel homeCacheModel, ResultCallback resultCallback, ThingSecondaryListDataBean thingSecondaryListDataBean) {
        this.homeCacheModel = homeCacheModel;
        this.callback = resultCallback;
        this.secondaryBean = thingSecondaryListDataBean;
    }
}
