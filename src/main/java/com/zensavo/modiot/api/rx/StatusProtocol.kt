/*
 * Passes appliance status events straight to a Flowable emitter and ignores every other
 * IotProtocol callback. ApplianceProtocolOnSubscribe builds it for kind 0.
 */
package com.zensavo.modiot.api.rx

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError
import io.reactivex.FlowableEmitter

class StatusProtocol constructor(private val emitter: FlowableEmitter<Any>) :
    IotProtocol {
    override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
    }

    override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {
        // The status object goes out unchanged, so the stream carries IotApplianceStatus items
        // typed as Any, and subscribers must cast them.
        emitter.onNext(applianceStatus)
    }

    override fun onShadowRequestError(error: IotShadowRequestError) {
    }

    override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {}

    override fun onMessage(topic: String, message: ByteArray) {}
}
