// Stand-in for com.calverex.sdk.home.LocalHomeDetailLoader, a task of the cloud IoT SDK (not published), written from its caller: loads
// a home's cached detail (LocalHomeBeanLoader) and tells the callback; a failed load goes to onError.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.HomeBean;

public class LocalHomeDetailLoader {
    private final long homeId;
    private final TaskCallback<HomeBean> callback;

    public LocalHomeDetailLoader(long homeId, TaskCallback<HomeBean> callback) {
        this.homeId = homeId;
        this.callback = callback;
    }

    public void load() {
        try {
            callback.onCallBack(new LocalHomeBeanLoader(homeId).load());
        } catch (Exception e) {
            callback.onError(e);
        }
        callback.onComplete();
    }
}
