/*
 * Adapts platform status callbacks into a stream of errors pushed to a Flowable emitter.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError
import io.reactivex.FlowableEmitter

internal class ErrorStatusCallback(private val emitter: FlowableEmitter<IotError>) : IotService.PlatformStatusCallback {

    /**
     * Status changes are dropped; SdkStatusCallback carries those instead.
     */
    override fun onSdkStatus(status: IotSdkStatus) = Unit

    override fun onError(error: IotError) {
        emitter.onNext(error)
    }
}
