/*
 * Runs the Wi-Fi connection and disconnection steps of BLE pairing by watching device statuses
 * from BleService's relay. Each step filters the status stream through handleStatusCode, which
 * returns true on the expected status, reports error statuses to the optional PairingErrorHandler
 * and throws for most of them. connectToWifi stores a state in the private relay once CONNECTED
 * arrives, and fetchApplianceInfo reads that relay first, so it waits until connectToWifi has
 * succeeded. Connect and disconnect each fail after 30 seconds without the expected status.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modiotseb.pairing.SebApplianceCommunicationService
import com.zensavo.modiotseb.pairing.ble.error.DeviceStatusError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class SebBleCommunicationService(
    private val bleService: BleService,
    internal val errorHandler: PairingErrorHandler?
): SebApplianceCommunicationService {

    /**
     * BehaviorRelay replays its latest value, so once connectToWifi stores a state, later
     * fetchApplianceInfo calls get it immediately.
     */
    private val relay: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    private val unitRelay = BehaviorRelay.createDefault(Unit).toSerialized()

    // Takes the current state held by the relay
    private fun BehaviorRelay<Any>.flatMapFirst(): Single<Any> =
        firstOrError()
            .flatMap { state -> Single.just(state) }

    /**
     * Pairs the current relay state (Unit while the relay is still empty) with each status from the
     * BLE relay. It completes on the first CONNECTED status and stores that state back into the
     * relay. Error statuses other than SFDC_CODE_KO throw inside filter and fail the stream. A
     * timeout after 30 seconds fails with TimeoutException.
     */
    override fun connectToWifi(ssidName: String, wifiPassword: String): Completable =
        Observable.combineLatest(
            Single.fromCallable<Any> { relay.value ?: Unit }
                .flatMapObservable { state -> Observable.just(state) },
            bleService.getRelay(),
            BiFunction<Any, Any, Pair<Any, Any>> {
                    // Casting statusCode to DeviceStatus below fails the stream with
                    // ClassCastException if the BLE relay emits any other type.
                    previousState,
                    statusCode
                ->
                previousState to statusCode
            }
        )
            .filter { (_, statusCode) ->
                handleStatusCode(DeviceStatus.CONNECTED, statusCode as DeviceStatus)
            }
            .map { (previousState, _) -> previousState }
            // first because we consider it as finished once the connected status received
            .firstOrError()
            .timeout(30, TimeUnit.SECONDS)
            .doOnError { throwable ->
                if (throwable is BleCommunicationException) {
                    // Only the exception thrown inside the filter is logged here; a
                    // TimeoutException passes through unlogged.
                    BleLogger.logDeviceStatusError(throwable)
                }
            }
            .flatMapCompletable { state ->
                relay.accept(state)
                // The state is stored only on success, before the Completable finishes; on the
                // first connection this stores Unit.
                Completable.complete()
            }

    /**
     * Emits hostName itself: after the stored state is read, the first status from the BLE relay
     * is mapped to hostName, so the state's value never reaches the result.
     */
    override fun fetchApplianceInfo(hostName: String): Single<Any> =
        relay
            .flatMapFirst()
            .flatMapObservable {
                bleService.getRelay()
                    .map<Any> { hostName }
            }
            .firstOrError()



    /**
     * Completes on the first STATUS_OK; other statuses still pass through handleStatusCode and may
     * throw, and every error, timeout included, is logged.
     */
    override fun disconnectFromAppliance(): Completable =
        bleService.getRelay()
            .filter { statusCode ->
                handleStatusCode(DeviceStatus.STATUS_OK, statusCode as DeviceStatus)
            }
            .take(1)
            .flatMapCompletable { Completable.complete() }
            .timeout(30, TimeUnit.SECONDS)
            .doOnError { throwable ->
                BleLogger.logError("Disconnection error ${throwable.message}")
            }

    /**
     *  Handle status returns by the device
     *  @param expectedStatus the device status the current step waits for
     *  @param statusCode the device status code
     *  @return true if the status code equals the given status, false otherwise
     */
    fun handleStatusCode(expectedStatus: DeviceStatus, statusCode: DeviceStatus): Boolean {
        // Timber.tag applies only to the next log call, and every status is logged at error level,
        // normal ones included.
        Timber.tag("manageStatusCode")
        Timber.e("manageStatusCode:  $statusCode")

        if(statusCode == expectedStatus) {
            return true
        }

        // Example: waiting for CONNECTED and receiving PAIRING_OK gives null and returns false,
        // WIFI_ERR_WRONG_CREDENTIAL maps to its own error, and any enum value not listed maps to
        // SFDC_CODE_KO.
        val error = when(statusCode) {
            DeviceStatus.APP_PAIR_CHARACTERISTIC,
            DeviceStatus.STATUS_OK,
            DeviceStatus.CONNECTED,
            DeviceStatus.PAIRING_OK,
            DeviceStatus.WIFI_NTP_PING_OK,
            DeviceStatus.WIFI_CONNECTION_STARTING,
            DeviceStatus.STATUS_PRODUCT_IN_PAIRING_MODE -> null
            DeviceStatus.WIFI_ERR_OUT_OF_RANGE -> SebBleCommunicationError.DeviceError(DeviceStatusError.WIFI_ERR_OUT_OF_RANGE)
            DeviceStatus.WIFI_ERR_WRONG_CREDENTIAL -> SebBleCommunicationError.DeviceError(DeviceStatusError.WIFI_ERR_WRONG_CREDENTIAL)
            DeviceStatus.WIFI_ERR_NO_INTERNET_ACCESS -> SebBleCommunicationError.DeviceError(DeviceStatusError.WIFI_ERR_NO_INTERNET_ACCESS)
            DeviceStatus.WIFI_ERR_IOT_SERVER_UNREACHABLE -> SebBleCommunicationError.DeviceError(DeviceStatusError.WIFI_ERR_IOT_SERVER_UNREACHABLE)
            DeviceStatus.PAIRING_ERR_CERTIFICATE -> SebBleCommunicationError.DeviceError(DeviceStatusError.PAIRING_ERR_CERTIFICATE)
            DeviceStatus.PAIRING_ERR_UNKNOWN -> SebBleCommunicationError.DeviceError(DeviceStatusError.PAIRING_ERR_UNKNOWN)
            DeviceStatus.WIFI_ERR_JSON_INVALID_FORMAT -> SebBleCommunicationError.DeviceError(DeviceStatusError.WIFI_ERR_JSON_INVALID_FORMAT)
            else -> SebBleCommunicationError.DeviceError(DeviceStatusError.SFDC_CODE_KO)
        }
        error?.let { pairingError ->
            val communicationException = BleCommunicationException(pairingError)
            // Without an errorHandler nothing is recorded, but the throw below still happens.
            errorHandler?.addError(
                error,
                communicationException
            )

            // SFDC_CODE_KO is recorded but not thrown, so the filter returns false and the caller
            // keeps waiting for the expected status.
            if (pairingError.deviceStatusError != DeviceStatusError.SFDC_CODE_KO) {
                throw communicationException
            }
        }

        return false
    }

    /**
     * Either an Error marker or a Success carrying a state value.
     */
    sealed class ConnectBleResult {
        class Error: ConnectBleResult()
        data class Success(
            val state: Any
        ): ConnectBleResult()
    }
}
