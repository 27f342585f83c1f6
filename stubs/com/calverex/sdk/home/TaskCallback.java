// Stand-in for com.calverex.sdk.home.TaskCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public interface TaskCallback<T0> {
    void onCallBack(T0 value);
    void onError(Exception throwable);
    void onComplete();
}
