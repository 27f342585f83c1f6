/*
 * Turns raw topic messages into IotRxMessage items on a Flowable emitter and ignores every other
 * IotProtocol callback. TopicAndPolicyOnSubscribe also calls it directly from an MQTT message
 * callback.
 */
package com.zensavo.modiot.api.rx

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError
import io.reactivex.FlowableEmitter

class MessageProtocol constructor(private val emitter: FlowableEmitter<Any>) : IotProtocol {
    override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {}

    /**
     * Kotlin's String(ByteArray) decodes as UTF-8, so a binary payload yields replacement
     * characters instead of failing.
     */
    override fun onMessage(topic: String, message: ByteArray) {
        emitter.onNext(IotRxMessage(topic, String(message)))
    }

    override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {
    }

    override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {}


    override fun onShadowRequestError(error: IotShadowRequestError) {}
}
