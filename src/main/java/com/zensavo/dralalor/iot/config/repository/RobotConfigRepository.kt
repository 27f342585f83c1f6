/*
 * Declares per-appliance capability checks, each a suspend call that answers whether one robot
 * action or setting may be offered, plus a reset call with no result.
 */
package com.zensavo.dralalor.iot.config.repository

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface RobotConfigRepository {
    /**
     * Every check takes the appliance, but the stub implementation in this package ignores it and
     * decides from the manager's robot config alone.
     */
    suspend fun canStartCleaning(appliance: AspiIotAppliance): Boolean
    suspend fun canStopCleaning(appliance: AspiIotAppliance): Boolean
    suspend fun canPauseCleaning(appliance: AspiIotAppliance): Boolean
    suspend fun canReturnToDock(appliance: AspiIotAppliance): Boolean
    suspend fun canLocateRobot(appliance: AspiIotAppliance): Boolean
    suspend fun canSetSchedule(appliance: AspiIotAppliance): Boolean
    suspend fun canSetMode(appliance: AspiIotAppliance): Boolean
    suspend fun canSetVolume(appliance: AspiIotAppliance): Boolean
    /**
     * The stub implementation answers true for a Tuya or Branerex config and false for an SEB
     * config or no config.
     */
    suspend fun isBranerexOnly(appliance: AspiIotAppliance): Boolean
    suspend fun canResetFilter(appliance: AspiIotAppliance): Boolean
    suspend fun canSetSuction(appliance: AspiIotAppliance): Boolean
    suspend fun canSetWaterLevel(appliance: AspiIotAppliance): Boolean
    suspend fun canUpdateFirmware(appliance: AspiIotAppliance): Boolean
    suspend fun canSetRoomMap(appliance: AspiIotAppliance): Boolean
    suspend fun canClearMap(appliance: AspiIotAppliance): Boolean
    suspend fun canToggleLight(appliance: AspiIotAppliance): Boolean
    suspend fun canSetPreferences(appliance: AspiIotAppliance): Boolean
    /**
     * Returns nothing, and in the stub implementation it has an empty body.
     */
    suspend fun reset()
}
