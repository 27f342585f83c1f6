package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Single

/**
 * The Wi-Fi networks that the phone scans.
 */
interface ScanWifiListFromPhoneUseCase {
    operator fun invoke(): Single<List<CommunicationSSID>>
}
