// Stand-in for com.calverex.smart.sdk.api.IThingActivatorGetToken, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);
    void onFailure(String errorCode, String errorMessage);
}
