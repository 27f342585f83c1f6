/*
 * Watches Wi-Fi connection events from the data source's WifiConnectivityReceiver and ends a
 * pending connect Completable when the reported SSID matches. The listener removes itself before
 * completing, so a later connection to the same network cannot signal the emitter again.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver

import io.reactivex.CompletableEmitter

// Completes the emitter once the target network is connected
@Suppress("DEPRECATION")
internal class ConnectToWifiStateListener(
    private val targetSsid: String,
    private val dataSource: PairingIotWifiLegacyDataSource,
    private val emitter: CompletableEmitter
) : WifiConnectivityReceiver.OnWifiStateChangedListener {

    override fun onWifiConnected(ssid: String) {
        // This is an exact string match with no prefix rule, so the receiver must report names in
        // the same form as targetSsid.
        if (ssid == targetSsid) {
            dataSource.wifiConnectivityReceiver.removeListener(this)
            emitter.completeCompletableIfActive()
        }
    }

    override fun onWifiEnabledChanged(enabled: Boolean) {
        // Nothing
    }
}
