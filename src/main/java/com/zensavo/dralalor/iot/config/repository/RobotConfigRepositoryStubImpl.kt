/*
 * Answers capability queries from the robot config held by IotAppliancesManager and never from the
 * appliance argument. Every can... method delegates to the isTuyaRobot getter, which re-reads the
 * config on each access, so the next call sees a config change without any refresh. isBranerexOnly
 * reads the technology once more to widen its answer to Branerex. reset does nothing because
 * nothing is cached.
 */
package com.zensavo.dralalor.iot.config.repository

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.singleton.IotAppliancesManager

class RobotConfigRepositoryStubImpl(
    val iotAppliancesManager: IotAppliancesManager
) : RobotConfigRepository {

    /**
     * This custom getter has no backing field. A null config skips the let block, and the elvis
     * operator turns that into false.
     */
    private val isTuyaRobot: Boolean
        get() = iotAppliancesManager.getRobotConfig()?.let {
            // Because this when is an expression on an enum, it must name every RobotTechnology
            // value, so adding a value breaks compilation here until that value is mapped.
            when (it.technology) {
                RobotTechnology.TUYA -> true
                RobotTechnology.BRANEREX -> false
                RobotTechnology.SEB -> false
            }
        } ?: false

    /**
     * Each capability below is true only for Tuya robots and false for Branerex, SEB or a missing
     * config.
     */
    override suspend fun canToggleLight(appliance: AspiIotAppliance) = isTuyaRobot

    // True for Tuya robots as well as Branerex robots
    override suspend fun isBranerexOnly(appliance: AspiIotAppliance)
            = isTuyaRobot || iotAppliancesManager.getRobotConfig()?.technology == RobotTechnology.BRANEREX

    /**
     * Start, stop and pause share one condition, so they are always enabled or disabled together.
     */
    override suspend fun canStartCleaning(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canStopCleaning(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canPauseCleaning(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canReturnToDock(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canLocateRobot(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetSuction(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetWaterLevel(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canUpdateFirmware(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetRoomMap(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetPreferences(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canClearMap(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetSchedule(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetMode(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canSetVolume(appliance: AspiIotAppliance) = isTuyaRobot

    override suspend fun canResetFilter(appliance: AspiIotAppliance) = isTuyaRobot

    /**
     * ----------- Reset -----------
     */
    override suspend fun reset() { }
}
