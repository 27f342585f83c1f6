/*
 * Lists the Wi-Fi networks from the phone's scan and removes those whose SSID matches the
 * "SmartLife-" partial pattern.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.matchesSsid
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import io.reactivex.Single

/**
 * An error from getWifiSsids passes through map unchanged, and filterNot keeps the remaining
 * networks in scan order.
 */
class ScanWifiListFromPhoneUseCaseImpl(private val getWifiSsids: GetWifiSsidsUseCase): ScanWifiListFromPhoneUseCase {
    /**
     * The scan's networks, less the appliances' own hotspots.
     */
    override operator fun invoke(): Single<List<CommunicationSSID>> =
        getWifiSsids().map { it.ssids.filterNot { ssid -> Ssid.Partial("SmartLife-", "XXXX").matchesSsid(ssid.ssid) } }
}
