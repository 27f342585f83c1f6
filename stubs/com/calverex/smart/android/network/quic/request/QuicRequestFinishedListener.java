// Stand-in for com.calverex.smart.android.network.quic.request.QuicRequestFinishedListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.quic.request;

public interface QuicRequestFinishedListener {
    default void onRequestFinished(com.calverex.smart.android.network.quic.request.QuicRequestFinishedInfo info) {  }
}
