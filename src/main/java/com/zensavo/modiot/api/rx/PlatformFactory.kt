package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError
import io.reactivex.FlowableEmitter

/**
 * Creates one platform status callback per subscription, bound to the emitter it is given. It is
 * open so it can be subclassed.
 */
@Suppress("UNCHECKED_CAST")
internal open class PlatformFactory {

    fun createErrorCallback(emitter: FlowableEmitter<*>): IotService.PlatformStatusCallback =
        ErrorStatusCallback(emitter as FlowableEmitter<IotError>)

    fun createStatusCallback(emitter: FlowableEmitter<*>): IotService.PlatformStatusCallback =
        SdkStatusCallback(emitter as FlowableEmitter<IotSdkStatus>)
}
