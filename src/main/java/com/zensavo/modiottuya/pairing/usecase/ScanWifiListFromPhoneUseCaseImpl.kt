package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import io.reactivex.Single

class ScanWifiListFromPhoneUseCaseImpl(private val getWifiSsids: GetWifiSsidsUseCase): ScanWifiListFromPhoneUseCase {
    /**
     * The scan's networks, unfiltered.
     */
    override operator fun invoke(): Single<List<CommunicationSSID>> = getWifiSsids().map { it.ssids }
}
