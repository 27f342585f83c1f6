/*
 * Builds a one-shot request for a network whose SSID matches the configured robot prefixes and
 * yields the first sentinel found, or the empty sentinel once three seconds pass. It drops any
 * callback the manager still holds, wires a fresh callback to the manager's context and
 * connectivity service, stores it on the manager, and releases it when the result settles.
 */
package cc.branerex.robartsdk2.internal.http.transport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class NetworkRequestCallable implements Callable {
    public final NetworkTransportManagerImpl manager;

    public NetworkRequestCallable(final NetworkTransportManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final Object call() {
        NetworkRequest request = (new NetworkRequest.Builder()).addTransportType(1).build();
        // Keeps at most one callback registered: a leftover one from an earlier request is
        // unregistered before the new one is created.
        this.manager.releaseNetworkCallback();

        RxNetworkCallback callback = new RxNetworkCallback();
        callback.lastNetwork = "";
        Context context = callback.context = this.manager.context;

        callback.networkProcessor = PublishProcessor.create();
        callback.connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        List prefixes = this.manager.config.getRobotSsidPrefixes();
        callback.allowedSsidPrefixes = new String[prefixes.size()];

        for (int i = 0; i < prefixes.size(); ++i) {
            // The leading quote matches the quoted SSIDs that configured networks report: prefix
            // Robot becomes "Robot and matches "Robot_12".
            callback.allowedSsidPrefixes[i] = "\"" + (String) prefixes.get(i);
        }

        this.manager.networkCallback = callback;
        // Subscribed before requestNetwork so a network reported right away is kept for the
        // returned stream.
        Flowable networks = this.manager.networkCallback.networkProcessor.onBackpressureBuffer()
                .replay().autoConnect(0);
        this.manager.connectivityManager.requestNetwork(request, this.manager.networkCallback);

        return ((networks
                .timeout(3000L, TimeUnit.MILLISECONDS))
                .onErrorResumeNext(new NetworkTimeoutHandler()))
                .firstOrError().doFinally(() -> {
                    // A later request may already have installed its own callback, so this one is
                    // released only while it is still the current one.
                    if (this.manager.networkCallback == callback) {
                        this.manager.releaseNetworkCallback();
                    }
                });
    }
}
