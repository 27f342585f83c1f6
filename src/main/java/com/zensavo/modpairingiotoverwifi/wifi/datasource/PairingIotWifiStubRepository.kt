/*
 * Stands in for the wifi data source with fixed answers. The connection and password calls report
 * a network named STUB_HOME_NETWORK, and connectToSsid never finishes. The status, enable,
 * disconnect and SSID calls read or drive the supplied WifiManager.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.annotation.SuppressLint
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid.Known
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Stub wifi data source returning fixed values.
 */
class PairingIotWifiStubRepository constructor(
    val wifiManager: WifiManager?
) : PairingIotWifiDataSource {
    override fun sendSsid(ssid: String): Completable = Completable.complete()

    /**
     * True only when wifi is on and WifiManager reports an associated network, since a networkId
     * of -1 means none.
     */
    override fun isWifiEnabled(): Boolean =
        wifiManager?.isWifiEnabled == true && wifiManager.connectionInfo.networkId != -1

    override fun connectToNetwork(ssid: String): Completable = Completable.complete()

    override fun isScanning(): Boolean = wifiManager?.isWifiEnabled ?: false

    override fun disconnect(): Completable = Completable.create { emitter ->
        @Suppress("DEPRECATION")
        wifiManager?.disconnect()
        emitter.onComplete()
    }

    override fun enableWifi() {
        wifiManager?.isWifiEnabled = true
    }

    override fun reconnect(): Completable {
        return Completable.complete()
    }

    override val connectedSsid: Maybe<Ssid>
        get() = Maybe.just(Known("STUB_HOME_NETWORK"))

    override fun connectToSsid(hotspotSsid: Ssid): Completable {
        return Completable.create {
            // The emitter is left pending: the stub never completes this connection
        }
    }

    override fun release() = Unit

    override fun getCurrentSsid(): Maybe<String> {
            // From Android 11 on, a fresh empty WifiInfo is built instead of reading the device's
            // connection.
            val wifiInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WifiInfo.Builder()
                    .build()
            } else {
                wifiManager?.connectionInfo
            }
            // fromCallable turns a null SSID into an empty Maybe. removeSurrounding strips quotes
            // only when they sit at both ends, so "\"HOME\"" gives HOME and HOME stays HOME.
            return Maybe.fromCallable { wifiInfo?.ssid?.removeSurrounding("\"") }
        }

    @SuppressLint("NewApi")
    override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> {
        return Single.just(Known("STUB_HOME_NETWORK"))
    }
}
