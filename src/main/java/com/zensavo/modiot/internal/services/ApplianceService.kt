/*
 * Wires appliances to MQTT and to registered protocols through their ApplianceHolder. connect
 * drops any pending shadow retry, subscribes each appliance topic so messages reach the holder's
 * dispatcher, subscribes to shadow and firmware updates, requests the shadow, and then marks the
 * holder subscribed. register adds a protocol, replays the cached status, shadow and firmware
 * availability to that protocol alone, and then requests a fresh shadow for all protocols through
 * the dispatcher.
 */
package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.debug.Debugger
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.ApplianceRegistered
import com.zensavo.modiot.api.entity.ApplianceUnregistered
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.mqtt.MqttWrapper

@IotSdkScope
internal class ApplianceService(
    private val mqttWrapper: MqttWrapper,
    private val shadowService: ShadowService,
    internal val applianceHolderStore: ApplianceHolderStore,
    internal val shadowLocalizationService: ShadowLocalizationService,
    private val debugger: Debugger
) {

    suspend fun connect(appliance: IotAppliance) {
        // Cancel any pending shadow retry for this appliance
        shadowService.retries[appliance.assetId]?.cancelled = true
        shadowService.retries.remove(appliance.assetId)
        debugger.onApplianceRemoved(appliance)

        // Taken once before subscribing, so every topic callback and both update handlers forward
        // to the same dispatcher, which reads the holder's protocol list on each call.
        val dispatcher = applianceHolderStore.holderFor(appliance).dispatcher.value
        appliance.topics.forEach { topic ->
            mqttWrapper.subscribeSuspend(topic, AWSIotMqttQos.QOS0) { _, received, _ ->
                dispatcher.onMessage(
                    topic = topic,
                    payload = received
                )
            }
            applianceHolderStore.holderFor(appliance).subscribedTopics.add(topic)
        }

        val qos = AWSIotMqttQos.QOS0
        val shadowHandler = ApplianceShadowHandler(this, appliance, dispatcher)
        val firmwareHandler = dispatcher::onFirmwareUpdate

        shadowService.subscribeForApplianceUpdates(appliance, qos, shadowHandler, firmwareHandler)
        shadowService.getShadow(qos, appliance, dispatcher)
        // Set last, so the flag becomes true only after every subscription and the shadow request
        // above returned without throwing.
        applianceHolderStore.holderFor(appliance).subscribed = true
    }

    fun register(appliance: IotAppliance, protocol: IotProtocol) {
        applianceHolderStore.holderFor(appliance).protocols.add(protocol)

        val shadow = applianceHolderStore.holderFor(appliance).shadow
        val shadowJson = applianceHolderStore.holderFor(appliance).shadowJson

        // No cached shadow yet counts as unregistered; otherwise the reported connected flag picks
        // between ready and registered.
        val status = when {
            shadow == null -> ApplianceUnregistered
            shadow.state.reported.status.connected -> ApplianceReady
            else -> ApplianceRegistered
        }

        protocol.onApplianceStatus(status)

        if (shadowJson != null && shadow != null) {
            protocol.onShadowUpdate(shadow, shadowJson)
            // The firmware check reports straight to the new protocol, not through the dispatcher,
            // so the protocols that were already registered are not notified again.
            shadow.checkFirmwareAvailability(protocol::onFirmwareUpdate)
        }

        val dispatcher = applianceHolderStore.holderFor(appliance).dispatcher.value
        // Unlike the replay above, this refresh goes through the dispatcher, so every registered
        // protocol receives the result, not only the new one.
        shadowService.getShadow(AWSIotMqttQos.QOS0, appliance, dispatcher)
    }
}
