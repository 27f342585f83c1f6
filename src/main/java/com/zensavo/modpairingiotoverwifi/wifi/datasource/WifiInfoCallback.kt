/*
 * Answers a one-off WifiInfo query for currentWifiInfo: every capabilities report resolves its
 * Maybe. It succeeds with the WifiInfo when the link is fully associated and completes empty
 * otherwise; the query's cancellable then unregisters this callback.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import com.zensavo.modcore.extension.rx.completeMaybeIfActive
import com.zensavo.modcore.extension.rx.successMaybeIfActive
import io.reactivex.MaybeEmitter
import timber.log.Timber

internal class WifiInfoCallback(private val emitter: MaybeEmitter<WifiInfo>) :
    NetworkCallback(NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
    override fun onCapabilitiesChanged(net: Network, netCaps: NetworkCapabilities) {
        val wifiInfo: WifiInfo? = netCaps.transportInfo as? WifiInfo?
        Timber.d("ConnectivityManager.WifiInfo # getter Success $wifiInfo")
        // A missing WifiInfo or a link still authenticating counts as no current network, not as
        // an error.
        if (wifiInfo != null && wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            emitter.successMaybeIfActive(wifiInfo)
        } else {
            emitter.completeMaybeIfActive()
        }
    }
}
