package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap

class ScanWifiListFromPhoneUseCaseImpl(private val getWifiSsids: GetWifiSsidsUseCase): ScanWifiListFromPhoneUseCase {
    /**
     * The identity mapping passes the scan result through unchanged.
     */
    override operator fun invoke(): SingleMap<*, *> = SingleMap(getWifiSsids.scan(), Function { it })
}
