/*
 * Watches wifi state broadcasts and turns them into a stream of network sentinels for robot
 * networks. The constructor registers a receiver that feeds each broadcast's connection flag and
 * extra info into the wifi state holder; createStateStream maps each emitted flag to a network
 * request, and stopWifiMonitoring unregisters the receiver and completes the flag stream. The
 * network callback field is shared with each request so that at most one callback is registered at
 * a time.
 */
package cc.branerex.robartsdk2.internal.http.transport;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

@TargetApi(21)
public class NetworkTransportManagerImpl implements NetworkTransportManager {

    public final Context context;

    public final RobotInfrastructureConfiguration config;

    /**
     * The connectivity manager of the application context
     */
    public final ConnectivityManager connectivityManager;

    /**
     * The currently registered network callback, released before a new network is requested
     */
    public RxNetworkCallback networkCallback = null;


    public final BranerexWifiStateReceiver wifiStateReceiver;

    public NetworkTransportManagerImpl(final Context context, final RobotInfrastructureConfiguration config) {
        super();
        this.context = context;
        this.config = config;

        boolean isActivity = context instanceof Activity;
        // Taken from the application context; requests register their callbacks through this same
        // manager and releaseNetworkCallback unregisters them here.
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiStateReceiver = new BranerexWifiStateReceiver(context);

        if (wifiStateReceiver.registered) {
            return;
        }

        wifiStateReceiver.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo networkInfo = intent.
                        getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                networkInfo.isConnected();
                networkInfo.getExtraInfo();
                wifiStateReceiver.setState(networkInfo.isConnected(), networkInfo.getExtraInfo());
            }
        };

        // Registered on the given context, which stopWifiMonitoring later uses to unregister it.
        context.registerReceiver(wifiStateReceiver.receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        wifiStateReceiver.registered = true;
    }

    public final void stopWifiMonitoring() {
        if (wifiStateReceiver == null) {
            return;
        }


        if (wifiStateReceiver.context != null && wifiStateReceiver.registered) {
            // Cleared before unregistering so a second call skips the unregister.
            wifiStateReceiver.registered = false;
            wifiStateReceiver.context.unregisterReceiver(wifiStateReceiver.receiver);
        }

        if (wifiStateReceiver.stateProcessor != null) {
            // Completing the flag stream ends any stream from createStateStream once its pending
            // request finishes.
            wifiStateReceiver.stateProcessor.onComplete();
        }
    }

    /**
     * Maps wifi state changes to the requested network, or {@link NetworkSentinel#EMPTY} when disconnected
     */
    public final Flowable<NetworkSentinel> createStateStream() {
        final Consumer<Subscription> subDebugTag = new DebugLogConsumer(2);
        final Consumer<Boolean> onNextDebugTag = new DebugLogConsumer(3);
        final NetworkStateMapper networkMapper = new NetworkStateMapper(this);

        // Flags are buffered and handled in order; each true flag waits for the previous request
        // to settle, which the three-second timeout bounds, before a new request starts.
        return wifiStateReceiver.stateProcessor.onBackpressureBuffer()
                .doOnSubscribe(subDebugTag)
                .doOnNext(onNextDebugTag)
                .concatMap(networkMapper, 2);
    }

    /**
     * Unregisters the current network callback, if any
     */
    public final void releaseNetworkCallback() {
        final RxNetworkCallback callback = networkCallback;

        if (callback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (Exception e) {
                // The callback may already be unregistered
            } finally {
                // Cleared even when unregistering throws, so the next request starts without a
                // stale callback.
                networkCallback = null;
            }
        }
    }
}
