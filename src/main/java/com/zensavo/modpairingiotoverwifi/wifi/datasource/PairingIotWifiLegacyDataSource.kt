/*
 * Drives the phone's Wi-Fi through the legacy WifiManager and ConnectivityManager APIs for pairing
 * over Wi-Fi. Connection requests build a WifiConfiguration, replace any saved copy with the same
 * SSID and enable it. Receiver listeners then turn the system broadcasts back into Rx completion.
 * Connect and scan results are checked against the supplicant's current SSID. One
 * NetworkCallbackListener at a time is kept in networkCallback; registerNetworkCallback replaces
 * it and release removes it and unbinds the process.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import io.reactivex.Observable
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import androidx.core.content.ContextCompat

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.stripQuotes
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Serves both as the pairing Wi-Fi data source and as the view model for the Wi-Fi list screen.
 * wifiManager, connectivityManager and wifiConnectivityReceiver are public so the listener classes
 * can reach them.
 */
@Suppress("DEPRECATION")
internal class PairingIotWifiLegacyDataSource(
    private val context: Context,
    environmentInterface: EnvironmentInterface,
    val wifiManager: WifiManager?,
    val connectivityManager: ConnectivityManager?,
    val pairingErrorHandler: PairingErrorHandler,
    val wifiConnectivityReceiver: WifiConnectivityReceiver,
    private val getWifiSsids: GetWifiSsidsUseCase
) : PairingIotWifiDataSource, WifiListSelectionContract.ViewModel {

    /**
     * Used only by reconnect.
     */
    private val internetConnectivityReceiver = InternetConnectivityReceiver(environmentInterface.country.ifEmpty { "8.8.8.8" })
    /**
     * At most one registered callback. It is set in registerNetworkCallback and cleared in
     * release.
     */
    private var networkCallback: NetworkCallbackListener? = null

    /**
     * Wraps in double quotes, the form WifiConfiguration.SSID and preSharedKey expect for text
     * values. For example, Home becomes "Home", which is also how saved configurations are
     * matched.
     */
    fun quote(string: String) = '"' + string + '"'

    /**
     * A no-op: this data source has nothing to send.
     */
    override fun sendSsid(ssid: String): Completable = Completable.complete()

    /**
     * Uses an open-network configuration (no password). The Completable ends as soon as
     * enableNetwork has been requested, without waiting for the join. A missing location
     * permission or a failed addNetwork reaches the subscriber as an error.
     */
    override fun connectToNetwork(ssid: String): Completable = Completable.fromCallable {
        connectToWifiTask(ssid)
    }.subscribeOn(Schedulers.io())

    /**
     * Reports whether the current active network uses Wi-Fi transport, not whether the radio is
     * on. With no active network, the capabilities are null and the answer is false.
     */
    override fun isWifiEnabled(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        val isWifiConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        Timber.d("Is Wifi Connected ? %s", if (isWifiConnected) "YES" else "NO")
        return isWifiConnected
    }

    /**
     * Returns the radio state, and false when there is no WifiManager.
     */
    override fun isScanning(): Boolean = wifiManager?.isWifiEnabled ?: false

    /**
     * The emitter goes to NetworkCallbackListener, which can only fail it. Otherwise the 20-second
     * timeout ends the Completable with a TimeoutException.
     */
    override fun disconnect(): Completable =
        Completable.create { emitter: CompletableEmitter -> registerNetworkCallback(emitter) }
            .timeout(20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

    override fun enableWifi() {
        // Turns the radio on.
        wifiManager?.isWifiEnabled = true
        Timber.d("WiFi enabled !")
    }

    /**
     * doOnError only observes the error; it still reaches the subscriber after ScanErrorHandler
     * has run.
     */
    override fun reconnect(): Completable = internetConnectivityReceiver.monitorConnectivity(4, 120)
        .subscribeOn(Schedulers.io())
        .doOnError { ScanErrorHandler(this, 0).invoke(it) }

    /**
     * The Maybe is empty only when the stripped name is null, for example with no WifiManager or
     * no connection info.
     */
    override fun getCurrentSsid(): Maybe<String> = when (val name = wifiManager?.connectionInfo?.ssid.stripQuotes()) {
        // Emits the name of the manager's connection even when it is not connected to anything.
        null -> Maybe.empty()
        else -> Maybe.just(name)
    }

    override val connectedSsid: Maybe<Ssid>
        get() = Maybe.defer { getConnectedSsidName()?.let { Maybe.just<Ssid>(Ssid.Known(it)) } ?: Maybe.empty() }

    /**
     * Emits the connected SSID name (as Any) after the join. If the supplicant is not in COMPLETED
     * state once connecting ends, it fails with IllegalStateException.
     */
    override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> {
        val connectionCompletable = when (ssid) {
            is Ssid.Known -> connectToWifi(ssid.name, password)

            is Ssid.Partial -> {
                val partialSsid = ssid.prefix
                // Scans for networks matching the prefix. The first scanned name that starts with
                // the prefix is joined, and if none does, first throws and the Completable errors.
                val scanWifiSingle = getWifiSsids(partialSsid)
                scanWifiSingle
                    .doOnError { ScanErrorHandler(this, 1).invoke(it) }
                    .flatMapCompletable { foundWifiList ->
                        connectToWifi(foundWifiList.ssids.map { it.ssid }.first { it.startsWith(partialSsid) }, password)
                    }
            }
        }

        return connectionCompletable.andThen(
            Single.defer<Any> {
                // This is read after connectionCompletable finishes, which may be only when the
                // radio came on (see connectWifiTask).
                val connectedSsid = getConnectedSsidName()
                if (connectedSsid != null) {
                    Single.just(connectedSsid)
                } else {
                    Single.error(IllegalStateException("Unable to connect to $ssid"))
                }
            }
        )
    }

    // Completes when the device is already connected to the hotspot
    override fun connectToSsid(hotspotSsid: Ssid): Completable =
        Completable.create { emitter: CompletableEmitter ->
            if (shouldConnectToSsid(wifiManager?.connectionInfo to hotspotSsid)) {
                // The emitter fails when the current SSID does not match, for example a Known name
                // that differs or a Partial prefix that is not a prefix.
                emitter.errorCompletableIfActive(Throwable("Not connected to $hotspotSsid"))
            } else {
                emitter.completeCompletableIfActive()
            }
        }

    /**
     * Each refresh click (the first in a second) scans the phone's Wi-Fi again; a failed scan is
     * tried twice more when [isRetryEnabled].
     */
    override fun obtainWifiList(refreshClicks: Observable<Unit>, isRetryEnabled: Boolean): Observable<List<CommunicationSSID>> =
        refreshClicks.throttleFirst(1, TimeUnit.SECONDS)
            .flatMapSingle {
                // flatMapSingle runs scans for separate clicks side by side. After the retries, an
                // error from any scan ends the whole list stream. For example, clicks at 0.0 s,
                // 0.4 s and 1.2 s start scans at 0.0 s and 1.2 s.
                getWifiSsids().map<List<CommunicationSSID>> { it.ssids }
                    .let { scan -> if (isRetryEnabled) scan.retry(2) else scan }
            }

    /**
     * Safe to call repeatedly: once networkCallback is null, nothing is done.
     */
    override fun release() {
        networkCallback?.let {
            Timber.d("unregisterNetworkCallback")
            connectivityManager?.unregisterNetworkCallback(it)
            // Passing null removes the process binding set in NetworkCallbackListener.onAvailable.
            connectivityManager?.bindProcessToNetwork(null)
            networkCallback = null
        }
    }

    /**
     * Returns true when the phone is not yet on the wanted network. For example, Partial prefix
     * Hub with current SSID Hub-12 is already connected, so this returns false.
     */
    private fun shouldConnectToSsid(results: Pair<WifiInfo?, Ssid>): Boolean {
        val (wifiInfo, ssid) = results
        val connectedSsid = wifiInfo?.ssid.stripQuotes()
        val isAlreadyConnected = when (ssid) {
            is Ssid.Known -> connectedSsid == ssid.name
            is Ssid.Partial -> connectedSsid?.startsWith(ssid.prefix) == true
        }
        return !isAlreadyConnected
    }

    /**
     * Every error, including the 120-second TimeoutException, is recorded through handleError
     * before reaching the subscriber.
     */
    private fun connectToWifi(ssid: String, password: String?): Completable =
        Completable.create { wifiEmitter: CompletableEmitter -> connectWifiTask(ssid, password, wifiEmitter) }
            .timeout(120, TimeUnit.SECONDS)
            .doOnError { error -> handleError(ssid, error) }
            .subscribeOn(Schedulers.io())

    /**
     * A null WifiManager is not treated as disabled. It continues to connectToWifiTask, where
     * addNetwork yields -1 and an exception fails the emitter.
     */
    private fun connectWifiTask(ssid: String, password: String?, wifiEmitter: CompletableEmitter) {
        if (wifiManager?.isWifiEnabled == false) {
            // Wait for the Wi-Fi to be turned on
            wifiConnectivityReceiver.addListener(EnableWifiStateListener(this, wifiEmitter))
            // This call returns without starting the join. The emitter completes as soon as the
            // radio reports enabled.
            wifiManager.isWifiEnabled = true
            return
        }
        // The listener is added before the join request so that a quick connection event is not
        // missed.
        wifiConnectivityReceiver.addListener(ConnectToWifiStateListener(ssid, this, wifiEmitter))
        connectToWifiTask(ssid, password)
    }

    private fun getConnectedSsidName(): String? =
        wifiManager?.connectionInfo
            ?.takeIf {
                // Only a finished association counts. Scanning or authenticating states give null.
                it.supplicantState == SupplicantState.COMPLETED
            }
            ?.ssid
            .stripQuotes()

    private fun connectToWifiTask(ssid: String, password: String? = null) {
        // Saved configurations store the quoted form, so the comparison below must use it too.
        val ssidVar = quote(ssid)

        // search in the list of configuration for our target SSID
        val duplicateConfigurations = getConfiguredNetworks()
            .filter {
                it.SSID == ssidVar
            }

        val config = WifiConfiguration().apply {
            SSID = ssidVar
            priority = 100
            // A null, empty or whitespace-only password gives an open network. Otherwise WPA-PSK
            // is used with the quoted key.
            if (password.isNullOrBlank()) {
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else {
                preSharedKey = quote(password)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            }
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }

        // Every saved entry with the same quoted SSID is removed, so only the new configuration,
        // with its password, remains.
        if (duplicateConfigurations.isNotEmpty()) {
            Timber.d("Network Already registered. Remove it. [%s]", ssid)
            duplicateConfigurations.forEach { config -> wifiManager?.removeNetwork(config.networkId) }
        }

        Timber.d("Register network: config = [%s]", config)
        // we don't have an existing configuration, let's add one
        val newNetId = wifiManager?.addNetwork(config) ?: -1
        if (newNetId == -1) {
            // Something went wrong
            Timber.e("Unable to register network " + config.SSID)
            val errorMessage =
                "Failed to add network to WifiManager.$newNetId : Invalid configuration for network $ssid"
            throw IllegalStateException(errorMessage)
        }

        // Saves the configuration before enabling it. wifiManager is non-null here because
        // addNetwork returned a real id.
        wifiManager!!.saveConfiguration()
        Timber.d("Connect to %s ", ssid)
        // Enable the network and attempt to connect to it (other networks are disabled meanwhile)
        // ( _Other_ networks may not be eligible for autoconnect right now, but that's okay)
        wifiManager.enableNetwork(newNetId, true)
    }

    /**
     * Throws SecurityException without ACCESS_FINE_LOCATION. A null manager or a null list gives
     * an empty list.
     */
    fun getConfiguredNetworks(): List<WifiConfiguration> {
        with(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))
        {
            if (this == PackageManager.PERMISSION_GRANTED) {
                return wifiManager?.configuredNetworks.orEmpty()
            } else {
                throw SecurityException("Manifest.permission.ACCESS_FINE_LOCATION permission granting is mandatory")
            }
        }
    }

    fun registerNetworkCallback(emitter: CompletableEmitter) {
        // An existing callback is unregistered and replaced, so a later call uses its own emitter.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        networkCallback = NetworkCallbackListener(this, emitter)
        val request: NetworkRequest.Builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        networkCallback?.let {
            Timber.d("registerNetworkCallback")
            // If connectivityManager is null, no callback is registered, yet networkCallback still
            // holds the new listener for release.
            connectivityManager?.registerNetworkCallback(request.build(), it)
        } ?: run { Timber.e("Can't register NetworkCallback: networkCallback is null") }
    }

    // The phone could not join the network (the appliance's hotspot)
    private fun handleError(ssid: String, throwable: Throwable) {
        // All connectToWifi failures end up here, whether it is a timeout, a scan or permission
        // error, or an addNetwork failure.
        Timber.e(throwable, "Unable to connect to %s", ssid)
        pairingErrorHandler.addError(GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromHotspotConnection, throwable)
    }
}
