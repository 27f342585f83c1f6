package cc.branerex.robartsdk2.internal.http.transport;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.reactivex.processors.PublishProcessor;

import java.util.List;

@TargetApi(21)
class RxNetworkCallback extends ConnectivityManager.NetworkCallback {
    public static final int UNSET = 0;
    /**
     * Emits the network once the process has been bound to it
     */
    public PublishProcessor networkProcessor;
    /**
     * Quoted SSID prefixes of the networks to bind to
     */
    public String[] allowedSsidPrefixes;
    /**
     * Connectivity manager used to bind the process
     */
    public ConnectivityManager connectivityManager;
    /**
     * Context used to look up the wifi manager
     */
    public Context context;
    /**
     * String form of the last available network
     */
    public String lastNetwork;

    public RxNetworkCallback() {
        super();
    }

    /**
     * Called when a new network connection becomes available
     *
     * @param network The acquired network
     */
    @Override
    public final void onAvailable(final Network network) {
        // lastNetwork starts as "" and must be non-null before the first call or this throws.
        boolean firstCallForSameNetwork = lastNetwork.equals(network.toString());

        // The binding is cleared whenever a different network appears, so the process never stays
        // bound to a previous one.
        if (!firstCallForSameNetwork) {
            // Unbind the process from the previous network
            connectivityManager.bindProcessToNetwork(null);
            lastNetwork = network.toString();
        }

        String currentSsid = "";
        // The SSID comes from the saved configuration whose id matches the current connection; if
        // none matches it stays "" and no prefix can match unless one is empty.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();

            if (existingConfigs != null && existingConfigs.size() != 0) {
                for (int count = 0; count < existingConfigs.size(); count++) {
                    if (existingConfigs.get(count).networkId == connectionInfo.getNetworkId()) {
                        currentSsid = existingConfigs.get(count).SSID;

                        break;
                    }
                }
            }
        }

        // Prefixes carry a leading quote because configured SSIDs are stored in quotes, e.g.
        // prefix "Robot" becomes "\"Robot", matching "\"Robot_12\"".
        for (String prefix : allowedSsidPrefixes) {
            if (currentSsid.startsWith(prefix)) {
                // Only a network whose SSID matches an allowed prefix is bound and emitted; others
                // never reach the waiting request, which then times out.
                connectivityManager.bindProcessToNetwork(network);
                NetworkSentinel connection = new NetworkSentinel(network);
                networkProcessor.onNext(connection);

                break;
            }
        }

    }
}
