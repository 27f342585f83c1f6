// Stand-in for com.calverex.smart.home.sdk.callback.IThingHomeResultCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.HomeBean;

public interface IThingHomeResultCallback {
    void onSuccess(HomeBean bean);
    void onError(String code, String errorMsg);
}
