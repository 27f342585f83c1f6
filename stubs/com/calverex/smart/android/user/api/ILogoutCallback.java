// Stand-in for com.calverex.smart.android.user.api.ILogoutCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();
    void onError(String code, String error);
}
