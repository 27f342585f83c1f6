/*
 * Turns errors from the appliance connection into reactions in the pairing flow, choosing the
 * reaction by the integer type given at construction. A reaction either records an error element
 * with the service's pairingErrorHandler, shows an error page key through its view model, or
 * builds a new hotspot join. Each instance is a plain function of Throwable, so it can be passed
 * to Rx doOnError and onError callbacks. Type 1 creates a type 3 instance to handle the failure of
 * its own join, and every branch except 1 returns Unit.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowIotErrorElement
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Error callbacks of the appliance connection; [type] selects which one is run.
 */
internal class ApplianceConnectionErrorHandler(
        val connectionService: SebApplianceConnectionService,
        val type: Int
) : (Throwable) -> Any {
    /**
     * Types 0 to 4 each run one fixed branch; any other value falls to the else branch, which
     * picks a page for the user from the exception class.
     */
    override fun invoke(throwable: Throwable): Any = when (type) {
        0 -> {
            connectionService.pairingErrorHandler.addError(
                    GlobalFlowErrorElement.Hotspot.HotspotConnectionLost,
                    throwable
            )
            Unit
        }
        // Returns the join Completable without subscribing it, so the hotspot is joined only when
        // a caller subscribes; the received throwable is not used.
        1 -> {
            // Joins the appliance hotspot again, retrying once
            val wifiDataSource = connectionService.wifiDataSource
            val globalFlow = connectionService.globalFlowInterface
            val onConnectError = ApplianceConnectionErrorHandler(connectionService, 3)
            // The pairing type is cast to PairingType.Wifi, so any other pairing type throws
            // ClassCastException here. retry(1) gives two attempts in all, and only when both fail
            // does the type 3 handler record UnableToJoinHotspot.
            wifiDataSource.connectWithPassword(
                    (globalFlow.pairingType as PairingType.Wifi).ssid,
                    (globalFlow.pairingType as PairingType.Wifi).password
            )
                    .ignoreElement()
                    .retry(1L)
                    .doOnError { onConnectError(it) }
                    .doOnComplete { Timber.d("Hotspot joined again") }
        }
        2 -> {
            Timber.e(throwable)
            connectionService.viewModelInstance.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            Unit
        }
        3 -> {
            connectionService.pairingErrorHandler.addError(
                    GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromApplianceConnection,
                    throwable
            )
            Timber.tag("WifiPairing")
            Timber.e("3 wifi connect FAILED " + throwable.getErrorMessage())
            Unit
        }
        4 -> {
            // Only a TimeoutException, such as the one from the status topic timeout in
            // ApplianceConnectionFlow, is recorded; other throwables are dropped.
            if (throwable is TimeoutException) {
                Timber.tag("WifiPairingIotPart")
                Timber.d("TopicStatusSubscriptionTimeout")
                connectionService.pairingErrorHandler.addError(
                        GlobalFlowIotErrorElement.TopicStatusSubscriptionTimeout.instance,
                        throwable
                )
            }
            Unit
        }
        else -> {
            if (throwable is ApplianceConnectionException) {
                val keys = when (throwable) {
                    is ApplianceConnectionException.HotspotConnectionLost -> ErrorPageKeys.HOTSPOT_CONNECTION_LOST_ERROR
                    is ApplianceConnectionException.HotspotConnectionFail -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI
                    is ApplianceConnectionException.CallFail -> {
                        val errorElement = throwable.appliance
                        // The WifiWrongCredentials elements of the connect, get-connected and pair
                        // requests lead to the wrong-password page; any other CallFail element
                        // leads to the internet error page.
                        if (errorElement != GlobalFlowErrorElement.Appliance.ConnectRequestFailed.WifiWrongCredentials
                                && errorElement != GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.WifiWrongCredentials
                                && errorElement != GlobalFlowErrorElement.Appliance.PairRequestFailed.WifiWrongCredentials
                        ) {
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET
                        } else {
                            ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD
                        }
                    }
                }
                connectionService.viewModelInstance.showMessage(keys.key)
            } else {
                // A throwable that is not an ApplianceConnectionException gets the generic Wi-Fi
                // error page.
                connectionService.viewModelInstance.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key)
            }
            Unit
        }
    }
}
