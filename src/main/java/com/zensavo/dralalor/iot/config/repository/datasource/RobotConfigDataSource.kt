/*
 * Declares feature flags as suspend Boolean queries per appliance, with separate implementations
 * for Branerex and SEB robots. Both implementations return constants without reading the
 * appliance, so the answer depends only on which implementation a caller holds.
 */
package com.zensavo.dralalor.iot.config.repository.datasource

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

/**
 * Callers must be in a coroutine, even though the implementations shown return at once.
 */
interface RobotConfigDataSource {
    /**
     * Both implementations return false for this flag and for every flag below it through
     * supportsWifiReset.
     */
    suspend fun supportsDirtDetect(appliance: AspiIotAppliance): Boolean
    suspend fun supportsMapping(appliance: AspiIotAppliance): Boolean
    suspend fun supportsVoiceControl(appliance: AspiIotAppliance): Boolean
    suspend fun supportsScheduling(appliance: AspiIotAppliance): Boolean
    suspend fun supportsBoost(appliance: AspiIotAppliance): Boolean
    suspend fun supportsQuietMode(appliance: AspiIotAppliance): Boolean
    suspend fun supportsDoubleBrush(appliance: AspiIotAppliance): Boolean
    suspend fun supportsRoomSelect(appliance: AspiIotAppliance): Boolean
    suspend fun supportsAppControl(appliance: AspiIotAppliance): Boolean
    suspend fun supportsRemoteWake(appliance: AspiIotAppliance): Boolean
    suspend fun supportsSelfEmpty(appliance: AspiIotAppliance): Boolean
    suspend fun supportsMultiFloor(appliance: AspiIotAppliance): Boolean
    suspend fun supportsVirtualWall(appliance: AspiIotAppliance): Boolean
    suspend fun supportsPetMode(appliance: AspiIotAppliance): Boolean
    suspend fun supportsCarpetSense(appliance: AspiIotAppliance): Boolean
    suspend fun supportsWifiReset(appliance: AspiIotAppliance): Boolean
    /**
     * Only this flag differs between the Branerex and SEB implementations shown.
     */
    suspend fun supportsLegacyConfig(appliance: AspiIotAppliance): Boolean
}
