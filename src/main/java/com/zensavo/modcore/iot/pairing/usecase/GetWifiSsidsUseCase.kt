package com.zensavo.modcore.iot.pairing.usecase

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Single

/**
 * A use case to scan Wi-Fi ssids around.
 */
internal interface GetWifiSsidsUseCase {
    /**
     * Get Wi-Fi SSIDs around and return a single.
     *
     * The [Single] fires an error if the scan fails.
     *
     * @param prefix the prefix by which you want to filter the wifi ssids
     * @param only2_4GHz keep only the wifis on the 2.4 GHz band
     */
    operator fun invoke(prefix: String? = null, only2_4GHz: Boolean = false): Single<List<CommunicationSSID>>
}
