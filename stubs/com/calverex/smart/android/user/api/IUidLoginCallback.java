// Stand-in for com.calverex.smart.android.user.api.IUidLoginCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;

public interface IUidLoginCallback {
    void onSuccess(User user, long homeId);
    void onError(String code, String error);
}
