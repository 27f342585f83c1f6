/*
 * Contract for pairing an appliance, using the Wi-Fi credentials and an activator token.
 */
package com.zensavo.modiottuya.pairing.usecase

import io.reactivex.internal.operators.single.SingleCreate

interface PairOverBleUseCase {
    fun pairOverBle(
        homeId: Long,
        tuyaActivatorToken: String,
        wifiSsid: String,
        wifiPassword: String,
        useBle: Boolean
    ) : SingleCreate<Any?>
}
