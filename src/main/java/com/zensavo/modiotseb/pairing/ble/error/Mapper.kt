/*
 * Converts any error raised during the BLE pairing flow into a BleCommunicationException. The two
 * resumeOnErrorWith operators replace an upstream error of a Completable or Single with the result
 * of mapThrowable, so subscribers only ever receive BleCommunicationException. mapThrowable sorts
 * the throwable into a SebBleCommunicationInternalError, passes it to the caller's factory to
 * build a GlobalFlowErrorElement, and wraps that result. mapDeviceStatus does the same for
 * statuses reported by the device, but uses a DeviceStatusError instead, and yields null when the
 * status is not an error.
 */
package com.zensavo.modiotseb.pairing.ble.error

import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import com.polidea.rxandroidble2.exceptions.BleAdapterDisabledException
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException
import com.polidea.rxandroidble2.exceptions.BleCannotSetCharacteristicNotificationException
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import com.polidea.rxandroidble2.exceptions.BleConflictingNotificationAlreadySetException
import com.polidea.rxandroidble2.exceptions.BleDescriptorNotFoundException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleException
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.polidea.rxandroidble2.exceptions.BleServiceNotFoundException
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Defines the internal error or error code raised if errors are emitted during the BLE pairing flow.
 */
internal fun Completable.resumeOnErrorWith(
    factory: (SebBleCommunicationInternalError) -> GlobalFlowErrorElement
): Completable = onErrorResumeNext { error ->
    Completable.error(error.mapThrowable(factory))
}

/**
 * Defines the internal error or error code raised if errors are emitted during the BLE pairing flow.
 */
internal fun <T> Single<T>.resumeOnErrorWith(
    factory: (SebBleCommunicationInternalError) -> GlobalFlowErrorElement
): Single<T> = onErrorResumeNext { error ->
    Single.error(error.mapThrowable(factory))
}

/**
 * Maps an error status reported by the device to a communication exception, or null if the status is not an error.
 */
internal fun DeviceStatus.mapDeviceStatus(
    factory: (DeviceStatusError) -> SebBleCommunicationError.WithDeviceStatusError
): BleCommunicationException? =
    when (this) {
        // Each listed status maps to the DeviceStatusError of the same name. Any other status
        // falls to else, so the let is skipped, the factory is never called and the caller gets
        // null rather than an exception.
        DeviceStatus.STATUS_COM_ERR -> DeviceStatusError.STATUS_COM_ERR
        DeviceStatus.STATUS_ERR_NOT_SETUP -> DeviceStatusError.STATUS_ERR_NOT_SETUP
        DeviceStatus.STATUS_ERR_NOT_IOT -> DeviceStatusError.STATUS_ERR_NOT_IOT
        DeviceStatus.WIFI_ERR_OUT_OF_RANGE -> DeviceStatusError.WIFI_ERR_OUT_OF_RANGE
        DeviceStatus.WIFI_ERR_WRONG_CREDENTIAL -> DeviceStatusError.WIFI_ERR_WRONG_CREDENTIAL
        DeviceStatus.WIFI_ERR_NO_INTERNET_ACCESS -> DeviceStatusError.WIFI_ERR_NO_INTERNET_ACCESS
        DeviceStatus.WIFI_ERR_IOT_SERVER_UNREACHABLE -> DeviceStatusError.WIFI_ERR_IOT_SERVER_UNREACHABLE
        DeviceStatus.PAIRING_ERR_URL -> DeviceStatusError.PAIRING_ERR_URL
        DeviceStatus.PAIRING_ERR_CERTIFICATE -> DeviceStatusError.PAIRING_ERR_CERTIFICATE
        DeviceStatus.PAIRING_ERR_UNKNOWN -> DeviceStatusError.PAIRING_ERR_UNKNOWN
        DeviceStatus.PAIRING_ERR_GET_CONFIGURATIONS -> DeviceStatusError.PAIRING_ERR_GET_CONFIGURATIONS
        DeviceStatus.PAIRING_ERR_GET_CMMFS -> DeviceStatusError.PAIRING_ERR_GET_CMMFS
        DeviceStatus.PAIRING_ERR_PUBLISH_READY -> DeviceStatusError.PAIRING_ERR_PUBLISH_READY
        DeviceStatus.WIFI_ERR_JSON_INVALID_FORMAT -> DeviceStatusError.WIFI_ERR_JSON_INVALID_FORMAT
        DeviceStatus.SFDC_TOKEN_KO -> DeviceStatusError.SFDC_TOKEN_KO
        DeviceStatus.SFDC_ACCOUNT_KO -> DeviceStatusError.SFDC_ACCOUNT_KO
        else -> null
    }?.let { error -> BleCommunicationException(factory(error)) }

/**
 * Converts any throwable to a [BleCommunicationException].
 */
internal fun Throwable.mapThrowable(
    factory: (SebBleCommunicationInternalError) -> GlobalFlowErrorElement
): BleCommunicationException {
    // An error that has already been mapped is returned as is, without calling the factory.
    // Applying resumeOnErrorWith more than once along a chain therefore keeps the first mapping
    // instead of wrapping it again.
    if (this is BleCommunicationException) {
        return this
    }
    // The outer when checks the library's BleException hierarchy first, then SebBleException, and
    // sends anything else to Generic. The chosen internal error then goes through the factory and
    // is wrapped.
    return (
        when (this) {
            is BleException -> when (this) {
                is BleAdapterDisabledException -> SebBleCommunicationInternalError.BluetoothDisabled
                is BleAlreadyConnectedException -> SebBleCommunicationInternalError.AlreadyConnected
                is BleCannotSetCharacteristicNotificationException -> when (this.reason) {
                    // Reason 1 and any unlisted reason both give Generic carrying the exception.
                    // Reasons 2 and 3 give DescriptorGenericError (code 96).
                    1 -> SebBleCommunicationInternalError.Generic(this)
                    2 -> SebBleCommunicationInternalError.DescriptorGenericError(this)
                    3 -> SebBleCommunicationInternalError.DescriptorGenericError(this)
                    else -> SebBleCommunicationInternalError.Generic(this)
                }
                is BleCharacteristicNotFoundException -> SebBleCommunicationInternalError.MissingCharacteristic
                is BleConflictingNotificationAlreadySetException -> SebBleCommunicationInternalError.NotificationAlreadySet
                is BleDescriptorNotFoundException -> SebBleCommunicationInternalError.MissingDescriptor
                is BleDisconnectedException -> when (this.state) {
                    // A zero status is a regular disconnection
                    0 -> SebBleCommunicationInternalError.ExpectedDisconnection
                    else -> SebBleCommunicationInternalError.UnexpectedDisconnection(this.state)
                }
                is BleGattException -> when (this) {
                    is BleGattCallbackTimeoutException -> SebBleCommunicationInternalError.GattTimeout
                    else -> SebBleCommunicationInternalError.GattGenericError(this)
                }
                is BleScanException -> when (this.reason) {
                    // The scan exception's reason picks the error. For example, reason 1 gives
                    // BluetoothDisabled, the same case BleAdapterDisabledException produces, so
                    // both report code 99.
                    0 -> SebBleCommunicationInternalError.ScanCannotStart
                    1 -> SebBleCommunicationInternalError.BluetoothDisabled
                    2 -> SebBleCommunicationInternalError.BluetoothNotAvailable
                    3 -> SebBleCommunicationInternalError.MissingPermissions
                    4 -> SebBleCommunicationInternalError.LocationServiceDisabled
                    5 -> SebBleCommunicationInternalError.ScanAlreadyStarted
                    // Only this exact reason value leads to ScanThrottle (code 89). Any reason not
                    // listed becomes ScanGenericError (code 88), which keeps the exception in its
                    // field.
                    2147483646 -> SebBleCommunicationInternalError.ScanThrottle
                    else -> SebBleCommunicationInternalError.ScanGenericError(this)
                }
                is BleServiceNotFoundException -> SebBleCommunicationInternalError.MissingService
                else -> SebBleCommunicationInternalError.Generic(this)
            }
            is SebBleException -> when (this) {
                // This when has no else branch, because it covers all four objects of the sealed
                // SebBleException. Adding a new subclass stops this expression compiling until a
                // branch is added for it.
                SebBleException.ConnectionObservableIsNull -> SebBleCommunicationInternalError.ConnectionObservableIsNull
                // Lack of Bluetooth capability and scan reason 2 both end as BluetoothNotAvailable
                // (code 86).
                SebBleException.NoBluetoothCapabilities -> SebBleCommunicationInternalError.BluetoothNotAvailable
                SebBleException.ConnectionTimeout -> SebBleCommunicationInternalError.Timeout
                // The exception object is kept, so its text appears in the Decoding message.
                SebBleException.JsonParsingException -> SebBleCommunicationInternalError.Decoding(this)
            }
            else -> SebBleCommunicationInternalError.Generic(this)
        }
        ).let { error -> BleCommunicationException(factory(error)) }
}
