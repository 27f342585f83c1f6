/*
 * Gives fixed feature answers for SEB robots. Every flag, legacy config included, is false and the
 * appliance argument is never read, so all SEB appliances get the same results.
 */
package com.zensavo.dralalor.iot.config.repository.datasource

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

/**
 * Has no constructor arguments and no state, so any instance answers exactly like any other.
 */
class RobotConfigDataSourceSebImpl : RobotConfigDataSource {

    override suspend fun supportsDirtDetect(appliance: AspiIotAppliance) = false

    /**
     * Mapping is reported off here, so callers that gate map features on this flag hide them for
     * every SEB appliance.
     */
    override suspend fun supportsMapping(appliance: AspiIotAppliance) = false

    override suspend fun supportsVoiceControl(appliance: AspiIotAppliance) = false

    override suspend fun supportsScheduling(appliance: AspiIotAppliance) = false

    override suspend fun supportsBoost(appliance: AspiIotAppliance) = false

    override suspend fun supportsQuietMode(appliance: AspiIotAppliance) = false

    override suspend fun supportsDoubleBrush(appliance: AspiIotAppliance) = false

    override suspend fun supportsRoomSelect(appliance: AspiIotAppliance) = false

    override suspend fun supportsAppControl(appliance: AspiIotAppliance) = false

    override suspend fun supportsRemoteWake(appliance: AspiIotAppliance) = false

    override suspend fun supportsSelfEmpty(appliance: AspiIotAppliance) = false

    override suspend fun supportsMultiFloor(appliance: AspiIotAppliance) = false

    override suspend fun supportsVirtualWall(appliance: AspiIotAppliance) = false

    override suspend fun supportsPetMode(appliance: AspiIotAppliance) = false

    override suspend fun supportsCarpetSense(appliance: AspiIotAppliance) = false

    /**
     * Wifi reset is reported unsupported like the other flags, and nothing about the appliance can
     * turn it on.
     */
    override suspend fun supportsWifiReset(appliance: AspiIotAppliance) = false

    /**
     * False here, unlike the Branerex implementation, which keeps SEB appliances off any legacy
     * config path.
     */
    override suspend fun supportsLegacyConfig(appliance: AspiIotAppliance) = false
}
