// Stand-in for com.calverex.smart.sdk.api.IThingMultipleFabricCallback of the cloud IoT SDK (not published): the answer to an enhanced commissioning window's opening.
package com.calverex.smart.sdk.api;

public interface IThingMultipleFabricCallback {
    void onSuccess();
    void onError(String errorCode, String errorMsg);
}
