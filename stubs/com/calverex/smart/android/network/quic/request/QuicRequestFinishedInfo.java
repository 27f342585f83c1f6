// Stand-in for com.calverex.smart.android.network.quic.request.QuicRequestFinishedInfo, a class of the cloud IoT SDK (not
// published): Cronet's RequestFinishedInfo copied into the SDK's own form (timings, byte counts, url, reason, error,
// protocol); holds what is set on it.
package com.calverex.smart.android.network.quic.request;

import java.util.Date;

public class QuicRequestFinishedInfo {
    public final Metrics metrics = new Metrics();
    public String url;
    public int finishedReason;
    public Exception exception;
    public String protocol;

    public static class Metrics {
        public Date requestStart;
        public Date dnsStart;
        public Date dnsEnd;
        public Date connectStart;
        public Date connectEnd;
        public Date sslStart;
        public Date sslEnd;
        public Date sendingStart;
        public Date sendingEnd;
        public Date pushStart;
        public Date pushEnd;
        public Date responseStart;
        public Date requestEnd;
        public Long ttfbMs;
        public Long totalTimeMs;
        public Long sentByteCount;
        public Long receivedByteCount;
    }
}
