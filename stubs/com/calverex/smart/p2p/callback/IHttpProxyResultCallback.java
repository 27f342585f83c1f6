// Stand-in for com.calverex.smart.p2p.callback.IHttpProxyResultCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.callback;

public interface IHttpProxyResultCallback {
    void onSuccess(String result);
    void onError(int code, String error);
}
