/*
 * Implements IotProtocol with no emitter, so nothing here feeds a stream. ProtocolFactory has no
 * method that builds it, and every callback other than onFirmwareUpdate returns without doing
 * anything.
 */
package com.zensavo.modiot.api.rx

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError

class FirmwareProtocol : IotProtocol {
    override fun onMessage(topic: String, message: ByteArray) {
    }

    override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {
        throw NullPointerException()
    }

    override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
    }

    override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {
    }

    override fun onShadowRequestError(error: IotShadowRequestError) {
    }
}
