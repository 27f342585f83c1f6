// Stand-in for com.calverex.smart.android.user.api.IBaseUser of the cloud IoT SDK (not published): the logged-in
// user's session id, uid and whether one is logged in.
package com.calverex.smart.android.user.api;

public interface IBaseUser {
    String getSid();

    String getUid();

    boolean isLogin();
}
