package com.zensavo.modcore.iot.pairing.overwifi.usecase

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Single

/**
 * Scans nearby Wi-Fi networks and returns their SSIDs.
 */
interface GetWifiSsidsUseCase {

    /**
     * A null ssidFilterName keeps every scanned SSID; otherwise only SSIDs containing it are kept.
     */
    operator fun invoke(ssidFilterName: String? = null): Single<ScannedWifiSsidsResult>

    /**
     * Data class holding the results of a Wifi SSIDs scan.
     */
    data class ScannedWifiSsidsResult(val isFresh: Boolean, val ssids: ArrayList<CommunicationSSID>)
}
