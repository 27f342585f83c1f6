/*
 * Keeps the per-appliance state: the protocols registered for it, the last shadow and its raw
 * json, whether it is subscribed, and which MQTT topics it listens on. The lazy dispatcher is one
 * IotProtocol that forwards each callback to every registered protocol, so MQTT handlers are wired
 * once and still reach protocols added later. Equality and hashing use only the appliance assetId,
 * so two holders for the same asset compare equal even when their appliance objects differ.
 */
package com.zensavo.modiot.internal.services

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the registered protocols and the eventual shadow and shadow json of an appliance
 */
internal class ApplianceHolder(val appliance: IotAppliance) {

    var shadow: IotGenericShadow? = null
    var shadowJson: JsonElement? = null
    var subscribed: Boolean = false

    /**
     * The copy-on-write list lets the dispatcher iterate while protocols are added elsewhere
     * without a ConcurrentModificationException, and each forwarded callback walks a snapshot of
     * the list.
     */
    val protocols = CopyOnWriteArrayList<IotProtocol>()
    val subscribedTopics = mutableSetOf<String>()

    val dispatcher: Lazy<IotProtocol> = lazy {

        object : IotProtocol {

            override fun onMessage(topic: String, message: ByteArray) {
                protocols.forEach { it.onMessage(topic, message) }
            }

            override fun onFirmwareUpdate(firmwareUpdate: IotFirmwareUpdate) {
                protocols.forEach { it.onFirmwareUpdate(firmwareUpdate) }
            }

            override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
                protocols.forEach { it.onShadowUpdate(shadow, json) }
            }

            override fun onShadowRequestError(error: IotShadowRequestError) {
                protocols.forEach { it.onShadowRequestError(error) }
            }

            override fun onApplianceStatus(applianceStatus: IotApplianceStatus) {
                protocols.forEach { it.onApplianceStatus(applianceStatus) }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes rather than using an is-check, so an instance of a subclass never
        // equals an ApplianceHolder.
        if (other?.javaClass != javaClass) return false

        other as ApplianceHolder

        return appliance.assetId == other.appliance.assetId
    }

    override fun hashCode(): Int {
        return appliance.assetId.hashCode()
    }

    override fun toString(): String {
        return "ApplianceHolder(appliance=$appliance)"
    }
}
