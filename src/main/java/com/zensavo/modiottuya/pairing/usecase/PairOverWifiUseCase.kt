/*
 * Contract for pairing a device over Wi-Fi with a token and credentials.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.calverex.smart.sdk.bean.DeviceBean

import io.reactivex.internal.operators.single.SingleCreate

interface PairOverWifiUseCase {
    fun pairOverWifi(token: String, ssid: String, password: String)  : SingleCreate<DeviceBean>
}
