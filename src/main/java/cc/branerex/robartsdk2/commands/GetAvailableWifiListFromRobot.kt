/*
 * Builds a request for the robot's Wi-Fi scan results and turns the parsed response into
 * WIFIScanResults for the caller. createRequest runs inside BaseCommand.applyConfiguration under
 * the connection lock, after the configuration is stored, so robotName reads the configuration
 * that was just applied. The response then arrives at onSuccess, which decodes each network name
 * and hands the whole list to the callback.
 */
package cc.branerex.robartsdk2.commands

import android.util.Base64
import cc.branerex.robartsdk2.commands.base.BaseResponseCommand
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.WIFIScanResult
import cc.branerex.robartsdk2.datatypes.WIFIScanResults
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.CommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType
import cc.branerex.robartsdk2.retrofit.response.WIFIScanResultsResponse
import cc.branerex.robartsdk2.retrofit.response.WifiScanResponse
import java.nio.charset.StandardCharsets

open class GetAvailableWifiListFromRobot(result: RequestCallbackWithResult<*>?) :
        BaseResponseCommand<WIFIScanResultsResponse>(result) {
    /**
     * 30000 ms, passed as the request timeout in createRequest.
     */
    @JvmField
    val timeoutMillis: Long? = 30000f.toLong()

    final override fun createRequest(): BaseCommandRequest<*> {
        val builder = CommandRequest.builder()
        builder.updateSdkRequestType(SDKGetRequestType.WIFI_SCAN_RESULTS)
        builder.updateParams(requestParams)
        builder.setHttpRequestType(robotName)
        builder.timeout = timeoutMillis
        builder.updateCommand(this)
        builder.setExpectedResponseClass(WIFIScanResultsResponse::class.java)
        return builder.build()
    }

    final override fun onSuccess(response: WIFIScanResultsResponse) {
        val decodedWifiList: ArrayList<WIFIScanResult> = ArrayList()

        // Create new list that contains the decoded ssid as human readable string.
        // If decoding fails the plain ssid is used
        for (scanResponse: WifiScanResponse? in response.scans) {
            // Null entries in scans are skipped, so the result list can be shorter than scans.
            if (scanResponse != null) {
                var ssid: String?
                try {
                    // The decoded bytes are read as UTF-8, and byte sequences that are not valid
                    // UTF-8 become replacement characters rather than throwing, so only a Base64
                    // failure reaches the catch.
                    ssid = String(
                        Base64.decode(scanResponse.rawSsid, Base64.DEFAULT),
                        StandardCharsets.UTF_8
                    )
                } catch (e: Exception) {
                    ssid = scanResponse.ssid
                }
                decodedWifiList.add(
                    WIFIScanResult(
                        ssid,
                        scanResponse.rawSsid,
                        scanResponse.macAddress,
                        scanResponse.chnNr,
                        scanResponse.protocol,
                        scanResponse.pairwiseCipher,
                        scanResponse.groupCipher,
                        scanResponse.rssi
                    )
                )
            }
        }
        // scanning must be non-null in the response, because a null value throws
        // NullPointerException here before the callback is reached. The callback is cast to
        // RequestCallbackWithResult without a check.
        val result = WIFIScanResults(
            response.scanning!!,
            decodedWifiList
        )
        (callback as RequestCallbackWithResult<WIFIScanResults>).onSuccess(result)
    }
}
