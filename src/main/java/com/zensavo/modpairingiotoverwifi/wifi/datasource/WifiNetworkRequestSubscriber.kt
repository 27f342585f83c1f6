/*
 * Starts a Wi-Fi network request for a pairing SSID and records its callback. subscribe picks a
 * callback type by Android version and writes it into the shared holder. It then builds a
 * specifier from the SSID and optional passphrase, requests a Wi-Fi network without the internet
 * capability, and saves the callback as the data source's current connection.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.PatternMatcher

import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class WifiNetworkRequestSubscriber(
    val networkCallbackRef: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>,
    val ssid: Ssid,
    val password: String?,
    val dataSource: PairingIotWifiLocalDataSource
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // subscribe never signals the emitter itself. The emitter is handed to the callback
            // instead.
            networkCallbackRef.element = ConnectWifiNetworkCallback(dataSource, emitter, ssid, networkCallbackRef)
        } else {
            networkCallbackRef.element = ConnectWifiNetworkCallbackLegacy(dataSource, ssid, emitter)
        }

        val specifierBuilder = WifiSpecifierHelper.createSpecifierBuilder()
        // Known SSIDs match exactly. Partial ones match any SSID that starts with the prefix.
        when(ssid) {
            is Ssid.Known -> WifiSpecifierHelper.applySsid(specifierBuilder, ssid.name)
            is Ssid.Partial -> WifiSpecifierHelper.applySsidPattern(specifierBuilder, PatternMatcher(ssid.prefix, PatternMatcher.PATTERN_PREFIX))
        }

        // A null password and an empty password both leave the specifier without a passphrase.
        if (!password.isNullOrEmpty()) {
            WifiSpecifierHelper.applyWpa2Passphrase(specifierBuilder, password)
        }

        val build: NetworkRequest =
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifierBuilder.build())
                .build()
        // The timeout is 120 s converted to 120000 ms. If connectivityManager is null, no request
        // is made, yet the current connection below is still set.
        dataSource.connectivityManager?.requestNetwork(
            build,
            networkCallbackRef.element ?: throw UninitializedPropertyAccessException("lateinit property networkCallback has not been initialized"),
            TimeUnit.SECONDS.toMillis(120L).toInt()
        )
        dataSource.currentWifiConnection = PairingIotWifiLocalDataSource.CurrentWifiConnection(
            networkCallbackRef.element ?: throw UninitializedPropertyAccessException("lateinit property networkCallback has not been initialized"),
            null
        )
    }
}
