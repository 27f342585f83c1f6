/*
 * Wraps one shared Cronet engine for QUIC requests. The constructor asks CronetInstaller to
 * install the provider. initEngine stores the context, host, DNS and pins, then getQuicEngine
 * builds the engine once under the class lock, with QUIC, an in-memory cache, public-key pins and
 * resolver rules taken from a DNS lookup. enable caches whether an enabled non-fallback provider
 * exists, and every public entry point checks it first. clear shuts the engine down on a
 * background executor and resets that cache, so the next call re-detects providers and rebuilds
 * the engine from the stored settings.
 */
package com.calverex.smart.android.network.quic;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.quic.request.QuicRequestFinishedInfo;
import com.calverex.smart.android.network.quic.request.QuicRequestFinishedListener;
import com.calverex.smart.android.network.quic.request.ThingQuicRequest;
import com.calverex.smart.android.network.quic.request.ThingQuicRequestBuilder;

import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.Dns;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetProvider;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataProviders;
import org.chromium.net.UrlRequest;

public class ThingSmartQuicManager implements IThingSmartQuicManager {
    private static volatile ThingSmartQuicManager quicManager;
    /**
     * Static and shared by every instance, while the settings used to build it are per-instance
     * fields.
     */
    private static volatile ExperimentalCronetEngine cronetEngine;
    private final static Set<QuicRequestFinishedListener> requestFinishedListeners = new HashSet<>();
    private final static String TAG = "Business Cronet Manager ";
    private Context context;
    private String host;
    private Dns dns;
    private List<PublicKeyPinInfo> pinInfos;
    /**
     * Read by enable outside the lock; only the synchronized block decides the value.
     */
    private int isProviderFound = -1; // 1 true, 0 false, -1 unknown

    public ThingSmartQuicManager() {
        CronetInstaller.installProvider(ThingUtil.getSystemApp());
    }

    /**
     * Adds one pin set per entry; null or empty lists add nothing.
     */
    private void configSSLPinning(ExperimentalCronetEngine.Builder builder) {
        if (pinInfos == null || pinInfos.isEmpty()) {
            return;
        }
        for (PublicKeyPinInfo info : pinInfos) {
            builder.addPublicKeyPins(info.hostName, info.pinsSha256, info.includeSubdomains, info.expirationDate);
        }
    }

    /**
     * Marks host as QUIC on port 443, then maps it to the looked-up addresses. For two addresses
     * the rule string is "MAP host ip1,MAP host ip2," with a trailing comma, nested as
     * HostResolverRules.host_resolver_rules. Any exception, such as from a null dns, is logged and
     * leaves no resolver rules, while the QUIC hint stays.
     */
    private void configDNS(ExperimentalCronetEngine.Builder builder) {
        try {
            builder.addQuicHint(host, 443, 443);
            List<InetAddress> addresses = dns.lookup(host);
            if (!addresses.isEmpty()) {
                StringBuilder rules = new StringBuilder();
                for (InetAddress hostName : addresses) {
                    rules.append("MAP ");
                    rules.append(host);
                    rules.append(" ");
                    rules.append(hostName.getHostAddress());
                    rules.append(",");
                }
                JSONObject resolverRules = new JSONObject(false);
                resolverRules.put("host_resolver_rules", rules.toString());
                JSONObject experimentalOptions = new JSONObject(false);
                experimentalOptions.put("HostResolverRules", resolverRules);
                L.d(TAG, "experimentalOptions " + experimentalOptions);
                builder.setExperimentalOptions(experimentalOptions.toJSONString());
            }
        } catch (Exception e) {
            L.w(TAG, "cronet set dns error", e);
        }
    }

    public static ThingSmartQuicManager getInstance() {
        if (quicManager == null) {
            synchronized (ThingSmartQuicManager.class) {
                if (quicManager == null) {
                    quicManager = new ThingSmartQuicManager();
                }
            }
        }
        return quicManager;
    }

    /**
     * Returns null without a provider. Otherwise it builds the engine at most once between clear
     * calls, from fields that initEngine must set first.
     */
    private ExperimentalCronetEngine getQuicEngine() {
        if (!enable(context)) {
            return null;
        }
        if (cronetEngine == null) {
            synchronized (ThingSmartQuicManager.class) {
                if (cronetEngine == null) {
                    ExperimentalCronetEngine.Builder cronetEngineBuilder = new ExperimentalCronetEngine.Builder(context);
                    // 10 * 1024 gives an in-memory HTTP cache of 10240 bytes.
                    cronetEngineBuilder.enableHttpCache(CronetEngine.Builder.HTTP_CACHE_IN_MEMORY, 10 * 1024).enableQuic(true);
                    configSSLPinning(cronetEngineBuilder);
                    configDNS(cronetEngineBuilder);
                    cronetEngine = cronetEngineBuilder.build();
                }
            }
        }
        return cronetEngine;
    }

    @Override
    public void addRequestFinishedListener(Executor executor, QuicRequestFinishedListener listener) {
        if (!enable(context)) {
            return;
        }
        // Registers a fresh wrapper each call; each wrapper unregisters itself when it fires.
        getQuicEngine().addRequestFinishedListener(new RequestFinishedListener(executor, listener));
    }

    @Override
    public void clear() {
        if (cronetEngine != null) {
            synchronized (ThingSmartQuicManager.class) {
                if (cronetEngine != null) {
                    // The old engine is held in an array so the background task can shut it down
                    // while the field is nulled at once; later callers then build a new engine.
                    final ExperimentalCronetEngine[] oldEngine = {cronetEngine};
                    ThingExecutor.getInstance().getThingExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                oldEngine[0].shutdown();
                                oldEngine[0] = null;
                            } catch (Throwable e) {
                                L.w(TAG, "cronet engine shutdown error", e);
                            }
                        }
                    });
                    cronetEngine = null;
                }
            }
        }
        // Reset even when no engine existed, so the next enable rescans providers.
        isProviderFound = -1;
    }

    @Override
    public boolean enable(Context context) {
        if (isProviderFound > 0) {
            return true;
        }
        if (isProviderFound == 0) {
            return false;
        }

        synchronized (ThingSmartQuicManager.class) {
            if (isProviderFound > -1) {
                return enable(context);
            }
            boolean found = false;
            for (CronetProvider provider : CronetProvider.getAllProviders(context)) {
                // A device whose only enabled provider is the fallback one counts as not found, so
                // requests downgrade.
                if (provider.isEnabled() && !provider.getName().equals(CronetProvider.PROVIDER_NAME_FALLBACK))  {
                    found = true;
                }
            }
            isProviderFound = found ? 1 : 0;
        }
        return enable(context);
    }

    @Override
    public boolean initEngine(Context context, String host, Dns dns, List<PublicKeyPinInfo> pinInfos) {
        this.context = context;
        this.host = host;
        this.dns = dns;
        this.pinInfos = pinInfos;
        // If an engine already exists, the new host, dns and pins are stored but not applied until
        // clear.
        return getQuicEngine() != null;
    }

    @Override
    public URLConnection openConnection(URL url) throws java.io.IOException {
        if (!enable(context)) {
            return null;
        }
        return getQuicEngine().openConnection(url);
    }

    @Override
    public void request(ThingQuicRequestBuilder.Builder builder, SimpleResponseCallback callback) {
        // Without a provider, nothing is sent and a non-null callback is told to downgrade to
        // OkHttp.
        if (!enable(context)) {
            if (callback != null) {
                callback.downgradeToOkhttp();
            }
            return;
        }
        ThingQuicRequest thingQuicRequest = builder.build();

        byte[] requestData = thingQuicRequest.getRequestData();
        UploadDataProvider uploadDataProvider = null;
        if (requestData != null) {
            uploadDataProvider = UploadDataProviders.create(requestData);
        }

        Executor executor = thingQuicRequest.getExecutor();
        UrlRequest.Builder requestBuilder = getQuicEngine().newUrlRequestBuilder(thingQuicRequest.getUrl(), new SimpleUrlRequestCallback(context, callback), executor);
        // add headers
        if (thingQuicRequest.getHeaders() != null && thingQuicRequest.getHeaders().size() > 0) {
            for (Map.Entry<String, String> entry : thingQuicRequest.getHeaders().entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        requestBuilder.setHttpMethod(thingQuicRequest.getMethod());

        // Any body gets a form-urlencoded Content-Type after the caller's headers and is read on
        // the same executor as the response callback.
        if (uploadDataProvider != null) {
            requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestBuilder.setUploadDataProvider(uploadDataProvider, executor);
        }
        requestBuilder.build().start();
    }

    /**
     * Converts Cronet finish events into QuicRequestFinishedInfo; the executor given is the one
     * Cronet delivers events on.
     */
    public static class RequestFinishedListener extends RequestFinishedInfo.Listener {
        private final QuicRequestFinishedListener listener;

        public RequestFinishedListener(Executor executor, QuicRequestFinishedListener listener) {
            super(executor);
            this.listener = listener;
        }

        @Override
        public void onRequestFinished(RequestFinishedInfo requestInfo) {
            try {
                // Reads the static field once so a concurrent clear can't null it between check
                // and use, then unregisters this listener from that engine.
                ExperimentalCronetEngine currentEngine = cronetEngine;
                if (currentEngine!= null) {
                    currentEngine.removeRequestFinishedListener(this);
                }
                // Copies every metric into the library's own type; protocol stays unset when
                // Cronet reports no response info.
                QuicRequestFinishedInfo info = new QuicRequestFinishedInfo();
                RequestFinishedInfo.Metrics metrics = requestInfo.getMetrics();
                info.metrics.requestStart = metrics.getRequestStart();
                info.metrics.dnsStart = metrics.getDnsStart();
                info.metrics.dnsEnd = metrics.getDnsEnd();
                info.metrics.connectStart = metrics.getConnectStart();
                info.metrics.connectEnd = metrics.getConnectEnd();
                info.metrics.sslStart = metrics.getSslStart();
                info.metrics.sslEnd = metrics.getSslEnd();
                info.metrics.sendingStart = metrics.getSendingStart();
                info.metrics.sendingEnd = metrics.getSendingEnd();
                info.metrics.pushStart = metrics.getPushStart();
                info.metrics.pushEnd = metrics.getPushEnd();
                info.metrics.responseStart = metrics.getResponseStart();
                info.metrics.requestEnd = metrics.getRequestEnd();
                info.metrics.ttfbMs = metrics.getTtfbMs();
                info.metrics.totalTimeMs = metrics.getTotalTimeMs();
                info.metrics.sentByteCount = metrics.getSentByteCount();
                info.metrics.receivedByteCount = metrics.getReceivedByteCount();
                info.url = requestInfo.getUrl();
                info.finishedReason = requestInfo.getFinishedReason();
                info.exception = requestInfo.getException();
                if (requestInfo.getResponseInfo() != null) {
                    info.protocol = requestInfo.getResponseInfo().getNegotiatedProtocol();
                }
                // Any exception, including one thrown by the listener, is swallowed here.
                listener.onRequestFinished(info);

            } catch (Exception e) {

            }
        }
    }
}
