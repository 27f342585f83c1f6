// Stand-in for com.calverex.smart.sdk.api.IMatterAttributeCallback of the cloud IoT SDK (not published): the answer to a Matter attribute read, as MatterClustersOperate and MatterPaseConnector call it.
package com.calverex.smart.sdk.api;

public interface IMatterAttributeCallback<T> {
    void onSuccess(T value);
    void onError(String errorCode, String errorMessage);
}
