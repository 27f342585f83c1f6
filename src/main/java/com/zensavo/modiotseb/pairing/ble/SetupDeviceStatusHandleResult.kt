/*
 * Checks one BleResult for a failure: a DeviceStatus success goes through mapDeviceStatus and an
 * Error goes through mapThrowable, each giving a BleCommunicationException, while Loading gives
 * none. The lambda returns Unit whenever it does not throw.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.mapDeviceStatus
import com.zensavo.modiotseb.pairing.ble.error.mapThrowable
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus

private val setupDeviceStatusHandleResult = { result: BleResult<*> ->
    val error: BleCommunicationException? =
        when (result) {
            is BleResult.Success<*> -> {
                // Success values that are not a DeviceStatus are treated as carrying no error.
                if (result.value is DeviceStatus) {
                    result.value.mapDeviceStatus(SebBleCommunicationError.DeviceError.factory)
                } else {
                    null
                }
            }
            is BleResult.Loading -> null
            is BleResult.Error -> result.throwable.mapThrowable(SebBleCommunicationError.ListeningForStatus.factory)
        }

    if (error != null) {
        // Only a DeviceError is logged and not propagated; any other error element is thrown.
        when (error.errorElement) {
            is SebBleCommunicationError.DeviceError -> {
                BleLogger.logDeviceStatusError(error)
            }
            else -> throw error
        }
    }
    Unit
}
