/*
 * Provides the small conversions used by `SebApplianceWifiCommunicationRepository`'s appliance
 * Wi-Fi flow, with the step chosen by `kind`. Most branches compare a response's raw `status` with
 * `StatusCode.statusCode` values. On failure they turn it into a `ResultError` through
 * `fromStatusCode`, and on success into a `ResultOk`. The other branches report a Wi-Fi list
 * error, start the `getConnected` request or copy the SSID beans.
 */
package app.pairing.wifi

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnect
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnected
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPair
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.SebCommunicationSSIDs

/** Callbacks of [SebApplianceWifiCommunicationRepository], chosen by [kind]. */
class ApplianceWifiCallback(
    val repository: SebApplianceWifiCommunicationRepository,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The input is cast per branch, so it must be the bean that branch expects.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // The error is recorded only when `errorHandler` is not null. Unit is returned either way,
        // so the caller always gets a value.
        0 -> {
            val e = input as Throwable
            repository.errorHandler?.addError(
                GlobalFlowErrorElement.Appliance.GetWifiListRequestFailed, e
            )
            Unit
        }
        // This branch ignores its input.
        1 -> repository.sebRemoteDataSource.getConnected()
        // True while the status is neither success code and its `StatusCode` is not an error. For
        // example, `CONNECTED_OK` gives false.
        2 -> (input as CommunicationConnected).status != ApplianceWifiCommunicationDataSource.StatusCode.CONNECTED_OK.statusCode &&
                input.status != ApplianceWifiCommunicationDataSource.StatusCode.WIFI_NTP_PING_OK.statusCode &&
                !ApplianceWifiCommunicationDataSource.StatusCode.fromStatusCode(input.status).isError
        // Only `CONNECTED_OK` or `WIFI_NTP_PING_OK` gives `ResultOk`. Any other code gives
        // `ResultError`, including the non-error ones for which kind 2 returns true.
        3 -> if (
            (input as CommunicationConnected).status != ApplianceWifiCommunicationDataSource.StatusCode.CONNECTED_OK.statusCode &&
            input.status != ApplianceWifiCommunicationDataSource.StatusCode.WIFI_NTP_PING_OK.statusCode
        )
            ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError<Unit>(
                ApplianceWifiCommunicationDataSource.StatusCode.fromStatusCode(input.status)
            )
        else
            ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk(Unit)
        // Each field is copied one to one, keeping the order. An empty list gives an empty list.
        4 -> (input as SebCommunicationSSIDs).ssids.map {
            CommunicationSSID(
                ssid = it.ssid,
                channel = it.channel,
                rssi = it.rssi,
                securityMode = it.securityMode
            )
        }
        // Only `WIFI_CONNECTION_STARTING` counts as success here. Every other code becomes an
        // error result.
        5 -> if ((input as CommunicationConnect).status == ApplianceWifiCommunicationDataSource.StatusCode.WIFI_CONNECTION_STARTING.statusCode)
            ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk(Unit)
        else
            ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError<Unit>(
                ApplianceWifiCommunicationDataSource.StatusCode.fromStatusCode(input.status)
            )
        else -> if (
            (input as CommunicationPair).status != ApplianceWifiCommunicationDataSource.StatusCode.PAIR_OK.statusCode &&
            input.status != ApplianceWifiCommunicationDataSource.StatusCode.READY_MESSAGE_PUBLISHED.statusCode
        ) {
            // A status of `PAIR_OK` or `READY_MESSAGE_PUBLISHED` gives `ResultOk` carrying
            // `deviceCode`. Any other status gives this error.
            ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError<String>(
                ApplianceWifiCommunicationDataSource.StatusCode.fromStatusCode(input.status)
            )
        } else ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk(
            input.deviceCode
        )
    }
}
