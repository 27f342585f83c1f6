/*
 * Runs the over-Wi-Fi pairing flow. When the activity is constructed it takes the flow's Wi-Fi
 * data source and connectivity receiver from the pairing scope. It listens for Wi-Fi network state
 * changes from onCreate to onDestroy. It then releases the data source and unregisters the
 * receiver before the base teardown runs.
 */
package com.zensavo.modpairingiotoverwifi

import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle

import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver

class PairingIotOverWifiActivity : PairingIotActivity() {
    private val wifiDataSource: PairingIotWifiDataSource = getPairingScope().get()
    private val wifiConnectivityReceiver: WifiConnectivityReceiver = getPairingScope().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(wifiConnectivityReceiver, filter)
    }

    override fun onDestroy() {
        wifiDataSource.release()
        unregisterReceiver(wifiConnectivityReceiver)
        super.onDestroy()
    }
}
