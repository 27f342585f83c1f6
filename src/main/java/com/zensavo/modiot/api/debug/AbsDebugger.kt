package com.zensavo.modiot.api.debug

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotShadowDocument

/**
 * Debugger that clients can extend if they don't want to implement debugger methods.
 */
abstract class AbsDebugger : Debugger {

    /**
     * Every callback is empty and open, so a subclass overrides only the debug events it needs.
     */
    override fun onDisconnected() {}

    override fun onApplianceAttached(appliance: IotAppliance) {}

    override fun onInfo(info: String) {}

    override fun onConnectionLost() {}
    override fun onConnectionOpened() {}

    override fun onTopicSubscribed(topic: String) {}

    override fun onTopicUnsubscribed(topic: String) {}

    override fun onShadowReceived(appliance: IotAppliance, shadow: String) {}

    override fun onShadowDocument(appliance: IotAppliance, document: IotShadowDocument, documentJson: JsonElement) {}

    override fun onGenericShadow(appliance: IotAppliance, shadow: IotGenericShadow, shadowJson: JsonElement) {}

    override fun onApplianceRemoved(appliance: IotAppliance) {}

    override fun onApplianceEvent(appliance: IotAppliance, event: Any?) {}

}
