package com.zensavo.modiotseb.communication.appliance

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modiot.api.config.IotConfig
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromAction

/**
 * Connection lifecycle of IoT appliances: initialize, authenticate, connect and disconnect.
 */
interface SebIotApplianceCommunicationManager {

    fun isInitialized(): Boolean

    /**
     * Must run before isInitialized returns true; until then disconnectAll does nothing.
     */
    fun initialize(config: IotConfig)

    fun authenticate(accessToken: String, idToken: String, accountId: String): CompletableFromAction

    /**
     * Connects the appliance once the IoT service is available.
     *
     * @param appliance appliance to connect
     */
    fun subscribeAppliance(appliance: AspiIotAppliance): Completable

    /**
     * Completes without work when the manager is not initialized.
     */
    fun disconnectAll(): Completable
}
