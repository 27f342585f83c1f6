/*
 * Turns one reply to the Wi-Fi list command into a SsidsResultValidity for a Single emitter: still
 * scanning, a list of networks, or an error. The repository polls with a fresh callback per
 * request and skips in-progress results. Each branch of onSuccess returns after emitting, so a
 * callback emits at most once per reply.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.WIFIScanResults
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository.SsidsResultValidity
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository.SsidsResultValidity.SsidsResultAvailable
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository.SsidsResultValidity.SsidsScanningInProgress
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.SingleEmitter

/**
 * Callback to be called on a retrieve call on the Branerex SDK
 *
 * If the scanning is being currently executed, it will be returned as [SsidsScanningInProgress]
 * and the caller will need to retry the call
 */
class WifiScanResultsRequestCallback(
    private val emitter: SingleEmitter<SsidsResultValidity>,
    private val repository: BranerexApplianceWifiCommunicationRepository
) : RequestCallbackWithResult<WIFIScanResults> {
    override fun onError(throwable: Exception) {
        emitter.errorSingleIfActive(throwable)
    }

    override fun onSuccess(result: WIFIScanResults) {
        // Comparing with true treats a null scanning flag as finished, so the reply falls through
        // to the scan check.
        if (result.scanning == true) {
            emitter.successSingleIfActive(SsidsScanningInProgress)
            return;
        }

        val scan = result.scan
        // Entries with no SSID are dropped, a missing RSSI becomes 0 and securityMode is left
        // empty, so a scan of three entries, one without SSID, yields two networks.
        if (scan != null) {
            // We got the ssids !
            emitter.successSingleIfActive(
                SsidsResultAvailable(
                    ArrayList(scan
                        .filter { it.ssid != null }
                        .map {
                            CommunicationSSID(
                                rssi = it.rssi ?: 0,
                                ssid = it.ssid!!,
                                channel = it.channel.toString(),
                                securityMode = ""
                            )
                        })
                )
            )
            return
        }

        // A finished reply with no scan list is an error, which ends the repository's polling
        // rather than retrying.
        emitter.errorSingleIfActive(
            IllegalStateException(
                "WIFIScanResults failed because scan=(null)"
            )
        )
    }
}
