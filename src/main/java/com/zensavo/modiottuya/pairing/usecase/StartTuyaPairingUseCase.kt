/*
 * Contract for starting Tuya pairing from an activator token and Wi-Fi credentials; the returned
 * Observable streams SmartActivatorResult values for an error, the activated device or an
 * intermediate step.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.tuya.smart.sdk.bean.DeviceBean

import io.reactivex.Observable

interface StartTuyaPairingUseCase {

    sealed class SmartActivatorResult {
        data class SmartError(val errorCode: String, val errorMsg: String): SmartActivatorResult()
        data class SmartActiveSuccess(val devResp: DeviceBean): SmartActivatorResult()
        data class SmartStep(val step: String, val data: Any): SmartActivatorResult()
    }

    operator fun invoke(
        token: String,
        ssid: String,
        password: String
    ): Observable<SmartActivatorResult>
}
