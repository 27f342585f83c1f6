package com.zensavo.modiot.api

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

/**
 * Entry point of the IoT sdk; every public call checks initialization first and throws until the
 * flag is set.
 */
class IotManager : IotService {
    private var initialized = false
    lateinit var applianceService: ApplianceService
    lateinit var awsWrapper: AwsWrapper
    lateinit var mqttWrapper: MqttWrapper

    lateinit var component: IotComponent

    lateinit var shadowService: ShadowService
    lateinit var pairingService: PairingService
    lateinit var unpairingService: UnpairingService
    lateinit var authenticationStore: AuthenticationStore

    private lateinit var platformStatusService: PlatformStatusService

    /**
     * Throws IllegalStateException instead of letting lateinit fields fail with a less clear
     * error.
     */
    private fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("Not yet initialized!")
        }
    }
    /**
     * Connects AWS before MQTT, because the MQTT login uses the platform status token refresh
     * handler; any failure is reported to status callbacks and returns false instead of throwing.
     */
    private fun ensureConnected(): Boolean {
        return try {
            if (!awsWrapper.isConnected) {
                awsWrapper.connect()
            }
            if (!mqttWrapper.isLoggedIn) {
                mqttWrapper.connect(platformStatusService.tokenRefreshHandler)
            }
            true
        } catch (e: Exception) {
            platformStatusService.reportConnectionError(IotConnectionRefused(e))
            false
        }
    }
    /**
     * When connection fails the appliance is not registered, and the caller only learns of it
     * through the platform status error.
     */
    fun subscribe(appliance: IotAppliance, protocol: IotProtocol) {
        checkInitialized()
        if (!ensureConnected()) return
        applianceService.register(appliance, protocol)
    }
    /**
     * A new callback immediately receives the current status, if one is known, so it does not wait
     * for the next change.
     */
    fun addPlatformStatusCallback(callback: IotService.PlatformStatusCallback) {
        checkInitialized()
        if (!ensureConnected()) return
        platformStatusService?.let {
            it.callbacks.add(callback)
            it.status?.let { status -> callback.onSdkStatus(status) }
        }
    }
    /**
     * Does not connect first, since removing a protocol needs no network; other protocols of the
     * same appliance stay registered.
     */
    fun unsubscribe(appliance: IotAppliance, protocol: IotProtocol) {
        checkInitialized()
        applianceService.holderStore.holderFor(appliance).protocols.remove(protocol)
    }
    fun removePlatformStatusCallback(callback: IotService.PlatformStatusCallback) {
        checkInitialized()
        platformStatusService.callbacks.remove(callback)
    }
}
