// Stand-in for com.calverex.smart.scene.api.IResultCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.api;

public interface IResultCallback<T> {
    void onSuccess(T result);
    void onError(String errorCode, String errorMessage);
}
