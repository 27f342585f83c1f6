// Stand-in for com.calverex.smart.android.network.quic.IThingSmartQuicManager, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.quic;

public interface IThingSmartQuicManager {
    void addRequestFinishedListener(java.util.concurrent.Executor executor, com.calverex.smart.android.network.quic.request.QuicRequestFinishedListener listener);
    void clear();
    boolean enable(android.content.Context context);
    boolean initEngine(android.content.Context context, String host, okhttp3.Dns dns, java.util.List<PublicKeyPinInfo> pinInfos);
    java.net.URLConnection openConnection(java.net.URL url) throws java.io.IOException;
    void request(com.calverex.smart.android.network.quic.request.ThingQuicRequestBuilder.Builder builder, SimpleResponseCallback callback);
}
