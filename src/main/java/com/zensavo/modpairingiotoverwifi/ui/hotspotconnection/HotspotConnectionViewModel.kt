/*
 * Drives the hotspot connection step. It obtains a product connection implementation and connects
 * through it. It then records how the phone reaches the internet, joins the appliance hotspot, and
 * waits. After that it may read the appliance's SSID list, and finally reads the appliance
 * information. All of this is one sequential Completable that starts only when the fragment
 * subscribes. What it learns is written to shared places: the hotspot's full SSID, the stored
 * internet connection state, ssids and applianceInformation. A failed hotspot join is the step
 * reported to the pairing error handler.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspot.HotspotInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HotspotConnectionViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    val hotspotInterface: HotspotInterface,
    private val wifiDataSource: PairingIotWifiDataSource,
    private val pairingErrorHandler: PairingErrorHandler,
    private val applianceWifiCommunicationDataSourceInitializer: ApplianceWifiCommunicationDataSourceInitializerContract,
    private val internetConnectionStateMemory: InternetConnectionStateMemory
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource
), ProductConnectionContract.ViewModel {

    /**
     * Checks internet reachability against the environment's base URL; it is used before the phone
     * joins the hotspot.
     */
    private val internetConnectivityReceiver = InternetConnectivityReceiver(environmentInterface.baseUrl)

    /**
     * Resolved lazily from the pairing scope, so injection happens on the first connectToDevice
     * subscription path that reads it.
     */
    private val hotspotConnectionInitializer: ProductConnectionInitializerContract by
        application.getPairingScope().inject()

    override val pageKey: String
        get() = PageKeys.PRODUCT_CONNECTION.key

    fun displayErrorPage(pageKey: String) {
        onError(pageKey)
    }

    init {
        // The action button stays hidden for the whole step, since the screen advances on its own
        // when connectToDevice completes.
        isActionButtonVisible.set(false)
    }

    fun connectToDevice(): Completable =
        hotspotConnectionInitializer.initialize().flatMapCompletable { implementation ->
            implementation.attachViewModel(this)
            // The implementation receives this view model before connect() runs, and every later
            // step waits for connect() to complete.
            implementation.connect().andThen(
                Completable.defer {
                    // Connectivity is recorded first, while the phone is still on its usual
                    // network, because joining the hotspot changes the current SSID.
                    storeInternetConnectivityState()
                        .andThen(
                            wifiDataSource.connectWithPassword(hotspotInterface.ssid, hotspotInterface.password)
                                .retry(1)
                                .doOnSuccess {
                                    // When only part of the SSID was known, the full SSID returned
                                    // by the join replaces it for later steps.
                                    if (hotspotInterface.ssid is Ssid.Partial && it is Ssid) {
                                        hotspotInterface.ssid = it
                                    }
                                }
                                .doOnError {
                                    // This sits after retry(1), so it fires only when both join
                                    // attempts have failed, and the error still propagates to the
                                    // fragment.
                                    pairingErrorHandler.addError(GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromHotspotConnection, it)
                                }
                        )
                        .ignoreElement()
                        .delay(2, TimeUnit.SECONDS)
                        .additionalFlowIfNecessary()
                        .andThen(getApplianceInformation())
                }
            )
        }

    /**
     * Reads the appliance information through the Wi-Fi communication data source and keeps it in
     * applianceInformation. Any failure is logged and turned into completion, so connectToDevice
     * still completes without it.
     */
    private fun getApplianceInformation(): Completable {
        return applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
            .flatMap { it.getApplianceInformation() }
            .doOnSuccess { applianceInformation: CommunicationApplianceInformation ->
                Timber.d(
                    "GetApplianceInformation Success -> MACAddress: ${applianceInformation.macAddress}, FirmwareVersion: ${applianceInformation.wifiFirmwareVersion}"
                )
                this.applianceInformation = applianceInformation
            }
            .doOnError { error: Throwable? -> Timber.e(error) }
            .ignoreElement()
            .onErrorComplete()
    }

    // The phone's network when it reaches the internet through Wi-Fi, so the flow can come back to it
    private fun storeInternetConnectivityState(): Completable =
        internetConnectivityReceiver.checkInternetConnection().flatMapCompletable { isThereInternetConnectivity: Boolean ->
            val state: Single<InternetConnectionState> = if (isThereInternetConnectivity) {
                // With internet available, the current Wi-Fi SSID is stored as a WifiNetwork; if
                // no SSID is returned, Other is stored instead.
                wifiDataSource.getCurrentSsid()
                    .map<InternetConnectionState> { InternetConnectionState.WifiNetwork(it) }
                    .toSingle(InternetConnectionState.Other)
            } else {
                // Without internet Other is stored as well, so after this step the memory always
                // holds some state.
                Single.just(InternetConnectionState.Other)
            }
            // Only the state is kept, and the Completable completes once it has been written.
            state.doOnSuccess { internetConnectionStateMemory.state = it }.ignoreElement()
        }

    // When the appliance can scan Wi-Fi networks, fetch its SSID list after the connection
    private fun Completable.additionalFlowIfNecessary(): Completable =
        if (hotspotInterface.hasWifiScanCapability && !ssidName.isNullOrEmpty()) {
            // The receiver chain runs first, then a 500 ms wait, then the SSID request. A failure
            // in that request fails connectToDevice, unlike getApplianceInformation.
            Completable.fromSingle(
                delay(500, TimeUnit.MILLISECONDS)
                    .andThen(
                        applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
                            .flatMap { it.getSsids() }
                    )
                    .doOnSuccess {
                        // Only a ResultOk updates ssids; any other result leaves the previous list
                        // in place and the chain still succeeds.
                        if (it is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk<*>) {
                            @Suppress("UNCHECKED_CAST")
                            ssids = it.value as List<String>
                        }
                    }
            )
        } else {
            // Without scan capability or a non-empty ssidName, the chain is returned unchanged.
            this
        }
}
