package com.zensavo.modiottuya.pairing.ble

import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter
import com.zensavo.modcore.extension.rx.errorSingleIfActive

import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.calverex.smart.android.ble.api.ScanDeviceBean

/**
 * Maps pairing error codes to typed exceptions so callers can tell a missing network, a wrong
 * password and a router failure apart.
 */
class TuyaBleApplianceCommunicationService(
    val pairingApplianceInterface: PairingApplianceInterface,
) {
    /**
     * When network to communicate with the appliance is Bluetooth.
     */
    var scanDeviceBean: ScanDeviceBean? = null

    /**
     * Keeps the scanned device as the one the BLE pairing activates.
     */
    fun connect(scanDeviceBean: ScanDeviceBean): Completable = Completable.fromAction { this.scanDeviceBean = scanDeviceBean }

    /**
     * Scans for BLE appliances for a minute: each find keeps its bean and emits the uuids found so
     * far. Disposing the subscription stops the scan.
     */
    fun startScan(emitter: ObservableEmitter<List<String>>) {
        val uuids = mutableListOf<String>()
        ThingHomeSdk.getBleOperator().startLeScan(60000, ScanType.SINGLE) { bean ->
            val uuid = bean?.uuid
            if (!uuid.isNullOrEmpty() && uuid !in uuids) {
                scanDeviceBean = bean
                uuids += uuid
                emitter.onNext(uuids.toList())
            }
        }
        emitter.setCancellable { ThingHomeSdk.getBleOperator().stopLeScan() }
    }

    /**
     * Activates the scanned BLE appliance with the home network's [ssid] and [password] and the
     * home's activator [token] ([homeId] when the appliance joins a given home), answering on
     * [emitter]. The activation runs on the cloud SDK's multi-mode activator, which this build does
     * not hold, so the appliance is not activated and [emitter] gets the error.
     */
    fun activate(emitter: SingleEmitter<Any?>, ssid: String, password: String, token: String, homeId: Long? = null) {
        if (scanDeviceBean == null) {
            emitter.errorSingleIfActive(IllegalStateException("Tuya # Cannot pair device : BLE appliance has not been scanned yet."))
            return
        }
        emitter.errorSingleIfActive(UnsupportedOperationException("Tuya # BLE activation needs the cloud SDK's multi-mode activator, which this build does not hold"))
    }

    /**
     * Create an exception depending on the code error.
     * @param errorCode: the code error
     * @param errorMessage: the associated error message
     * @return the matching exception
     */
    internal fun createException(
        errorCode: Int,
        errorMessage: String?,
    ): Exception = when (errorCode) {
        // Code 2 means the device could not see the SSID; a 5GHz network is one listed cause.
        2 -> TuyaHomeWifiNotFoundException(
            "The given Wifi SSID was not found by the Tuya device " +
                "(Maybe the router is too far from the Tuya device or " +
                "the given Wifi SSID is a 5GHz frequency)",
        )

        // Code 3 means the network was found but the password was rejected.
        3 -> TuyaWifiWrongPasswordException(
            "The home Wifi was successfully found but the password is wrong.",
        )

        // Code 4 means the password stage passed but joining the router failed; any other code,
        // including 0 or negative values, becomes TuyaGenericErrorException keeping the raw code
        // and message.
        4 -> TuyaConnectToHomeWifiFailedException(
            "The home Wifi was successfully found but the Tuya device failed to connect to the router.",
        )

        else -> TuyaGenericErrorException(errorCode, errorMessage)
    }

    /**
     * Thrown when the home WiFi was found but the Tuya device failed to connect to the router.
     */
    class TuyaConnectToHomeWifiFailedException internal constructor(message: String? = null) : Exception(message)

    /**
     * Thrown when an unexpected error occurs.
     */
    class TuyaGenericErrorException(val errorCode: Int, val errorMessage: String?) :
        Exception("Tuya Paring Ble failed with error: $errorCode and message: $errorMessage")

    /**
     * Thrown when the given WiFi SSID was not found by the Tuya device.
     */
    class TuyaHomeWifiNotFoundException internal constructor(message: String? = null) : Exception(message)

    /**
     * Thrown when the Wifi password entered by the user is wrong.
     */
    class TuyaWifiWrongPasswordException internal constructor(message: String? = null) : Exception(message)
}
