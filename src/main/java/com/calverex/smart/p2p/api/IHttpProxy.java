package com.calverex.smart.p2p.api;

import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;

/**
 * http request from sdk.
 */
public interface IHttpProxy {

    /**
     * Request an HTTP interface.
     * @param url interface address.
     * @param method request method.
     * @param data Request data.
     * @param callback http proxy result callback
     */
    void onHttpRequest(String url, String method, String data, IHttpProxyResultCallback callback);

}
