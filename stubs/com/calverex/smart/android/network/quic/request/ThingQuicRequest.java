// Stand-in for com.calverex.smart.android.network.quic.request.ThingQuicRequest, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.quic.request;

public class ThingQuicRequest {
    public byte[] getRequestData() { return null; }
    public java.util.concurrent.Executor getExecutor() { return null; }
    public org.chromium.net.UrlRequest.Builder getUrl() { return null; }
    public Object getHeaders() { return null; }
    public String getMethod() { return null; }
}
