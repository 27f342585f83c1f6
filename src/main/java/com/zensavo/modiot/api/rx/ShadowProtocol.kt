/*
 * Emits shadow updates as IotRxShadow items on a Flowable emitter and ignores every other
 * IotProtocol callback. ApplianceProtocolOnSubscribe uses it for any kind other than 0, 1 or 2.
 */
package com.zensavo.modiot.api.rx

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError
import io.reactivex.FlowableEmitter

class ShadowProtocol constructor(private val emitter: FlowableEmitter<Any>) : IotProtocol {
    override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {}

    override fun onShadowRequestError(error: IotShadowRequestError) {}

    override fun onMessage(topic: String, message: ByteArray) {}

    override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {}

    override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
        // The shadow and its JSON are paired into one item, so a subscriber gets both from a
        // single onNext.
        emitter.onNext(IotRxShadow(shadow, json))
    }
}
