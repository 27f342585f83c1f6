/*
 * Turns outcomes of the /connect, /connected and /pair hotspot requests into either a
 * passed-through result or a recorded error. Modes 0 and 2 and any unlisted mode receive a
 * Throwable, record a HotspotNotReachable element for pair, connected or connect respectively, and
 * return Unit. Modes 1, 3 and 4 receive an ApplianceWifiCommunicationResult for connect, connected
 * and pair. A ResultOk is wrapped in Single.just, while a ResultError has its status code mapped
 * to an error element, recorded and returned as Single.error.
 */
package app.pairing.hotspot

import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.StatusCode
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import io.reactivex.Single

// Reports hotspot request failures to the service's error handler; [mode] picks the request (connect, connected, pair).
class PairingResultFunction(
    val sebService: SebHotspotCommunicationService,
    val mode: Int,
) : (Any) -> Any {

    /**
     * Mode 0 is the pair request's reachability failure. The input must be a Throwable, and a null
     * errorHandler skips recording.
     */
    override fun invoke(input: Any): Any = when (this.mode) {
        0 -> {
            this.sebService.errorHandler?.addError(GlobalFlowErrorElement.Appliance.PairRequestFailed.HotspotNotReachable, input as Throwable)
            Unit
        }
        1 -> {
            val result = input as ApplianceWifiCommunicationResult<*>
            // A ResultOk is wrapped unchanged, so the chain continues with the full result object.
            when (result) {
                is ApplianceWifiCommunicationResult.ResultOk<*> -> Single.just(result)
                is ApplianceWifiCommunicationResult.ResultError<*> -> {
                    // Each listed status code maps onto one ConnectRequestFailed element, and any
                    // code not listed becomes GenericError. For example, WIFI_OUT_OF_RANGE gives
                    // OutOfRange and WIFI_IOT_SERVER_UNREACHABLE gives IotUnknownError.
                    val statusCode = result.statusCode
                    val err = when (statusCode) {
                        StatusCode.WIFI_NO_INTERNET_ACCESS -> GlobalFlowErrorElement.Appliance.ConnectRequestFailed.NoInternetAccess
                        StatusCode.WIFI_OUT_OF_RANGE -> GlobalFlowErrorElement.Appliance.ConnectRequestFailed.OutOfRange
                        StatusCode.WIFI_WRONG_CREDENTIAL -> GlobalFlowErrorElement.Appliance.ConnectRequestFailed.WifiWrongCredentials
                        StatusCode.ERROR_CERTIFICATE -> GlobalFlowErrorElement.Appliance.ConnectRequestFailed.IotCertificateError
                        StatusCode.WIFI_IOT_SERVER_UNREACHABLE -> GlobalFlowErrorElement.Appliance.ConnectRequestFailed.IotUnknownError
                        else -> GlobalFlowErrorElement.Appliance.ConnectRequestFailed.GenericError
                    }
                    // The same error element goes to the handler and inside CallFail, so the
                    // handler records it and subscribers also receive the failure. The message
                    // joins the request path with the status code's string form.
                    val e = ApplianceConnectionException.CallFail(err, "/connect failed : " + statusCode)
                    this.sebService.errorHandler?.addError(err, e)
                    Single.error<Any>(e)
                }
            }
        }
        // Mode 2 is the connected request's reachability failure, not connect's.
        2 -> {
            this.sebService.errorHandler?.addError(GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.HotspotNotReachable, input as Throwable)
            Unit
        }
        3 -> {
            val result = input as ApplianceWifiCommunicationResult<*>
            when (result) {
                is ApplianceWifiCommunicationResult.ResultOk<*> -> Single.just(result)
                is ApplianceWifiCommunicationResult.ResultError<*> -> {
                    // Same mapping as mode 1, but into the GetConnectedRequestFailed family.
                    // WIFI_WRONG_CREDENTIAL, for example, becomes WifiWrongCredentials.
                    val statusCode = result.statusCode
                    val err = when (statusCode) {
                        StatusCode.WIFI_NO_INTERNET_ACCESS -> GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.NoInternetAccess
                        StatusCode.WIFI_OUT_OF_RANGE -> GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.OutOfRange
                        StatusCode.WIFI_WRONG_CREDENTIAL -> GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.WifiWrongCredentials
                        StatusCode.ERROR_CERTIFICATE -> GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.IotCertificateError
                        StatusCode.WIFI_IOT_SERVER_UNREACHABLE -> GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.IotUnknownError
                        else -> GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.GenericError
                    }
                    // The /connected tag separates this failure from /connect in the message.
                    // Single.error is returned even when errorHandler is null.
                    val e = ApplianceConnectionException.CallFail(err, "/connected failed : " + statusCode)
                    this.sebService.errorHandler?.addError(err, e)
                    Single.error<Any>(e)
                }
            }
        }
        4 -> {
            val result = input as ApplianceWifiCommunicationResult<*>
            when (result) {
                is ApplianceWifiCommunicationResult.ResultOk<*> -> Single.just(result)
                is ApplianceWifiCommunicationResult.ResultError<*> -> {
                    // Pair variant: codes map into the PairRequestFailed family, with unlisted
                    // codes as GenericError.
                    val statusCode = result.statusCode
                    val err = when (statusCode) {
                        StatusCode.WIFI_NO_INTERNET_ACCESS -> GlobalFlowErrorElement.Appliance.PairRequestFailed.NoInternetAccess
                        StatusCode.WIFI_OUT_OF_RANGE -> GlobalFlowErrorElement.Appliance.PairRequestFailed.OutOfRange
                        StatusCode.WIFI_WRONG_CREDENTIAL -> GlobalFlowErrorElement.Appliance.PairRequestFailed.WifiWrongCredentials
                        StatusCode.ERROR_CERTIFICATE -> GlobalFlowErrorElement.Appliance.PairRequestFailed.IotCertificateError
                        StatusCode.WIFI_IOT_SERVER_UNREACHABLE -> GlobalFlowErrorElement.Appliance.PairRequestFailed.IotUnknownError
                        else -> GlobalFlowErrorElement.Appliance.PairRequestFailed.GenericError
                    }
                    // Recorded and returned the same way as for the other two requests.
                    val e = ApplianceConnectionException.CallFail(err, "/pair failed : " + statusCode)
                    this.sebService.errorHandler?.addError(err, e)
                    Single.error<Any>(e)
                }
            }
        }
        else -> {
            // Any mode outside 0 to 4 treats the input as a connect reachability failure, so every
            // unlisted mode records under ConnectRequestFailed.HotspotNotReachable.
            this.sebService.errorHandler?.addError(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.HotspotNotReachable, input as Throwable)
            Unit
        }
    }
}
