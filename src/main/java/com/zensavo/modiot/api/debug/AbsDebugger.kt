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
     * Every callback is final and empty, so a subclass cannot override any of these and receives
     * no debug events through them.
     */
    final override fun onDisconnected() {}

    final override fun onApplianceAttached(appliance: IotAppliance) {}

    final override fun onInfo(info: String) {}

    final override fun onConnectionLost() {}
    final override fun onConnectionOpened() {}

    final override fun onTopicSubscribed(topic: String) {}

    final override fun onTopicUnsubscribed(topic: String) {}

    final override fun onShadowReceived(appliance: IotAppliance, shadow: String) {}

    final override fun onShadowDocument(appliance: IotAppliance, document: IotShadowDocument, documentJson: JsonElement) {}

    final override fun onGenericShadow(appliance: IotAppliance, shadow: IotGenericShadow, shadowJson: JsonElement) {}

    final override fun onApplianceRemoved(appliance: IotAppliance) {}

    final override fun onApplianceEvent(appliance: IotAppliance, event: Any?) {}

}
