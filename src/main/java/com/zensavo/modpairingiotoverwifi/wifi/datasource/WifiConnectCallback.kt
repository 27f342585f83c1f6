/*
 * Handles the result of a specifier-based wifi request on Android 12 and later, where the location
 * flag lets NetworkCapabilities carry the WifiInfo with its SSID. onAvailable binds the process to
 * the granted network. Each capabilities report is then checked against the requested Ssid: a
 * match is stored in the data source's currentConnection and emitted, while a mismatch releases
 * the source and fails the Single. onUnavailable also releases and fails, whereas onLost only
 * releases and leaves the emitter untouched.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid.Known
import io.reactivex.SingleEmitter
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class WifiConnectCallback constructor(
    private val source: PairingIotWifiLocalDataSource,
    private val emitter: SingleEmitter<Known>,
    private val ssid: Ssid,
    private val ref: Ref.ObjectRef<NetworkCallback>
) : NetworkCallback(NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
    override fun onAvailable(network: Network) {
        Timber.d("ConnectivityManager.NetworkCallback - onAvailable")
        source.connectivityManager?.bindProcessToNetwork(network)
    }

    override fun onCapabilitiesChanged(net: Network, netCaps: NetworkCapabilities) {
        super.onCapabilitiesChanged(net, netCaps)
        val wifiInfo: WifiInfo? = netCaps.transportInfo as? WifiInfo?
        Timber.d("ConnectivityManager.NetworkCallback # onCapabilitiesChanged $wifiInfo")
        val known = source.matchKnownSsid(ssid, wifiInfo)
        if (known != null) {
            // Stores this request's own callback, taken from the shared holder, so a later release
            // unregisters it.
            source.currentConnection = PairingIotWifiLocalDataSource.CurrentWifiConnection(
                networkCallback = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property networkCallback has not been initialized"),
                wifiInfo = wifiInfo
            )
            emitter.successSingleIfActive(known)
        } else {
            // Before failing, clears any connection stored by an earlier matching report.
            source.release()
            emitter.errorSingleIfActive(Throwable("ConnectivityManager.NetworkCallback onAvailable : WIFI Connection OK, but not the good one"))
        }
    }


    override fun onLost(network: Network) {
        super.onLost(network)
        Timber.d("ConnectivityManager.NetworkCallback - onLost")
        // Clearing the held connection drops the cached WifiInfo, so the next getCurrentSsid asks
        // the system again.
        source.release()
    }

    override fun onUnavailable() {
        Timber.d("ConnectivityManager.NetworkCallback - onUnavailable")
        source.release()
        // Android reports this when the request cannot be met, for example when the network is not
        // found.
        emitter.errorSingleIfActive(Throwable("ConnectivityManager.NetworkCallback onUnavailable : WIFI network can't be found or is unreachable, etc..."))
    }
}
