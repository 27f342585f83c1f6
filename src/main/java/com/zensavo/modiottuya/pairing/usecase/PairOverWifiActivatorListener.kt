/*
 * Turns the SDK's Wi-Fi activation events into one success or one error on a Single that carries
 * the paired DeviceBean.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

import io.reactivex.SingleEmitter

class PairOverWifiActivatorListener(
    private val emitter: SingleEmitter<DeviceBean>
) : IThingSmartActivatorListener {
    /**
     * Progress steps are ignored, so subscribers see only the final result or failure.
     */
    override fun onStep(step: String, data: Any) {
        // no-op
    }

    override fun onActiveSuccess(devResp: DeviceBean) {
        emitter.successSingleIfActive(devResp)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        // The message keeps both SDK values, for example "Fail to pair Tuya device over Wifi: 1 ->
        // timeout".
        emitter.errorSingleIfActive(Exception("Fail to pair Tuya device over Wifi: $errorCode -> $errorMsg"))
    }
}
