/*
 * Waits for the Wi-Fi radio to be switched on and then ends the pending Completable. It is
 * registered by connectWifiTask just before the radio is enabled, and it removes itself on the
 * first enabled event.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver

import io.reactivex.CompletableEmitter

// Completes the emitter once the Wi-Fi is turned on
@Suppress("DEPRECATION")
internal class EnableWifiStateListener(
    private val dataSource: PairingIotWifiLegacyDataSource,
    private val emitter: CompletableEmitter?
) : WifiConnectivityReceiver.OnWifiStateChangedListener {

    override fun onWifiConnected(ssid: String) {
    }

    override fun onWifiEnabledChanged(enabled: Boolean) {
        // Only enabled=true counts. A disable event leaves the listener registered and the emitter
        // pending.
        if (enabled) {
            dataSource.wifiConnectivityReceiver.removeListener(this)
            emitter!!.completeCompletableIfActive()
        }
    }
}
