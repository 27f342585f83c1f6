/*
 * Defers a call that hands a result callback to one of four static methods, split between
 * ThingAPConfig and ThingApForTlsPresenter. Action 0 goes to ThingAPConfig.deliverResultCallback
 * and 1 to ThingAPConfig.notifyResultCallback. Action 2 goes to the presenter's
 * deliverResultCallback, and any other value to the presenter's notifyResultCallback.
 */
package com.calverex.smart.config;

import com.calverex.smart.config.optimized.ThingApForTlsPresenter;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CallbackDispatchRunnable implements Runnable {
    public final int action;
    public final IThingResultCallback callback;

    /**
     * Only the callback is captured. The method that receives it is fixed by i when the runnable
     * is built.
     */
    public CallbackDispatchRunnable(IThingResultCallback iThingResultCallback, int i) {
        this.action = i;
        this.callback = iThingResultCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ThingAPConfig.deliverResultCallback(this.callback);
                break;
            case 1:
                ThingAPConfig.notifyResultCallback(this.callback);
                break;
            case 2:
                ThingApForTlsPresenter.deliverResultCallback(this.callback);
                break;
            default:
                ThingApForTlsPresenter.notifyResultCallback(this.callback);
                break;
        }
    }
}
