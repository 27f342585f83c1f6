/*
 * Exposes unpairing a device by its id as a cold Rx Completable.
 */
package com.zensavo.modiottuya.usecase

import io.reactivex.internal.operators.completable.CompletableCreate

interface UnpairTuyaDeviceUseCase {
    fun unpairDevice(tuyaDeviceId: String): CompletableCreate
}
