/*
 * Pushes each SDK status change into a Flowable emitter, the counterpart of ErrorStatusCallback.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError
import io.reactivex.FlowableEmitter

internal class SdkStatusCallback(private val emitter: FlowableEmitter<IotSdkStatus>) : IotService.PlatformStatusCallback {

    override fun onSdkStatus(status: IotSdkStatus) {
        emitter.onNext(status)
    }

    /**
     * Errors are dropped, so this callback emits only IotSdkStatus values.
     */
    override fun onError(error: IotError) = Unit
}
