// Stand-in for com.calverex.sdk.home.ResultCallbackWrapper, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class ResultCallbackWrapper {
    public ResultCallbackWrapper(ResultCallback<com.calverex.smart.home.sdk.bean.HomeBean> p0) {}
    public ResultCallbackWrapper() {}
}
