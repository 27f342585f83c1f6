/*
 * Holds module configuration in final fields copied from a GenericBuilder. The builder takes the
 * four required strings in its constructor. Its public mutable fields eventCollector, retryCount
 * and httpClient can be set afterwards. The GSModuleConfig constructor then copies all seven
 * values. Builder is the concrete subclass used to create one.
 */
package com.zensavo.modcore;

import com.zensavo.modeventcollector.GSEventCollector;

import okhttp3.OkHttpClient;

public class GSModuleConfig {

    public final String apiKey;
    public final String apiSecret;
    public final String environment;
    public final String baseUrl;
    public final GSEventCollector eventCollector;
    public final int retryCount;
    public final OkHttpClient httpClient;

    public GSModuleConfig(GenericBuilder builder) {
        apiKey = builder.apiKey;
        apiSecret = builder.apiSecret;
        environment = builder.environment;
        baseUrl = builder.baseUrl;
        eventCollector = builder.eventCollector;
        retryCount = builder.retryCount;
        httpClient = builder.httpClient;
    }


    public static class Builder extends GenericBuilder<Builder> {

        public Builder(String apiKey, String apiSecret, String
                environment, String baseUrl) {
            super(apiKey, apiSecret, environment, baseUrl);
        }

    }

    /**
     * The self-referencing type parameter T lets subclasses name their own type; no member here
     * uses it.
     */
    public static abstract class GenericBuilder<T extends GenericBuilder<T>> { //NOSONAR

        public final String apiKey;
        public final String apiSecret;
        public final String environment;
        public final String baseUrl;
        public GSEventCollector eventCollector;
        /**
         * Defaults to zero when not set, while eventCollector and httpClient stay null unless
         * assigned.
         */
        public int retryCount = 0;
        public OkHttpClient httpClient;

        public GenericBuilder(String apiKey, String apiSecret,
                String environment, String baseUrl) {
            this.apiKey = apiKey;
            this.apiSecret = apiSecret;
            this.environment = environment;
            this.baseUrl = baseUrl;
        }

    }
}
