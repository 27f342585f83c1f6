/*
 * Serves the product connection screen for Tuya appliances. connectToWifi joins the appliance in
 * one of two ways, chosen by the flow's pairing type: by a password Wi-Fi connect, or by a short
 * BLE scan. It gives a Maybe that completes empty when nothing matches. connect chains a
 * credential lookup into TuyaProductConnectionStep case 1, which must yield a Single, and passes
 * that result to case 3, which must yield a Completable. Results and failures along the way go to
 * step cases or to pairingErrorHandler. viewModel is lateinit and stays unset until
 * attachViewModel runs.
 */
package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modiottuya.pairing.model.TuyaAuthenticationData
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.model.TuyaIotErrorCode
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class TuyaProductConnectionService(
    internal val globalFlowInterface: GlobalFlowInterface,
    private val wifiDataSource: PairingIotWifiDataSource,
    internal val tuyaApplianceBleApplianceCommunicationService: TuyaBleApplianceCommunicationService,
    private val internetConnectionStateMemory: InternetConnectionStateMemory,
    private val applianceInterface: ApplianceInterface,
    internal val pairingApplianceInterface: PairingApplianceInterface,
    private val applianceWifiCommunicationDataSourceInitializer: ApplianceWifiCommunicationDataSourceInitializerContract,
    private val getTuyaCredentials: GetTuyaCredentialsUseCase,
    internal val authenticateUserTuya: AuthenticateUserTuyaUseCase,
    internal val getTuyaActivatorToken: GetTuyaActivatorTokenUseCase,
    internal val pairingErrorHandler: PairingErrorHandler,

    ) : ProductConnectionContract.Service {

    private lateinit var viewModel: ProductConnectionContract.ViewModel

    /**
     * Keeps the view model of the connection screen
     */
    override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) {
        this.viewModel = viewModel
    }

    /**
     * There is nothing to release, so disconnect completes at once.
     */
    override fun disconnect(): Completable {
        return Completable.complete()
    }

    /**
     * The appliance's information, as the technology's data source gives it.
     */
    override fun scanWifiNetworks(): Single<*> {
        // Waits for the data source to initialize, then emits the appliance information it
        // reports. An initialization error propagates unchanged.
        return applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
            .flatMap { dataSource ->
                dataSource.getApplianceInformation()
            }
    }

    /**
     * Any failure in initialization or in getSsids becomes an empty list, so this Single does not
     * end in an error.
     */
    override fun getSsids(): Single<*> {
        return applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
            .flatMap { dataSource ->
                dataSource.getSsids().map<Any> { it }
            }
            .onErrorReturnItem(emptyList<Any>())
    }

    /**
     * Emits the network name only when it matches; completes empty when the appliance is not found
     * or the joined network does not contain the appliance's network name [ssidName].
     */
    override fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*> {
        // Null arguments become an empty name and an empty list. An empty name is contained in
        // every joined Wi-Fi name, yet in the BLE branch it matches only an empty uuid.
        val applianceWifiSSID = ssidName.orEmpty()
        val existingNetworks = ssids.orEmpty()
        return when (val pairingType = globalFlowInterface.pairingType) {
            is PairingType.Wifi -> {
                val ssid = pairingType.ssid
                val password = pairingType.password

                // The connect is retried once, so case 0 runs only after both attempts fail. A
                // success that is not Ssid.Known reaches case 8 as null.
                wifiDataSource.connectWithPassword(ssid, password)
                    .retry(1)
                    .doOnSuccess {
                        // The joined network replaces a partial one in the flow.
                        TuyaProductConnectionStep(this, 8).invoke(it as? Ssid.Known)
                    }
                    .doOnError {
                        TuyaProductConnectionStep(this, 0).invoke(it)
                    }
                    .flatMapMaybe {
                        // Example: a joined Ssid.Known named "NetA-12" with applianceWifiSSID "12"
                        // emits "NetA-12", while "NetB" would complete empty. A result that is not
                        // Known is compared by its toString.
                        val joined = (it as? Ssid.Known)?.name ?: it.toString()
                        if (joined.contains(applianceWifiSSID)) {
                            Maybe.just(joined)
                        } else {
                            Maybe.empty()
                        }
                    }
            }

            PairingType.BLE, PairingType.Standalone, PairingType.None -> {
                // take ends the scan after TIMEOUT_BLE_SCAN_S, 5 seconds. last then keeps only the
                // final emitted list, or an empty list if none came.
                Observable.create(tuyaApplianceBleApplianceCommunicationService::startScan)
                    .timeout(60000, TimeUnit.MILLISECONDS)
                    .take(TIMEOUT_BLE_SCAN_S, TimeUnit.SECONDS)
                    .last(listOf())
                    .map { discoveredUuids ->
                        // keep the first discovered uuid matching the appliance SSID that is not already known
                        discoveredUuids.find {
                            // Example: SSID "SL-12ab" with discovered ["12ab"] and no existing
                            // networks gives "12ab". If "12ab" is already in the list, the result
                            // is blank.
                            applianceWifiSSID.contains(it) && !existingNetworks.contains(it)
                        } ?: ""
                    }
                    .flatMapMaybe {
                        //check if the device is found or not
                        if (it.isBlank()) {
                            // A missing match is reported through case 7, and the Maybe completes
                            // empty instead of failing.
                            TuyaProductConnectionStep(this, 7).invoke(IllegalStateException("No new BLE appliance matches $applianceWifiSSID"))
                            Maybe.empty()
                        } else {
                            Maybe.just(it)
                        }
                    }
                    .doOnError {
                        // Only errors are recorded here; the empty no-match path never passes
                        // through this handler.
                        pairingErrorHandler.addError(TuyaIotErrorCode.PairingBle.TuyaSdkError, it)
                    }
            }

        }
    }


    /**
     * Credentials are created for this appliance's MAC address if missing, the user is
     * authenticated to get the home id, and the activator token of that home is stored for the
     * appliance connection step.
     */
    override fun connect(): Completable {

        // This first lookup creates credentials for the appliance MAC address if they are missing,
        // and is capped at TIMEOUT_GET_TUYA_CREDENTIAL_SML, 10 seconds.
        val credentials = getTuyaCredentials.getCredentials(
            GetTuyaCredentialsUseCase.StrategyIfNotExisting.Create(applianceInterface.macAddress)
        )
            .map { (userUuid, password) -> TuyaAuthenticationData(userUuid = userUuid, password = password) }
            .timeout(TIMEOUT_GET_TUYA_CREDENTIAL_SML.toLong(), TimeUnit.SECONDS)

        // The create lookup gets two attempts. If both fail, a lookup that creates nothing is
        // tried. If that fails too, the create lookup is subscribed once more, without retry, and
        // its error is final.
        return credentials
            .retry(1)
            .onErrorResumeNext { _: Throwable ->
                getTuyaCredentials.getCredentials(
                    GetTuyaCredentialsUseCase.StrategyIfNotExisting.None
                )
                    .map { (userUuid, password) -> TuyaAuthenticationData(userUuid = userUuid, password = password) }
                    .onErrorResumeNext(credentials)
            }
            .flatMap { TuyaProductConnectionStep(this, 1).invoke(it) as Single<*> }
            .doOnError {
                // A failure anywhere above, case 1 included, goes to case 2 and still propagates.
                // On success, case 3 receives whatever case 1 emitted.
                TuyaProductConnectionStep(this, 2).invoke(it)
            }
            .flatMapCompletable { homeId -> TuyaProductConnectionStep(this, 3).invoke(homeId) as Completable }
    }
}

/**
 * Length of the BLE scan window, in seconds.
 */
private const val TIMEOUT_BLE_SCAN_S = 5L
/**
 * Timeout in seconds for the credential lookup that may create credentials.
 */
private const val TIMEOUT_GET_TUYA_CREDENTIAL_SML = 10
