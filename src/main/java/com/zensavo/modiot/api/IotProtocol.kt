/*
 * Callbacks an appliance protocol implements to receive raw topic messages, firmware update
 * notices, shadow updates paired with their JSON, shadow request errors and appliance status.
 */
package com.zensavo.modiot.api

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError

interface IotProtocol {
    fun onMessage(topic: String, payload: ByteArray)
    fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate)
    fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement)
    fun onShadowRequestError(iotError: IotShadowRequestError)
    fun onApplianceStatus(applianceStatus: IotApplianceStatus)
}
