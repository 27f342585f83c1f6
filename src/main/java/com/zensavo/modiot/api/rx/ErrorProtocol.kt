/*
 * Forwards only shadow-request errors to a Flowable emitter. Every other IotProtocol callback does
 * nothing, so a subscriber sees only IotShadowRequestError objects.
 */
package com.zensavo.modiot.api.rx

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError
import io.reactivex.FlowableEmitter

class ErrorProtocol constructor(private val emitter: FlowableEmitter<Any>) : IotProtocol {
    override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
    }

    override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {
    }

    /**
     * Each error goes out through onNext as the unwrapped object rather than through onError. The
     * stream is therefore not terminated, and later errors still reach the subscriber.
     */
    override fun onShadowRequestError(error: IotShadowRequestError) {
        emitter.onNext(error)
    }

    override fun onMessage(topic: String, message: ByteArray) {
    }

    override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {
    }
}
