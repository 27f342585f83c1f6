/*
 * Turns the BLE pairing callback into an Rx Single: the activator's success hands the paired
 * DeviceBean to the emitter, and its failure hands over an exception that the service picks from
 * the error code.
 */
package com.zensavo.modiottuya.pairing.ble

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import io.reactivex.SingleEmitter
import timber.log.Timber

class PairToProductPairingListener(
    private val emitter: SingleEmitter<DeviceBean>,
    private val service: TuyaBleApplianceCommunicationService,
) : IMultiModeActivatorListener {
    /**
     * Failure event when pairing has not been proceeded.
     */
    override fun onFailure(errorCode: Int, errorMessage: String?, handle: Any?) {
        Timber.e("Tuya # Pairing BLE # Error: $errorCode -> $errorMessage (handle: $handle)")
        // The handle is only logged. For example, code 3 becomes TuyaWifiWrongPasswordException,
        // and codes other than 2, 3 and 4 become TuyaGenericErrorException.
        emitter.errorSingleIfActive(service.createException(errorCode, errorMessage))
    }

    /**
     * Success event when pairing has proceeded.
     */
    override fun onSuccess(deviceBean: DeviceBean) {
        Timber.d("Tuya # Pairing BLE # Success - ${deviceBean.devId}")
        emitter.successSingleIfActive(deviceBean)
    }
}
