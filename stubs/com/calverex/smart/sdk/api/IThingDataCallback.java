// Stand-in for com.calverex.smart.sdk.api.IThingDataCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T0> {
    void onError(String errorCode, String errorMsg);
    void onSuccess(T0 value);
}
