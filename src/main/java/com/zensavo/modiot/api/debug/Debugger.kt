/*
 * Defines the debug callbacks for connection lifecycle, topic subscriptions, appliances attached,
 * removed or raising events, and shadow payloads, both as a raw string and as parsed objects with
 * their JSON. AbsDebugger implements each method as a no-op, so clients override only what they
 * need.
 */
package com.zensavo.modiot.api.debug

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotShadowDocument

interface Debugger {

    fun onDisconnected()

    fun onApplianceAttached(appliance: IotAppliance)

    fun onInfo(info: String)

    fun onConnectionLost()
    fun onConnectionOpened()

    fun onTopicSubscribed(topic: String)

    fun onTopicUnsubscribed(topic: String)

    fun onShadowReceived(appliance: IotAppliance, shadow: String)

    fun onShadowDocument(appliance: IotAppliance, document: IotShadowDocument, documentJson: JsonElement)

    fun onGenericShadow(appliance: IotAppliance, shadow: IotGenericShadow, shadowJson: JsonElement)

    fun onApplianceRemoved(appliance: IotAppliance)

    fun onApplianceEvent(appliance: IotAppliance, event: Any?)

}
