/*
 * Turns a pairing failure into an action chosen by the integer case fixed at construction. Cases 1
 * to 4 and 6 to 8 record an error code in the service's pairingErrorHandler. Cases 0 and 5, and
 * any unlisted value, show an error page through the view model. Case 6 picks the BLE error code
 * from the exception's type. The fallback case instead reads the latest recorded error to choose
 * its page, so what it shows depends on what an earlier handler recorded.
 */
package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.model.TuyaIotErrorCode

import timber.log.Timber

internal class ApplianceConnectionErrorHandler(
    private val service: TuyaApplianceConnectionService,
    private val errorCase: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (errorCase) {
            0 -> {
                Timber.e("Tuya # Pairing ApplianceConnection # Pairing FAILED ${error.message}")
                service.viewModel.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            }
            1 -> {
                Timber.e("Tuya # Pairing ApplianceConnection # 2 remove hotspot network FAILED ${error.message}")

                service.pairingErrorHandler.addError(TuyaIotErrorCode.PairingWifi.RemoveHotspotWifiNetworkFailed, error)
            }

            2 -> {
                Timber.e("Tuya # Pairing ApplianceConnection # 3 reconnection to home wifi FAILED ${error.message}")
                service.pairingErrorHandler.addError(TuyaIotErrorCode.PairingWifi.SwitchToHomeWifiNetworkFailed, error)
            }

            3 -> {
                Timber.e("Tuya # Pairing ApplianceConnection # 5 waitForInternetConnection FAILED ${error.message}")
                service.pairingErrorHandler.addError(TuyaIotErrorCode.PairingWifi.RetrieveInternetConnectionFailed, error)
            }

            4 -> {
                Timber.e("Tuya # Pairing ApplianceConnection # 7 Monitor Pairing FAILED: ${error.message}")
                service.pairingErrorHandler.addError(TuyaIotErrorCode.PairingWifi.TuyaSdkError, error)
            }

            // Case 5 shows the generic page without logging or recording anything, so the recorded
            // errors are left as they were.
            5 -> {
                //default catch
                service.viewModel.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)

            }
            6 -> {
                // Example: a TuyaWifiWrongPasswordException is recorded as WifiWrongCredentials,
                // and a later fallback-case call then shows the wrong-password page. Any exception
                // type not listed becomes PairingBle.TuyaSdkError.
                val errorToAdd = when (error) {
                    is TuyaBleApplianceCommunicationService.TuyaHomeWifiNotFoundException ->
                        TuyaIotErrorCode.PairingBle.HomeWifiNotFound
                    is TuyaBleApplianceCommunicationService.TuyaWifiWrongPasswordException -> {
                        TuyaIotErrorCode.PairingBle.WifiWrongCredentials
                    }
                    is TuyaBleApplianceCommunicationService.TuyaConnectToHomeWifiFailedException -> {
                        TuyaIotErrorCode.PairingBle.ConnectToHomeWifiFailed
                    }
                    is TuyaBleApplianceCommunicationService.TuyaGenericErrorException -> {
                        // The smart cast lets the generic code keep the exception's own errorCode
                        // and errorMessage.
                        TuyaIotErrorCode.PairingBle.TuyaGenericError(error.errorCode, error.errorMessage)
                    }
                    else -> {
                        TuyaIotErrorCode.PairingBle.TuyaSdkError
                    }
                }
                service.pairingErrorHandler.addError(errorToAdd, error)
            }

            7 -> {
                // Case 7 records a global hotspot error rather than a Tuya code, and logs nothing.
                service.pairingErrorHandler.addError(GlobalFlowErrorElement.Hotspot.HotspotConnectionLost, error)
            }

            8 -> {
                Timber.e("Tuya # Pairing ApplianceConnection # 8 Create DCP Product FAILED: $error")
                service.pairingErrorHandler.addError(TuyaIotErrorCode.CreateDcpProductFailed, error)
            }

            else -> {
                Timber.e("Tuya # Pairing ApplianceConnection # 1 pairing BLE ERROR $error")
                val latestError = service.pairingErrorHandler.latestError()
                // WifiWrongCredentials and ConnectToHomeWifiFailed both lead to the wrong-password
                // page. Any other value, null included, shows the generic IoT page.
                val errorPage = when (latestError) {
                    is TuyaIotErrorCode.PairingBle.WifiWrongCredentials -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD.key
                    is TuyaIotErrorCode.PairingBle.ConnectToHomeWifiFailed -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI_WRONG_PASSWORD.key
                    else -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key
                }
                service.viewModel.showMessage(errorPage )

            }
        }
    }
}
