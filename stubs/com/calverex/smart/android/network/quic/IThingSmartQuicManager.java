// Stand-in for com.calverex.smart.android.network.quic.IThingSmartQuicManager, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.quic;

public interface IThingSmartQuicManager {
    void addRequestFinishedListener(java.util.concurrent.Executor p0, com.calverex.smart.android.network.quic.request.QuicRequestFinishedListener p1);
    void clear();
    boolean enable(android.content.Context p0);
    boolean initEngine(android.content.Context p0, String p1, okhttp3.Dns p2, java.util.List<PublicKeyPinInfo> p3);
    java.net.URLConnection openConnection(java.net.URL p0) throws java.io.IOException;
    void request(com.calverex.smart.android.network.quic.request.ThingQuicRequestBuilder.Builder p0, SimpleResponseCallback p1);
}
