/*
 * Handles the same specifier request on Android versions before 12, deciding as soon as the
 * network becomes available. It binds the process, then checks WifiManager's connection info
 * against the requested Ssid. On a match it emits the Known; on a mismatch it releases the source
 * and fails. An unavailable network also releases and fails the Single, and loss of the network is
 * not handled here.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid.Known
import io.reactivex.SingleEmitter
import timber.log.Timber

/**
 * Before Android 12, transportInfo lacks the SSID, so it is read from WifiManager after binding.
 * currentConnection is never filled here, so getCurrentSsid always does a fresh lookup.
 */
internal class WifiFallbackCallback constructor(
    private val source: PairingIotWifiLocalDataSource,
    private val ssid: Ssid,
    private val emitter: SingleEmitter<Known>
) : NetworkCallback() {
    override fun onAvailable(network: Network) {
        Timber.d("ConnectivityManager.NetworkCallback - onAvailable")
        // Binds before checking, so once the Single succeeds the app's sockets already use the
        // granted network.
        source.connectivityManager?.bindProcessToNetwork(network)
        // Passing null makes matchKnownSsid read WifiManager, since this callback receives no
        // WifiInfo.
        val known = source.matchKnownSsid(ssid, null)
        if (known != null) {
            emitter.successSingleIfActive(known)
        } else {
            source.release()
            emitter.errorSingleIfActive(Throwable("ConnectivityManager.NetworkCallback onAvailable : WIFI Connection OK, but not the good one"))
        }

    }

    override fun onUnavailable() {
        Timber.d("ConnectivityManager.NetworkCallback - onUnavailable")
        source.release()
        emitter.errorSingleIfActive(Throwable("ConnectivityManager.NetworkCallback onUnavailable : WIFI network can't be found or is unreachable, etc..."))
    }
}
