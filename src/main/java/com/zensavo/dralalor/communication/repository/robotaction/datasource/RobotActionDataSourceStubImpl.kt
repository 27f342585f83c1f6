/*
 * Simulates robot actions without a device by writing the expected state straight into
 * RobotStateManager. Starting, stopping and pausing set the status mode and mark the battery
 * UNCONNECTED. goToDock reports DOCKING, waits two seconds, then reports DOCKED and CHARGING. The
 * setters copy their argument into the state manager whatever the current mode, and localize does
 * nothing.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.delay

class RobotActionDataSourceStubImpl(private val robotStateManager: RobotStateManager) : RobotActionDataSource {
    override suspend fun startOrContinueCleaning() {
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    /**
     * The 2000 ms delay suspends the caller. goToDock returns only after the DOCKED and CHARGING
     * updates, and observers see DOCKING with UNCONNECTED in between.
     */
    override suspend fun goToDock() {
        robotStateManager.updateRobotStatusMode(RobotStatusMode.DOCKING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
        delay(2000L)
        robotStateManager.updateRobotStatusMode(RobotStatusMode.DOCKED)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.CHARGING)
    }

    override suspend fun startSpotV1() {
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override suspend fun setMopHumidification(level: LocalMopHumidificationLevel) {
        robotStateManager.updateHumidificationLevel(level)
    }

    override suspend fun setVacuumPower(power: LocalVacuumPower) {
        robotStateManager.updateSuctionPower(power)
    }

    /**
     * Reports STOPPED, whereas stopCleaning reports PAUSED, so the two actions can be told apart
     * in the stub state.
     */
    override suspend fun stop() {
        robotStateManager.updateRobotStatusMode(RobotStatusMode.STOPPED)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override suspend fun stopCleaning() {
        robotStateManager.updateRobotStatusMode(RobotStatusMode.PAUSED)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override suspend fun setCleaningMethod(method: LocalCleaningMethod) {
        robotStateManager.updateCleaningMethod(method)
    }

    /**
     * The zone, power, method, routine and avoidObjects arguments do not affect the result. Every
     * clean request reports CLEANING with the battery UNCONNECTED, like startOrContinueCleaning.
     */
    override suspend fun robotCleanAction(zoneId: Long?, powerChoice: LocalVacuumPower?, cleanMethod: LocalCleaningMethod?, routine: List<Room>?, avoidObjects: Boolean) {
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    /**
     * Leaves the robot state untouched.
     */
    override suspend fun localize() {
    }
}
