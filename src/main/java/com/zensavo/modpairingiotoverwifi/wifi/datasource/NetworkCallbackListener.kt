/*
 * A Wi-Fi network callback that PairingIotWifiLegacyDataSource.registerNetworkCallback creates and
 * installs. When a matching network appears, it binds the whole process to it, so later sockets
 * use that Wi-Fi network even without internet. When no network is found, it fails the pending
 * Completable. The data source's release undoes the binding and unregisters the callback.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.net.ConnectivityManager
import android.net.Network

import com.zensavo.modcore.extension.rx.errorCompletableIfActive

import io.reactivex.CompletableEmitter

import timber.log.Timber

internal class NetworkCallbackListener(
    private val dataSource: PairingIotWifiLegacyDataSource,
    private val emitter: CompletableEmitter?
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Timber.d("ConnectivityManager.NetworkCallback - onAvailable")
        // If connectivityManager is null, nothing is bound and only the log lines appear.
        dataSource.connectivityManager?.bindProcessToNetwork(network)
        Timber.d("ConnectivityManager.NetworkCallback - bindProcessToNetwork")
    }

    override fun onUnavailable() {
        Timber.e("ConnectivityManager.NetworkCallback - onUnavailable")
        val message =
            "ConnectivityManager.NetworkCallback onUnavailable" +
                " : WIFI network can't be found or is unreachable, etc..."
        // With a null emitter the failure is only logged.
        emitter?.errorCompletableIfActive(Throwable(message))
    }
}
