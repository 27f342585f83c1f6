// Stand-in for com.calverex.sdk.home.ResultCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public interface ResultCallback<T0> {
    void onSuccess(T0 value);
    void onFailure(String errorCode, String errorMsg);
}
