// Stand-in for com.calverex.smart.android.network.quic.request.ThingQuicRequest, a class of the cloud IoT SDK (not published):
// one QUIC request (url, method, headers, body, the executor its callbacks run on), as its builder makes it.
package com.calverex.smart.android.network.quic.request;

import java.util.Map;
import java.util.concurrent.Executor;

public class ThingQuicRequest {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final byte[] requestData;
    private final Executor executor;

    ThingQuicRequest(String url, String method, Map<String, String> headers, byte[] requestData, Executor executor) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.requestData = requestData;
        this.executor = executor;
    }

    public byte[] getRequestData() { return requestData; }
    public Executor getExecutor() { return executor; }
    public String getUrl() { return url; }
    public Map<String, String> getHeaders() { return headers; }
    public String getMethod() { return method; }
}
