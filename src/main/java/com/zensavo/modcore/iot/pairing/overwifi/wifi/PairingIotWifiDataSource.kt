package com.zensavo.modcore.iot.pairing.overwifi.wifi

import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A contract for Wi-Fi interactions required by the pairing process.
 */
interface PairingIotWifiDataSource {

    /**
     * Returns true if the Wi-Fi is enabled.
     */
    fun isWifiEnabled(): Boolean

    /**
     * Enables Wi-Fi if it was disabled.
     */
    fun enableWifi()

    /**
     * Returns true if a Wi-Fi scan is ongoing.
     */
    fun isScanning(): Boolean

    /**
     * Returns the current SSID of the Wi-Fi connection.
     */
    fun getCurrentSsid(): Maybe<String>

    /**
     * Resolves the current SSID of the Wi-Fi connection as a [Ssid].
     */
    fun resolveCurrentSsid(): Maybe<Ssid> = getCurrentSsid().flatMap { name -> Maybe.just<Ssid>(Ssid.Known(name)) }

    /**
     * Observe currently connected SSID to Wi-Fi manager.
     */
    val connectedSsid: Maybe<Ssid>

    /**
     * Causes the network Wi-Fi device to switch to the SSID with the specified [name].
     */
    fun connectToNetwork(name: String): Completable

    /**
     * Connect to given [ssid] without password.
     */
    fun connectToSsid(ssid: Ssid): Completable

    /**
     * Connect to target [ssid] with [password].
     */
    fun connectWithPassword(ssid: Ssid, password: String): Single<Any>

    /**
     * Sends [ssid] to connected device.
     */
    fun sendSsid(ssid: String): Completable

    /**
     * The network Wi-Fi device will disconnect, and stop discovering.
     */
    fun disconnect(): Completable

    /**
     * Reconnects the network Wi-Fi device to its previous SSID.
     */
    fun reconnect(): Completable

    /**
     * Unregisters [BroadcastReceiver]s used by this data source and gracefully disconnects if needed.
     */
    fun release()
}
