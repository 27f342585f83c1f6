package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.error.OverWifiErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.hotspot.HotspotInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.HotspotConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.HotspotConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HotspotConnectionViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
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
    hotspotInterface
), HotspotConnectionContract.ViewModel {

    private val internetConnectivityReceiver = InternetConnectivityReceiver(environmentInterface.dcpUrl ?: "8.8.8.8")

    private val hotspotConnectionInitializer: HotspotConnectionInitializerContract by
        application.getPairingScope().inject()

    override fun getPageKey(): String = PageKeys.HOTSPOT_CONNECTION.key

    override fun displayErrorPage(pageKey: String) {
        onError(pageKey)
    }

    init {
        isActionButtonVisible.set(false)
    }

    fun connectToDevice(): Completable =
        hotspotConnectionInitializer.getHotspotConnectionContractImplementation().flatMapCompletable { implementation ->
            implementation.setViewContract(this)
            implementation.doStuffBeforeToConnectToHotspot().andThen(
                Completable.defer {
                    storeInternetConnectivityState()
                        .andThen(
                            wifiDataSource.connect(hotspotInterface.ssid, hotspotInterface.password)
                                .retry(1)
                                .doOnSuccess {
                                    if (hotspotInterface.ssid is Ssid.Partial) {
                                        hotspotInterface.ssid = it
                                    }
                                }
                                .doOnError {
                                    pairingErrorHandler.collectError(OverWifiErrorElement.Hotspot.UnableToJoinHotspot.FromHotspotConnection, it)
                                }
                        )
                        .ignoreElement()
                        .delay(2, TimeUnit.SECONDS)
                        .additionalFlowIfNecessary()
                        .andThen(getApplianceInformation())
                }
            )
        }

    private fun getApplianceInformation(): Completable {
        return applianceWifiCommunicationDataSourceInitializer.getApplianceWifiCommunicationDataSourceImplementation()
            .flatMap { it.getApplianceInformation() }
            .doOnSuccess { applianceInformation: CommunicationApplianceInformation ->
                Timber.d(
                    "GetApplianceInformation Success -> MACAddress: ${applianceInformation.macAddress}, FirmwareVersion: ${applianceInformation.wifiFirmwareVersion}"
                )
                setApplianceInformation(applianceInformation)
            }
            .doOnError { error: Throwable? -> Timber.e(error) }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun storeInternetConnectivityState(): Completable =
        internetConnectivityReceiver.isThereInternetConnectivity().flatMapCompletable { isThereInternetConnectivity: Boolean ->
            val state = if (isThereInternetConnectivity && wifiDataSource.isWifiConnected) {
                wifiDataSource.currentSsid?.let {
                    InternetConnectionState.WifiNetwork(
                        it
                    )
                } ?: InternetConnectionState.Other
            } else {
                InternetConnectionState.Other
            }
            internetConnectionStateMemory.setSavedInternetConnectionState(state)
            Completable.complete()
        }

    // When the appliance can scan Wi-Fi networks, fetch its SSID list after the connection
    private fun Completable.additionalFlowIfNecessary(): Completable =
        if (hotspotInterface.hasWifiScanCapability && !getSsidName().isNullOrEmpty()) {
            Completable.fromSingle(
                delay(500, TimeUnit.MILLISECONDS)
                    .andThen(
                        applianceWifiCommunicationDataSourceInitializer.getApplianceWifiCommunicationDataSourceImplementation()
                            .flatMap { it.getSsids() }
                    )
                    .doOnSuccess {
                        if (it is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk) {
                            setSsids(it.data)
                        }
                    }
            )
        } else {
            this
        }
}
