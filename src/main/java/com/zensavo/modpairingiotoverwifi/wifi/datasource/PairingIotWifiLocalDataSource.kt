/*
 * Implements the wifi data source for pairing an IoT device. It uses ConnectivityManager to
 * request a peer-to-peer wifi network and to read which SSID the phone is on. connectWithPassword
 * first checks whether the phone already sits on a matching network. If not, it builds a
 * WifiNetworkSpecifier request whose callback binds the process to the network and stores it in
 * currentConnection. That field is the shared state: getCurrentSsid reads its cached WifiInfo
 * before asking the system, and release unregisters its callback and clears it, while actions
 * Android 10 and later deny to apps are logged no-ops.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid.Known
import com.zensavo.modcore.iot.pairing.overwifi.model.matchesSsid
import com.zensavo.modcore.iot.pairing.overwifi.model.stripQuotes
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import timber.log.Timber

class PairingIotWifiLocalDataSource constructor(
    val context: Context,
    environmentInterface: EnvironmentInterface,
    val wifiManager: WifiManager?,
    val connectivityManager: ConnectivityManager?
) : PairingIotWifiDataSource {
    /**
     * Pairs the callback that must later be unregistered with the WifiInfo it reported, so release
     * clears both together.
     */
    data class CurrentWifiConnection(
        val networkCallback: NetworkCallback,
        val wifiInfo: WifiInfo?
    )

    /**
     * Set only by WifiConnectCallback after a match and cleared by release; null means no request
     * from this class is holding a network.
     */
    var currentConnection: CurrentWifiConnection? = null

    /**
     * Targets the environment's country, or a fixed default string when that is null.
     */
    val internetReceiver: InternetConnectivityReceiver =
        InternetConnectivityReceiver(environmentInterface.country ?: "8.8.8.8")

    /**
     * Nothing is sent; the Completable finishes at once on the computation scheduler.
     */
    override fun sendSsid(ssid: String): Completable = Completable.complete().subscribeOn(Schedulers.computation())

    /**
     * Fetches its own ConnectivityManager instead of using the injected one; no active network or
     * no capabilities gives false, so true means the default network currently runs over wifi.
     */
    override fun isWifiEnabled(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        val isWifiConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        Timber.d("Is Wifi Connected ? %s", if (isWifiConnected) "YES" else "NO")
        return isWifiConnected
    }

    override fun connectToNetwork(ssid: String): Completable =
        Completable.fromCallable { Timber.d("Can't do that on Android 10 or greater !") }

    /**
     * Reports only whether the radio is switched on, with false when no WifiManager was supplied;
     * currentWifiInfo uses it to skip the system query.
     */
    override fun isScanning(): Boolean = wifiManager?.isWifiEnabled ?: false

    override fun disconnect(): Completable {
        Timber.w("Can't do that on Android 10 or greater !")
        return Completable.complete()
    }

    override fun enableWifi() = Timber.w("Can't do that on Android 10 or greater !")

    override fun reconnect(): Completable {
        // Delegates to the receiver's connectivity monitor, subscribed on the computation
        // scheduler.
        return internetReceiver.monitorConnectivity(4L, 120L).subscribeOn(Schedulers.computation())
    }

    /**
     * An empty or failed lookup becomes "", so the comparison still runs and a non-matching name
     * fails with IllegalStateException instead of completing.
     */
    override fun connectToSsid(hotspotSsid: Ssid): Completable =
        getCurrentSsid()
            .toSingle()
            .onErrorResumeNext { _: Throwable -> Single.just("") }
            .flatMapCompletable { connectedSsid ->
                if (hotspotSsid.matchesSsid(connectedSsid)) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalStateException())
                }
            }

    /**
     * Prefers the WifiInfo passed in from network capabilities and falls back to WifiManager's
     * connection info. Only a fully associated link (supplicant COMPLETED) counts. The returned
     * Known carries the name actually connected, not the requested one, which matters when the
     * request was a Partial.
     */
    fun matchKnownSsid(ssid: Ssid, wifiInfo: WifiInfo?): Known? {
        val info = wifiInfo ?: wifiManager?.connectionInfo
        if (info != null && info.supplicantState == SupplicantState.COMPLETED) {
            val connectedSsid = info.ssid.stripQuotes()
            if (connectedSsid != null && ssid.matchesSsid(connectedSsid)) {
                return Known(connectedSsid)
            }
        }
        return null
    }

    /**
     * Both calls share one inner try, so if unregistering throws (for example because the callback
     * is not registered), the unbinding is skipped. Every exception is logged and swallowed, so
     * cleanup never breaks the caller's stream.
     */
    fun unregisterCallback(callback: NetworkCallback) {
        try {
            Timber.d("ConnectivityManager.NetworkCallback - unregister")
            val manager = connectivityManager
            try {
                manager?.unregisterNetworkCallback(callback)
                manager?.bindProcessToNetwork(null)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Does nothing when no connection is held, so repeated calls after the first have no effect.
     */
    override fun release() {
        currentConnection?.networkCallback?.let {
            unregisterCallback(it)
            currentConnection = null
            Timber.d("ConnectivityManager.Nothing - ${wifiManager?.connectionInfo?.ssid}")
        }
    }

    /**
     * The name of the network the phone is on, without the quotes Android wraps it in.
     */
    override fun getCurrentSsid(): Maybe<String> = currentWifiInfo.flatMap { info ->
        info.ssid.stripQuotes()?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    /**
     * Wraps the current name as Known; empty when no name is available.
     */
    override val connectedSsid: Maybe<Ssid>
        get() = getCurrentSsid().map { Known(it) }

    /**
     * Resolves in this order: the cached WifiInfo from the held connection, then empty when wifi
     * is off, then a query that registers a wifi-only callback and waits for its first
     * capabilities report.
     */
    private val currentWifiInfo: Maybe<WifiInfo>
        get() {
            if (currentConnection?.wifiInfo != null) {
                return Maybe.just(currentConnection?.wifiInfo)
            }
            if (!isScanning()) {
                Timber.d("ConnectivityManager.WifiInfo # getter empty because the wifi is disabled")
                return Maybe.empty()
            }
            // defer builds a new callback per subscriber, and setCancellable unregisters it when
            // the Maybe resolves or is disposed, so each lookup leaves no callback registered.
            return Maybe.defer {
                Maybe.create { emitter: MaybeEmitter<WifiInfo> ->
                    val callback = WifiInfoCallback(emitter)
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build()
                    connectivityManager?.registerNetworkCallback(request, callback)
                    emitter.setCancellable { connectivityManager?.unregisterNetworkCallback(callback) }
                }
            }
        }

    @SuppressLint("NewApi")
    override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> {
        // If the phone already holds a matching network, the result comes straight from
        // WifiManager. An unknown current SSID or a mismatch leaves the Maybe empty and falls
        // through to a new request.
        return getCurrentSsid()
            .flatMap { _: String ->
                matchKnownSsid(ssid, null)?.let { Maybe.just(it) } ?: Maybe.empty<Known>()
            }
            .switchIfEmpty(Single.defer {
                // Drops any previously held network first, so only one request callback is stored
                // at a time.
                release()
                // Mutable holder that lets doOnDispose and the callback itself reach the callback.
                // It is filled before requestNetwork is called, so system callbacks find it set.
                val networkCallback = Ref.ObjectRef<NetworkCallback>()
                Single.create { emitter: SingleEmitter<Known> ->
                    val specifier = WifiNetworkSpecifier.Builder()
                        .apply {
                            // Known asks for the exact SSID. A partial one is a prefix pattern,
                            // so "ABC" also matches "ABC123".
                            when (ssid) {
                                is Known -> setSsid(ssid.name)
                                is Ssid.Partial -> setSsidPattern(PatternMatcher(ssid.prefix, PatternMatcher.PATTERN_PREFIX))
                            }
                            // Without a passphrase (empty) the specifier asks for an open network.
                            if (password.isNotEmpty()) {
                                setWpa2Passphrase(password)
                            }
                        }
                        .build()
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(specifier)
                        .build()
                    // Location info in the capabilities is only available from Android 12
                    val callback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        WifiConnectCallback(this, emitter, ssid, networkCallback)
                    } else {
                        WifiFallbackCallback(this, ssid, emitter)
                    }
                    networkCallback.element = callback
                    // With no timeout argument, the request stays open until a callback resolves
                    // it or the 120-second timeout below disposes the stream.
                    connectivityManager?.requestNetwork(request, callback)
                }
                    .doOnDispose {
                        // A callback that won a connection is stored in currentConnection and is
                        // unregistered by release. Any other callback is unregistered here, so
                        // none is unregistered twice.
                        if (currentConnection?.networkCallback !== networkCallback.element) {
                            networkCallback.element?.let { unregisterCallback(it) }
                        }
                        release()
                    }
            })
            .map<Any> { it }
            .subscribeOn(Schedulers.computation())
            .timeout(120L, TimeUnit.SECONDS)
    }
}
