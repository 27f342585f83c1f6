// Stand-in for com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IThingGetHomeListCallback {
    void onSuccess(List<HomeBean> homeBeans);
    void onError(String errorCode, String error);
}
