package com.zensavo.dralalor.iot.manager

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Iot manager of an Dralalor appliance.
 */
interface DralalorIotManager {
    /**
     * Starts the given appliance and emits its action receivers
     */
    fun startAppliance(iotAppliance: AspiIotAppliance): Single<*>

    /**
     * Handles the initialization of the iot platform
     */
    fun initializeIot()

    /**
     * Handles the disconnection from the iot platform
     */
    fun disconnect(): Completable
}
