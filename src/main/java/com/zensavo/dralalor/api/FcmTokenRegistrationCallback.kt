/*
 * Bridges the Tuya SDK push-registration callback onto an RxJava CompletableEmitter. Success
 * completes the emitter, and an error fails it with an exception holding the code and message;
 * each result is logged first.
 */
package com.zensavo.dralalor.api

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.sdk.api.IResultCallback

import io.reactivex.CompletableEmitter

import timber.log.Timber

class FcmTokenRegistrationCallback(
    private val emitter: CompletableEmitter,
    private val token: String
) : IResultCallback {

    override fun onError(
        code: String,
        error: String
    ) {
        Timber.d("Tuya # FCM # RegisterDeviceForPush # Error: $code - $error")
        // Fails the Completable, so subscribers of updateTuyaPushToken see the registration error.
        emitter.errorCompletableIfActive(
            Exception(
                "Fail to register FCM Token for Tuya Push Notification: $code - $error"
            )
        )
    }

    override fun onSuccess() {
        Timber.d("Tuya # FCM # RegisterDeviceForPush # Success: $token")
        emitter.completeCompletableIfActive()
    }
}
