/*
 * Single-method contract that takes three strings and reports the outcome through an
 * IHttpProxyResultCallback.
 */
package com.calverex.smart.camera.ipccamerasdk.http;

public interface IHttpProxy {
    void onHttpRequest(String str, String str2, String str3, IHttpProxyResultCallback iHttpProxyResultCallback);
}
