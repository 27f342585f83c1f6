/*
 * Turns a raw Tuya command map into a LocalRobotStatusValidity by combining it with the robot
 * config and the vacuum power and cleaning method stored in preferences.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.tuya.TuyaMapper
import com.zensavo.dralalor.iot.tuya.toTuyaCommands

import java.util.Calendar

internal fun Map<String, Any>?.mapToLocalRobotStatusValidity(robotConfig: RobotConfig): LocalRobotStatusValidity {
    if (this == null) {
        return LocalRobotStatusValidity.Invalid
    }

    // Preferences are read on every call, so the result reflects their values at conversion time.
    val localRobotStatus = TuyaMapper.mapToLocalRobotStatus(this.toTuyaCommands(),
            robotConfig,
            GSApplicationPrefHelper.getCurrentVacuumPower(),
            GSApplicationPrefHelper.getCurrentCleaningMethod())

    // The timestamp is the wall-clock time of this conversion, not the time the device sent the
    // data.
    return LocalRobotStatusValidity.Valid(localRobotStatus, Calendar.getInstance().timeInMillis,
            TuyaMapper.mapToLocalCleaningTask(localRobotStatus, this.toTuyaCommands()))
}
