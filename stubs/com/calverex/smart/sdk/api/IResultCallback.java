// Stand-in for com.calverex.smart.sdk.api.IResultCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onError(String errorCode, String errorMsg);
    void onSuccess();
}
