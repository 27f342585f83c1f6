/*
 * Unpairs lazily: nothing runs until subscription, when the SDK removes the device and the
 * callback reports through that subscriber's emitter.
 */
package com.zensavo.modiottuya.usecase

import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.internal.operators.completable.CompletableCreate

internal class UnpairTuyaDeviceUseCaseImpl : UnpairTuyaDeviceUseCase {

    override fun unpairDevice(tuyaDeviceId: String): CompletableCreate = CompletableCreate { emitter ->
        ThingHomeSdk.newDeviceInstance(tuyaDeviceId).removeDevice(
            UnpairTuyaDeviceResultCallback(
                emitter,
                tuyaDeviceId,
            )
        )
    }
}
