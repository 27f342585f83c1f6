/*
 * Bridges the SDK's publish-result callback to an RxJava Completable. onSuccess completes the
 * emitter, while onError logs and then fails it with an IllegalStateException that names the JSON,
 * the device and the SDK code and error.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.sdk.api.IResultCallback
import io.reactivex.CompletableEmitter
import timber.log.Timber

internal class PublishDpsCallback(
    private val emitter: CompletableEmitter,
    private val dpsJson: String,
    private val deviceId: String?
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        val errorMessage = "Fail to send DPs JSON $dpsJson to device " +
                "$deviceId: code=$code, error=$error"
        Timber.e("Tuya # PublishDps # $errorMessage")
        emitter.errorCompletableIfActive(IllegalStateException(errorMessage))
    }

    override fun onSuccess() {
        emitter.completeCompletableIfActive()
    }
}
