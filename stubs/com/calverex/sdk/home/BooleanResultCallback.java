// Stand-in for com.calverex.sdk.home.BooleanResultCallback, a callback of the cloud IoT SDK (not published), written from its callers: a
// result callback that also hears whether the secondary request succeeded (HomeCacheModel.notifyCallback hands it notifySuccess).
package com.calverex.sdk.home;

public abstract class BooleanResultCallback<T0> implements ResultCallback<T0> {
    public abstract void onSuccess(T0 data, boolean isSecondarySuccess);

    @Override
    public void onSuccess(T0 data) { onSuccess(data, false); }

    public void notifySuccess(T0 data, boolean isSecondarySuccess) { onSuccess(data, isSecondarySuccess); }
}
