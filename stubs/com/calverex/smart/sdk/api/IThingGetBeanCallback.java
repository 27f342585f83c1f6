// Stand-in for com.calverex.smart.sdk.api.IThingGetBeanCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.api;

public interface IThingGetBeanCallback<T0> {
    void onResult(T0 result);
}
