/*
 * Fetches and follows an appliance's device shadow over MQTT topics under
 * $aws/things/<thingName>/shadow/. getShadow starts a background Retry that publishes empty get
 * requests with a growing wait. The get/accepted handler cancels that retry and removes it once a
 * shadow arrives. subscribeForApplianceUpdates has to be called for those answers and for update
 * documents to reach the handlers. updateShadow wraps a desired-state fragment and reports the
 * publish outcome through a callback.
 */
package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.debug.Debugger
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowUpdateError
import com.zensavo.modiot.api.error.IotErrorCode
import com.zensavo.modiot.api.error.IotShadowRequestError
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

internal class ShadowService(
        val mqttWrapper: MqttWrapper,
        internal val gson: Gson,
        internal val debugger: Debugger) {

    /**
     * Keyed by asset id. An entry lives from startRetry until the shadow response handler cancels
     * and removes it.
     */
    internal val retries = ConcurrentHashMap<String, Retry>()


    /**
     * Starts a new thread that repeats the get request until cancelled. The waits between requests
     * are 1, 2, 4 ms and so on, doubling up to 16384 ms, then 30000 ms from then on. The retry is
     * stored under the asset id so the response handler can find and cancel it.
     */
    internal fun startRetry(qos: AWSIotMqttQos, appliance: IotAppliance, protocol: IotProtocol) {
        val key: String = appliance.assetId
        val block: () -> Unit = { requestShadow(qos, appliance, protocol) }

        val retry = Retry(block)

        if (retry.thread == null) {
            val thread = Thread { retry.runUntilCancelled() }
            thread.start()

            retry.thread = thread
            retries[key] = retry
        } else {
            throw IllegalStateException("Retry is already started!")
        }
    }

    /**
     * Asks the platform for the shadow; the answer comes on the get/accepted topic. A request that
     * can't be published is reported to the protocol, and the retry goes on.
     */
    internal fun requestShadow(qos: AWSIotMqttQos, appliance: IotAppliance, protocol: IotProtocol) {
        try {
            // The get request carries an empty payload, and the thing name selects the shadow. The
            // error is reported but not rethrown, so the retry loop keeps going.
            mqttWrapper.publishString("\$aws/things/" + appliance.thingName + "/shadow/get", "", qos) { }
        } catch (e: Exception) {
            protocol.onShadowRequestError(IotShadowRequestError(IotErrorCode.SHADOW_REQUEST, "Failed to request shadow.", e))
        }
    }

    /**
     * Listens to the shadow update documents and to the answers of shadow gets of the appliance.
     */
    internal suspend fun subscribeForApplianceUpdates(appliance: IotAppliance, qos: AWSIotMqttQos,
                                                      shadowHandler: ApplianceShadowHandler,
                                                      onFirmwareAvailable: (IotFirmwareUpdate) -> Unit) {
        // update/documents carries the state before and after each update, while get/accepted
        // carries the full shadow answering a get.
        val prefix = "\$aws/things/" + appliance.thingName + "/shadow/"
        mqttWrapper.subscribeSuspend(prefix + "update/documents", qos, ShadowHandler(this, appliance, shadowHandler, onFirmwareAvailable))
        mqttWrapper.subscribeSuspend(prefix + "get/accepted", qos, ShadowResponseHandler(this, appliance, onFirmwareAvailable, shadowHandler))
    }

    internal fun getShadow(qos: AWSIotMqttQos, appliance: IotAppliance, dispatcher: IotProtocol) {
        // Locking the map makes the check and the start one step, so two getShadow calls for the
        // same asset cannot both find no retry and both start one.
        synchronized(retries) {
            debugger.onApplianceEvent(appliance, retries[appliance.assetId])
            if (retries[appliance.assetId] == null) {
                startRetry(qos, appliance, dispatcher)
            }
        }
    }

    internal fun updateShadow(appliance: IotAppliance, shadow: String, qos: AWSIotMqttQos, callback: (Any?) -> Unit) {
        Timber.i("Updating shadow")
        debugger.onShadowReceived(appliance, shadow)

        val topic = "\$aws/things/" + appliance.thingName + "/shadow/update"
        // For example, a shadow of {"a":1} gives {"state" : {"desired": {"a":1}}}. The string is
        // inserted as is, so it must already be a JSON object.
        val payload = "{\"state\" : {\"desired\": $shadow}}"

        // The callback gets a Result, as the completion handlers of the callers expect.
        this.mqttWrapper.publishString(topic, payload, qos) { success ->
            callback(if (success) Result.success(Unit) else Result.failure(IotShadowUpdateError(null)))
        }
    }
}
