// Stand-in for com.calverex.smart.android.network.quic.request.QuicRequestFinishedInfo, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.quic.request;

public class QuicRequestFinishedInfo {
    public Object metrics;
    public Object url;
    public Object finishedReason;
    public Object exception;
    public Object protocol;
}
