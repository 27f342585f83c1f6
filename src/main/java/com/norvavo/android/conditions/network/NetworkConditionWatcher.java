package com.norvavo.android.conditions.network;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.norvavo.android.conditions.bluetooth.BluetoothNetworkingCondition;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class NetworkConditionWatcher {
    public final Context context;

    /**
     * Handles connectivity, RSSI and Bluetooth state broadcasts; every handled connectivity or
     * Bluetooth broadcast ends by throwing.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressWarnings("deprecation")
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();

            // A null action would throw here, since equals is called on it.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                JSONObject conditionJson = new JSONObject();
                // A missing extra counts as connected, because the default is false.
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

                if (!noConnectivity) {
                    NetworkingCondition networkingCondition = new NetworkingCondition();
                    JSONObject networkingJson = networkingCondition.json;
                    boolean hasWifiStatePermission =
                            networkingCondition.manifestProvider.hasPermission("android.permission.ACCESS_WIFI_STATE");
                    JSONObject interfacesJson = networkingCondition.interfacesJson;
                    // With both Wi-Fi and network state permissions processing stops here, so the
                    // code below only runs when one is missing.
                    if (hasWifiStatePermission
                            && networkingCondition.manifestProvider.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        throw null;
                    }
                    // This message is logged whenever either permission is missing, not only
                    // ACCESS_WIFI_STATE.
                    LibLog.debug("Permission denied for reading network state (ACCESS_WIFI_STATE)");

                    if (networkingCondition.manifestProvider.hasPermission("android.permission.BLUETOOTH")
                            && networkingCondition.bluetoothAdapter != null) {
                        BluetoothNetworkingCondition btCondition = new BluetoothNetworkingCondition();
                        btCondition.describeAdapter();
                        JsonUtils.putObject(interfacesJson, "bluetooth", btCondition.adapterJson);
                    } else {
                        LibLog.debug("Permission denied for reading Bluetooth (BLUETOOTH)");
                    }

                    if (networkingCondition.manifestProvider.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        throw null;
                    }
                    JsonUtils.putObject(networkingJson, "interfaces", interfacesJson);

                    JsonUtils.putObject(conditionJson, "networking", networkingJson);

                    NetworkInfo connectivityInfo = (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                    // Only a connected network info reaches the branch that throws; otherwise
                    // execution continues to the final throw.
                    if (connectivityInfo != null && connectivityInfo.isConnected()) {
                        throw null;
                    }
                } else {
                    Log.d("NetworkConditionWatcher", "Detected no connectivity.");
                    // No connectivity is reported as an active interface of "none" under
                    // "networking".
                    JSONObject networkConditionJson = new JSONObject();
                    JsonUtils.putString("active-interface", "none", networkConditionJson);
                    JsonUtils.putObject(conditionJson, "networking", networkConditionJson);

                }

                throw null;

            } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                // RSSI changes are ignored
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                BluetoothNetworkingCondition btCondition = new BluetoothNetworkingCondition();
                btCondition.describeAdapter();
                JSONObject conditionJson = new JSONObject();
                JSONObject networkingJson = new JSONObject();
                JsonUtils.putObject(networkingJson, "bluetooth", btCondition.adapterJson);
                JSONObject interfacesJson = new JSONObject();
                // The nesting here is networking, then interfaces, then bluetooth, built from the
                // inside out.
                JsonUtils.putObject(interfacesJson, "interfaces", networkingJson);
                JsonUtils.putObject(conditionJson, "networking", interfacesJson);

                throw null;
            }
        }
    };

    public NetworkConditionWatcher(Context context) {
        this.context = context;
    }
}
