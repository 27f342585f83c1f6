/*
 * Packages a call to one of two ThingAPConfig static handlers, with its config and bean, so the
 * call can run later as a Runnable. The action fixed at construction picks the handler: 0 runs
 * handleApBean, and any other value, negative ones included, runs processApBean.
 */
package com.calverex.smart.config;

import com.calverex.smart.home.sdk.bean.ApHandlerBean;

public final class ApHandlerRunnable implements Runnable {
    public final ApHandlerBean bean;
    public final int action;
    public final ThingAPConfig config;

    public ApHandlerRunnable(ThingAPConfig thingAPConfig, ApHandlerBean apHandlerBean, int i) {
        this.action = i;
        this.config = thingAPConfig;
        this.bean = apHandlerBean;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ThingAPConfig.handleApBean(this.config, this.bean);
                break;
            default:
                ThingAPConfig.processApBean(this.config, this.bean);
                break;
        }
    }
}
