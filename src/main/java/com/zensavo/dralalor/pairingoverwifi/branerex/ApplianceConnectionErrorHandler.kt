/*
 * Turns a Throwable from the appliance connection step into error records and messages shown on
 * the service's view model. It implements (Throwable) -> Unit, so an instance can be passed
 * wherever such a callback is expected. The integer mode is fixed at construction and picks one
 * reaction: record a lost hotspot, log and show the generic IoT message, record a DCP product
 * creation failure and show that message, or map the exception type to a specific error page.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement

import timber.log.Timber

class ApplianceConnectionErrorHandler(val service: ApplianceConnectionBranerexService,
                                      val mode: Int) : (Throwable) -> Unit {

    // mode selects which of the service's error reactions this instance performs
    override fun invoke(throwable: Throwable) {
        when (mode) {
            // Mode 0 only records the error and shows no message.
            0 -> {
                service.errorHandler
                        .addError(GlobalFlowErrorElement.Hotspot.HotspotConnectionLost, throwable)
            }
            1 -> {
                Timber.e(throwable)
                service.getViewModel().showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            }
            2 -> {
                Timber.e("Branerex # Pairing ApplianceConnection # Create DCP Product FAILED: $throwable")
                service.errorHandler.addError(BranerexOverWifiIotErrorElement.CreateRobotOnDCPFailed, throwable)
                service.getViewModel().showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here; for example, mode 3 with
                // HotspotConnectionFail shows the Wifi error page.
                when (throwable) {
                    is ApplianceConnectionException -> {
                        Timber.e(throwable.message)
                        // This when is used as an expression with no else branch, so the compiler
                        // requires these three subtypes to cover ApplianceConnectionException.
                        val errorPageKey = when (throwable) {
                            is ApplianceConnectionException.HotspotConnectionLost -> ErrorPageKeys.HOTSPOT_CONNECTION_LOST_ERROR
                            is ApplianceConnectionException.HotspotConnectionFail -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI
                            is ApplianceConnectionException.CallFail -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET
                        }
                        service.getViewModel().showMessage(errorPageKey.key)
                    }
                    else -> {
                        Timber.e(throwable)
                        service.getViewModel().showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key)
                    }
                }
            }
        }
    }
}
