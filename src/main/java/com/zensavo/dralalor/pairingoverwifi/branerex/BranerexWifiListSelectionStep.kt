/*
 * Joins the robot's hotspot and reads its Wi-Fi SSID list, with a single recovery attempt on
 * failure. Selector 0 connects and fetches the SSIDs, sending any error on to selector 1. Selector
 * 1 either reconnects with the stored password and, through selector 3, connects and fetches
 * again, or ends in an error. Selector 2 only records an unable-to-join error, and every instance
 * created here receives the same selectionService for its data source, repository, flow interface
 * and error handler.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.dralalor.pairingoverwifi.PairingFunctionAdapter

import io.reactivex.Single

@Suppress("PrivatePropertyName")
class BranerexWifiListSelectionStep(
    val selectionService: BranerexWifiListSelectionService,
    val selector: Int
) : (Any?) -> Any? {

    private val JOIN_WIFI_NETWORK = 0
    private val ON_JOIN_ERROR = 1
    private val DISPLAY_UNABLE_TO_JOIN_WIFI_ERROR = 2
    private val HANDLE_WIFI_CONNECTION_AFTER_ERROR = 3

    override fun invoke(value: Any?) = when (selector) {
        JOIN_WIFI_NETWORK -> {
            // Input must be Unit; the result is the SSID Single, with errors routed to
            // ON_JOIN_ERROR instead of reaching the subscriber directly.
            value as Unit
            selectionService.wifiDataSource.connectToSsid(selectionService.wifiPairingType.ssid)
                .andThen(selectionService.branerexWifiCommunicationRepository.getSsids())
                .onErrorResumeNext(
                    PairingFunctionAdapter(
                        20,
                        BranerexWifiListSelectionStep(
                            selectionService,
                            ON_JOIN_ERROR
                        )
                    )
                )
        }

        ON_JOIN_ERROR -> {
            value as Throwable

            // Example: scanning and allowed to reconnect retries once; scanning but not allowed
            // re-emits the original throwable unrecorded; not scanning replaces it with an
            // IllegalStateException that is recorded first.
            if (selectionService.wifiDataSource.isScanning()) {
                if (selectionService.globalFlowInterface.shouldReconnect()) {
                    // Reconnect to the hotspot with its password, then read the SSIDs again
                    selectionService.wifiDataSource.connectWithPassword(
                        selectionService.wifiPairingType.ssid,
                        selectionService.wifiPairingType.password
                    )
                        .doOnError(
                            FunctionConsumer(
                                7,
                                BranerexWifiListSelectionStep(
                                    selectionService,
                                    DISPLAY_UNABLE_TO_JOIN_WIFI_ERROR
                                )
                            )
                        )
                        .flatMap(
                            PairingFunctionAdapter(
                                21,
                                BranerexWifiListSelectionStep(
                                    selectionService,
                                    HANDLE_WIFI_CONNECTION_AFTER_ERROR
                                )
                            )
                        )
                } else {
                    Single.error<Any>(value)
                }
            } else {
                val exception = IllegalStateException(
                    "Fail to get Wi-Fi SSIDs list from robot, the Wi-Fi is not enabled."
                )
                // errorHandler is nullable, so with no handler nothing is recorded but the Single
                // still fails.
                selectionService.errorHandler?.addError(
                    GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromWifiList,
                    exception
                )
                Single.error<Any>(exception)
            }
        }

        DISPLAY_UNABLE_TO_JOIN_WIFI_ERROR -> {
            value as Throwable
            selectionService.errorHandler?.addError(
                GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromWifiList,
                value
            )
            Unit
        }

        else -> {
            // The reconnect result is only cast to Ssid.Known and then ignored; this
            // connect-and-fetch has no onErrorResumeNext, so a second failure reaches the
            // subscriber.
            value as Ssid.Known
            selectionService.wifiDataSource.connectToSsid(selectionService.wifiPairingType.ssid)
                .andThen(selectionService.branerexWifiCommunicationRepository.getSsids())
        }
    }

}
