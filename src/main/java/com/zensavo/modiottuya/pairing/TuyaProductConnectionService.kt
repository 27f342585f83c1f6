package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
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

/**
 * Tuya implementation of the product connection step: joins the home Wi-Fi or finds the appliance
 * over BLE, then obtains Tuya credentials and an activator token.
 */
class TuyaProductConnectionService(
    private val globalFlowInterface: GlobalFlowInterface,
    private val wifiDataSource: PairingIotWifiDataSource,
    private val tuyaApplianceBleApplianceCommunicationService: TuyaBleApplianceCommunicationService,
    private val internetConnectionStateMemory: InternetConnectionStateMemory,
    private val applianceInterface: ApplianceInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    private val applianceWifiCommunicationDataSourceInitializer: ApplianceWifiCommunicationDataSourceInitializerContract,
    private val getTuyaCredentials: GetTuyaCredentialsUseCase,
    private val authenticateUserTuya: AuthenticateUserTuyaUseCase,
    private val getTuyaActivatorToken: GetTuyaActivatorTokenUseCase,
    private val pairingErrorHandler: PairingErrorHandler,

    ) : ProductConnectionContract.Service {

    /**
     * Set by attachViewModel; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProductConnectionContract.ViewModel

    /**
     * Keeps the view model of the connection screen
     */
    override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) {
        this.viewModel = viewModel
    }

    override fun disconnect(): Completable {
        // Nothing to tear down here, so it completes at once.
        return Completable.complete()
    }
    override fun scanWifiNetworks(): Single<List<String>> {
        return applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
            .flatMap { dataSource ->
                dataSource.scanWifiNetworks()
            }
    }

    /**
     * Unlike scanWifiNetworks, any failure yields an empty list rather than an error.
     */
    override fun getSsids(): Single<List<String>> {
        return applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
            .flatMap { dataSource ->
                dataSource.getSsids()
            }
            .onErrorReturnItem(emptyList())
    }

    /**
     * Emits the network name only when it matches; completes empty when the appliance is not found
     * or the joined network does not contain applianceWifiSSID.
     */
    override fun connectToWifi(
        applianceWifiSSID: String,
        existingNetworks: List<String>
    ): Maybe<String> {
        return when (val pairingType = globalFlowInterface.getPairingType()) {
            is PairingType.Wifi -> {
                val ssid = pairingType.ssid
                val password = pairingType.password

                // One retry means at most two connection attempts before the error is recorded and
                // passed on.
                wifiDataSource.connectWithPassword(ssid, password)
                    .retry(1)
                    .doOnSuccess {
                        globalFlowInterface.setApplianceConnectedWifi(it)
                    }
                    .doOnError {
                        pairingErrorHandler.addError(GlobalFlowErrorElement.Hotspot.HomeWifiConnectionFailed, it)
                    }
                    .flatMapMaybe {
                        // An empty Maybe here records no error, unlike the BLE branch.
                        if (it.contains(applianceWifiSSID)) {
                            Maybe.just(it)
                        } else {
                            Maybe.empty()
                        }
                    }
            }

            // Every non-Wi-Fi pairing type goes through the BLE scan.
            PairingType.BLE, PairingType.Standalone, PairingType.None -> {
                // The 5 second take ends the scan well before the 60 second timeout;
                // first(listOf()) yields an empty list if nothing was emitted in that window.
                Observable.create(tuyaApplianceBleApplianceCommunicationService::startScan)
                    .timeout(60000, TimeUnit.MILLISECONDS)
                    .take(TIMEOUT_BLE_SCAN_S, TimeUnit.SECONDS)
                    .first(listOf())
                    .map { discoveredUuids ->
                        // keep the first discovered uuid matching the appliance SSID that is not already known
                        discoveredUuids.find {
                            // The match runs one way: the discovered id must be a substring of
                            // applianceWifiSSID, for example "abc" inside "SEB-abc".
                            applianceWifiSSID.contains(it) && !existingNetworks.contains(it)
                        } ?: ""
                    }
                    .flatMapMaybe {
                        //check if the device is found or not
                        if (it.isBlank()) {
                            // A blank id means no new matching device, so the failure is recorded
                            // and the stream completes empty instead of failing.
                            pairingErrorHandler.addError(GlobalFlowErrorElement.Hotspot.ApplianceWifiConnectionFailed)
                            Maybe.empty()
                        } else {
                            Maybe.just(it)
                        }
                    }
                    .doOnError {
                        // Only upstream errors, such as the scan timeout or SDK failures, reach
                        // this; an empty result does not.
                        pairingErrorHandler.addError(TuyaIotErrorCode.PairingBle.TuyaSdkError, it)
                    }
            }

        }
    }


    /**
     * Credentials are created for this appliance's MAC address if missing, the user is registered,
     * and the stored credentials are read back with the Fail strategy.
     */
    override fun connect(): Completable {

        val credentials = getTuyaCredentials.getCredentials(
            GetTuyaCredentialsUseCase.StrategyIfNotExisting.Create(applianceInterface.getMacAddress())
        )
            .flatMap {
                authenticateUserTuya.registerUser(
                    credentials = it,
                ).andThen(
                    getTuyaCredentials.getCredentials(
                        GetTuyaCredentialsUseCase.StrategyIfNotExisting.Fail()
                    )
                )
            }
            .timeout(TIMEOUT_GET_TUYA_CREDENTIAL_SML.toLong(), TimeUnit.SECONDS)

        // After one retry of the whole chain, existing credentials are tried; if none exist, the
        // full chain runs once more before the error is recorded.
        return credentials
            .retry(1)
            .onErrorResumeNext { _: Throwable ->
                getTuyaCredentials.getCredentials(
                    GetTuyaCredentialsUseCase.StrategyIfNotExisting.Fail()
                ).onErrorResumeNext(credentials)
            }
            .doOnError {
                // Recorded only once every fallback has failed.
                pairingErrorHandler.addError(TuyaIotErrorCode.GetTuyaCredentialFailed, it)
            }
            .flatMapCompletable { tuyaCredentials ->
                getTuyaActivatorToken.getActivatorToken(
                    tuyaCredentials.uid,
                    tuyaCredentials.tokenInfo?.accessToken
                )
                    .doOnError {
                        pairingErrorHandler.addError(TuyaIotErrorCode.GetActivationTokenFailed, it)
                    }
                    .flatMapCompletable { activatorToken ->
                        pairingApplianceInterface.setTokenWifiConfiguration(
                            activatorToken.secret,
                            activatorToken.token
                        )
                        // setTokenWifiConfiguration is treated as synchronous; the step completes
                        // right after it.
                        Completable.complete()
                    }
            }
    }
}

/**
 * Seconds; bounds the BLE scan inside the longer 60 second timeout.
 */
private const val TIMEOUT_BLE_SCAN_S = 5L
/**
 * Seconds; applies to each run of the credential chain, not to the retries together.
 */
private const val TIMEOUT_GET_TUYA_CREDENTIAL_SML = 10
