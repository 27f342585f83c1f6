/*
 * Turns the SDK's Wi-Fi scan callback into a Single of CommunicationSSID entries that keep only
 * signal strength and network name.
 */
package com.zensavo.modiottuya.pairing.ble

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.calverex.smart.android.ble.api.WiFiInfo
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import io.reactivex.SingleEmitter
import timber.log.Timber

class WifiScanListener(private val emitter: SingleEmitter<List<CommunicationSSID>>) :
    IThingResultCallback<List<WiFiInfo>> {
    override fun onError(code: String?, error: String?) {
        // The code and message are merged into the text of a plain Throwable, so callers cannot
        // tell SDK errors apart by type.
        emitter.errorSingleIfActive(Throwable("Error $code -> $error"))
    }

    override fun onSuccess(result: List<WiFiInfo>?) {
        // A null result gives an empty list instead of an error.
        val successResult = result?.map {
            CommunicationSSID(rssi = it.rssi, ssid = it.ssid, channel = "", securityMode = "")
        } ?: emptyList()
        Timber.d("Tuya # Wi-Fi scanned successfully")
        emitter.successSingleIfActive(successResult)
    }
}
