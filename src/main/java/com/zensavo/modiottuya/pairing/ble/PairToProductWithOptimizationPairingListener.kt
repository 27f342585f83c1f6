/*
 * Does the same job as PairToProductPairingListener for the optimized BLE pairing path and differs
 * only in its log tags: success completes the Single with the DeviceBean, and failure fails it.
 */
package com.zensavo.modiottuya.pairing.ble

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import io.reactivex.SingleEmitter
import timber.log.Timber

class PairToProductWithOptimizationPairingListener(
    private val emitter: SingleEmitter<DeviceBean>,
    private val service: TuyaBleApplianceCommunicationService,
) : IMultiModeActivatorListener {
    /**
     * Failure event when pairing has not been proceeded.
     */
    override fun onFailure(errorCode: Int, errorMessage: String?, handle: Any?) {
        Timber.e("Tuya # Pairing BLE With Optimization # Error: $errorCode -> $errorMessage (handle: $handle)")
        // Only the error code chooses the exception. For example, code 4 gives
        // TuyaConnectToHomeWifiFailedException and code 2 gives TuyaHomeWifiNotFoundException,
        // while the handle is only logged.
        emitter.errorSingleIfActive(service.createException(errorCode, errorMessage))
    }

    /**
     * Success event when pairing has proceeded.
     */
    override fun onSuccess(deviceBean: DeviceBean) {
        Timber.d("Tuya # Pairing BLE With Optimization # Success - ${deviceBean.devId}")
        emitter.successSingleIfActive(deviceBean)
    }
}
