/*
 * Acts as the SDK entry point that routes appliance subscriptions, raw topic traffic and platform
 * status callbacks to internal services. The lateinit services and the initialized flag are set
 * from outside, and every public call first runs checkInitialized. Most calls then run
 * ensureConnected, which connects AWS before MQTT. Connection failures caught there reach callers
 * as a silent return or a failed callback, not as an exception.
 */
package com.zensavo.modiot.api

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.error.IotConnectionRefused
import com.zensavo.modiot.internal.aws.AwsWrapper
import com.zensavo.modiot.internal.di.IotComponent
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import com.zensavo.modiot.internal.services.ApplianceService
import com.zensavo.modiot.internal.services.AuthenticationStore
import com.zensavo.modiot.internal.services.PairingService
import com.zensavo.modiot.internal.services.PlatformStatusService
import com.zensavo.modiot.internal.services.ShadowService
import com.zensavo.modiot.internal.services.UnpairingService

class IotManager : IotService {
    /**
     * Never set in this class; checkInitialized reads it so that public calls fail before touching
     * unset lateinit fields.
     */
    var initialized = false
    internal lateinit var applianceService: ApplianceService
    internal lateinit var awsWrapper: AwsWrapper
    internal lateinit var mqttWrapper: MqttWrapper

    lateinit var component: IotComponent

    internal lateinit var shadowService: ShadowService
    internal lateinit var pairingService: PairingService
    internal lateinit var unpairingService: UnpairingService
    internal lateinit var authenticationStore: AuthenticationStore

    internal lateinit var platformStatusService: PlatformStatusService

    /**
     * Throws IllegalStateException while initialized is false, giving one clear error instead of a
     * lateinit access failure.
     */
    internal fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("Not yet initialized!")
        }
    }
    /**
     * Connects AWS before MQTT, because the MQTT login uses the AWS credentials, and hands the MQTT
     * status changes to the platform status service; any failure is reported to status callbacks and returns false instead of throwing.
     */
    internal fun ensureConnected(): Boolean {
        return try {
            if (!awsWrapper.connected) {
                awsWrapper.connect()
            }
            if (!mqttWrapper.isLoggedIn) {
                mqttWrapper.connect(platformStatusService.mqttStatusHandler)
            }
            true
        } catch (e: Exception) {
            platformStatusService.onError(IotConnectionRefused(e))
            false
        }
    }
    fun subscribe(appliance: IotAppliance, protocol: IotProtocol) {
        checkInitialized()
        // If the connection fails, this returns without registering; the error was already passed
        // to platformStatusService.onError.
        if (!ensureConnected()) return
        applianceService.register(appliance, protocol)
    }
    fun addPlatformStatusCallback(callback: IotService.PlatformStatusCallback) {
        checkInitialized()
        // The callback is added before the current status is replayed, so it also hears later
        // changes; a null status replays nothing.
        platformStatusService?.let {
            it.callbacks.add(callback)
            it.status?.let { status -> callback.onSdkStatus(status) }
        }
        // The result is ignored, so the callback stays registered even when connecting fails.
        ensureConnected()
    }
    fun unsubscribe(appliance: IotAppliance, protocol: IotProtocol) {
        checkInitialized()
        // Needs no connection: it only drops this protocol from the appliance's holder, and other
        // protocols stay registered.
        applianceService.applianceHolderStore.holderFor(appliance).protocols.remove(protocol)
    }
    fun removePlatformStatusCallback(callback: IotService.PlatformStatusCallback) {
        checkInitialized()
        platformStatusService.callbacks.remove(callback)
    }

    /**
     * Publishes on a topic once connected; the callback gets a failure when the connection or the
     * delivery fails.
     */
    fun publish(topic: String, message: String, qos: AWSIotMqttQos, callback: (Result<Unit>) -> Unit) {
        checkInitialized()
        // The failure callback runs synchronously here, before any MQTT call.
        if (!ensureConnected()) return callback(Result.failure(IllegalStateException("Not connected")))
        mqttWrapper.publishString(topic, message, qos) { success ->
            callback(if (success) Result.success(Unit) else Result.failure(IllegalStateException("Publish failed")))
        }
    }

    /**
     * Subscribes to a raw topic once connected; messages and a failed subscription go to the handler.
     */
    fun subscribeToTopic(topic: String, handler: (String, ByteArray, Throwable?) -> Unit) {
        checkInitialized()
        // A failed connection reaches the handler as one call with an empty payload and the error
        // as the third argument.
        if (!ensureConnected()) return handler(topic, ByteArray(0), IllegalStateException("Not connected"))
        mqttWrapper.subscribe(topic, AWSIotMqttQos.QOS0, handler)
    }

    /**
     * Adapts the AWS callback type and drops the error argument, so a failed connection arrives as
     * onMessageArrived with an empty byte array.
     */
    fun subscribeToTopic(topic: String, callback: AWSIotMqttNewMessageCallback) =
        subscribeToTopic(topic) { received, data, _ -> callback.onMessageArrived(received, data) }
}
