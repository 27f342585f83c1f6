/*
 * Turns Wi-Fi broadcasts into two listener callbacks, one when Wi-Fi is switched on or off and one
 * when a different network becomes connected. Each broadcast compares the manager's enabled flag
 * with the last one seen and logs the detailed network state only when it changes. It reports a
 * connection only when the network info says connected, Wi-Fi is enabled and the supplicant state
 * is COMPLETED. A copy-on-write list lets listeners be added or removed while a broadcast iterates
 * it.
 */
package com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager

import java.util.concurrent.CopyOnWriteArrayList

import timber.log.Timber

class WifiConnectivityReceiver(private val wifiManager: WifiManager?) : BroadcastReceiver() {


    /**
     * SSID last reported, with quotes stripped; it is null when not connected, so rejoining the
     * same network after a drop is reported again.
     */
    private var connectedSsid: String? = null

    private var lastDetailedState: NetworkInfo.DetailedState? = null


    val listeners = CopyOnWriteArrayList<OnWifiStateChangedListener>()

    /**
     * Seeded at construction, so the first broadcast notifies only if the state differs from this;
     * with no manager it stays false.
     */
    private var wifiEnabled = wifiManager?.isWifiEnabled ?: false


    override fun onReceive(context: Context, intent: Intent) {
        val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)

        // Check wifi enabled change
        val enabled = wifiManager?.isWifiEnabled ?: false
        if (enabled != wifiEnabled) {
            wifiEnabled = enabled
            Timber.d("Wifi enabled change : %s", enabled.toString())

            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onWifiEnabledChanged(wifiEnabled)
                }
            }
        }

        val wifiInfo = wifiManager?.connectionInfo

        // Log network state
        if (info != null) {
            val ssid = wifiInfo?.ssid ?: ""
            val state = info.detailedState
            if (state != lastDetailedState) {
                Timber.d("Network info for ssid \"%s\" : %s", ssid, state)
                lastDetailedState = state
            }
        }
        // Check wifi connected network
        if (info != null && info.isConnected && wifiEnabled && wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
            // WifiManager wraps readable SSIDs in double quotes, so "\"Home\"" becomes Home.
            val ssid = wifiInfo?.ssid?.removeSurrounding("\"")
            if (ssid != connectedSsid) {
                connectedSsid = ssid
                if (connectedSsid != null) {
                    Timber.d("New wifi connected network ssid : %s", connectedSsid)

                    if (listeners.isNotEmpty()) {
                        for (listener in listeners) {
                            listener.onWifiConnected(connectedSsid!!)
                        }
                    }
                }
            }
        } else {
            // Any broadcast that fails the connection check clears the SSID.
            connectedSsid = null
        }
    }

    fun addListener(listener: OnWifiStateChangedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnWifiStateChangedListener) {
        listeners.remove(listener)
    }

    interface OnWifiStateChangedListener {
        fun onWifiConnected(ssid: String)

        fun onWifiEnabledChanged(enabled: Boolean)
    }
}
