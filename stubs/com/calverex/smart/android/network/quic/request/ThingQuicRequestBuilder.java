// Stand-in for com.calverex.smart.android.network.quic.request.ThingQuicRequestBuilder, a class of the cloud IoT SDK (not
// published): builds a ThingQuicRequest from what the builder holds (a GET on the calling thread unless set).
package com.calverex.smart.android.network.quic.request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ThingQuicRequestBuilder {
    public static class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] requestData;
        private Executor executor = Runnable::run;

        public ThingQuicRequest build() { return new ThingQuicRequest(url, method, headers, requestData, executor); }
    }
}
