/*
 * Adapts the SDK's device-removal callback to an RxJava CompletableEmitter, so an unpair request
 * can be awaited as a Completable. Success completes the emitter. Failure errors it with a message
 * holding the device id and the SDK's error code and message, except for one error code, which is
 * treated like success.
 */
package com.zensavo.modiottuya.usecase

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter

import timber.log.Timber

class UnpairTuyaDeviceResultCallback(
    val emitter: CompletableEmitter,
    val tuyaDeviceId: String,
) : IResultCallback {

    override fun onError(errorCode: String?, errorMessage: String?) {
        val logMessage = "Fail to remove Tuya device $tuyaDeviceId -> errorCode: $errorCode, errorMessage: $errorMessage"
        Timber.e("Tuya # Unpair # $logMessage")

        // Errors with this code complete the Completable just as onSuccess does, so subscribers
        // see no failure for them.
        val deviceAlreadyRemovedErrorCode = "11002"
        if (errorCode == deviceAlreadyRemovedErrorCode) {
            emitter.completeCompletableIfActive()
        } else {
            emitter.errorCompletableIfActive(Exception(logMessage))
        }
    }

    override fun onSuccess() {
        Timber.d("Tuya # Unpair # Successfully unpair Tuya device $tuyaDeviceId.")
        emitter.completeCompletableIfActive()
    }
}
