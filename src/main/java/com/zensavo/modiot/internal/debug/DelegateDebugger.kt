/*
 * Implements each Debugger callback with an empty body, so it can stand wherever a Debugger is
 * required and ignores every connection, topic, shadow and appliance event. For example, the
 * onDisconnected call that AwsWrapper.connect makes before each connection attempt has no effect
 * through this class.
 */
package com.zensavo.modiot.internal.debug

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotShadowDocument
import com.zensavo.modiot.api.debug.Debugger

internal class DelegateDebugger : Debugger {

    override fun onApplianceAttached(appliance: IotAppliance) {}

    override fun onApplianceEvent(appliance: IotAppliance, event: Any?) {}

    override fun onApplianceRemoved(appliance: IotAppliance) {}

    override fun onConnectionLost() {}

    override fun onConnectionOpened() {}

    override fun onDisconnected() {}

    override fun onInfo(info: String) {}

    override fun onShadowReceived(appliance: IotAppliance, shadow: String) {}

    override fun onTopicSubscribed(topic: String) {}

    override fun onTopicUnsubscribed(topic: String) {}

    override fun onGenericShadow(appliance: IotAppliance, shadow: IotGenericShadow, shadowJson: JsonElement) {}

    override fun onShadowDocument(appliance: IotAppliance, document: IotShadowDocument, documentJson: JsonElement) {}

}
