/*
 * Defers reporting a boolean outcome to an IResultCallback as a Runnable, with the flag and
 * callback captured at construction. Action 0 sends them to ThingAPConfig.reportResult and 1 to
 * ThingApForTlsPresenter.reportResult. Any other value sends them to
 * ThingApForTlsPresenter.deliverResult.
 */
package com.calverex.smart.config;

import com.calverex.smart.config.optimized.ThingApForTlsPresenter;
import com.calverex.smart.sdk.api.IResultCallback;

public final class ResultCallbackRunnable implements Runnable {
    public final int action;
    public final boolean flag;
    public final IResultCallback callback;

    /**
     * The constructor takes the flag first, then the callback, then the action.
     */
    public ResultCallbackRunnable(boolean z, IResultCallback iResultCallback, int i) {
        this.action = i;
        this.flag = z;
        this.callback = iResultCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ThingAPConfig.reportResult(this.flag, this.callback);
                break;
            case 1:
                ThingApForTlsPresenter.reportResult(this.flag, this.callback);
                break;
            default:
                ThingApForTlsPresenter.deliverResult(this.flag, this.callback);
                break;
        }
    }
}
