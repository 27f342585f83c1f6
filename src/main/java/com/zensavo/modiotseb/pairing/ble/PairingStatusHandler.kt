/*
 * Callbacks bound to a communication service, where the action picks either a predicate on device
 * status results or an error reporter for BLE pairing steps. Predicate actions 0, 1 and 3 return
 * true only for a Success whose DeviceStatus the service's handleStatusCode accepts against the
 * expected status. Error actions record a GlobalFlowErrorElement with the original throwable
 * through the service's errorHandler, and nothing is recorded when that handler is null.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiotseb.pairing.ble.error.DeviceStatusTimeout
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationInternalError
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import java.util.concurrent.TimeoutException

// The action selects which pairing status check or error report this callback performs.
internal class PairingStatusHandler(
    val communicationService: SebBleCommunicationService,
    val action: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any {
        return when (action) {
            0 -> {
                val result = input as BleResult<*>
                // Because && short-circuits, the DeviceStatus cast and handleStatusCode run only
                // for Success results; any other result gives false.
                result is BleResult.Success<*> && communicationService.handleStatusCode(
                    DeviceStatus.WIFI_NTP_PING_OK,
                    result.value as DeviceStatus
                )
            }
            1 -> {
                val bleResult = input as BleResult<*>
                bleResult is BleResult.Success<*> && communicationService.handleStatusCode(
                    DeviceStatus.ABORT_PAIRING_DONE,
                    bleResult.value as DeviceStatus
                )
            }
            2 -> {
                val error = input as Throwable
                // The abort-pairing timeout element is recorded whatever the actual error type is.
                communicationService.errorHandler?.addError(
                    SebBleCommunicationError.Timeout(DeviceStatusTimeout.ABORT_PAIRING),
                    error
                )
                Unit
            }
            3 -> {
                val result = input as BleResult<*>
                result is BleResult.Success<*> && communicationService.handleStatusCode(
                    DeviceStatus.PAIRING_CONNECTED_BROKER,
                    result.value as DeviceStatus
                )
            }
            4 -> {
                val error = input as Throwable
                // As with abort pairing, the broker timeout element is used for every error type.
                communicationService.errorHandler?.addError(
                    SebBleCommunicationError.Timeout(DeviceStatusTimeout.CONNECTED_BROKER),
                    error
                )
                Unit
            }
            else -> {
                val error = input as Throwable
                // A TimeoutException maps to the WIFI_NTP_PING_OK timeout, and a
                // BleCommunicationException keeps its own element. Anything else is wrapped as a
                // generic ConnectingToDevice error.
                val element: GlobalFlowErrorElement = when (error) {
                    is TimeoutException -> SebBleCommunicationError.Timeout(DeviceStatusTimeout.WIFI_NTP_PING_OK)
                    is BleCommunicationException -> error.errorElement
                    else -> SebBleCommunicationError.ConnectingToDevice(
                        SebBleCommunicationInternalError.Generic(
                            error
                        )
                    )
                }
                // The call returns Unit even when no error handler is set.
                communicationService.errorHandler?.addError(element, error)
                Unit
            }
        }
    }
}
