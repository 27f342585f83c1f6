/*
 * Callback handed the robot's latest local status, which may be null.
 */
package com.zensavo.dralalor.interfaces

import com.zensavo.dralalor.beans.LocalRobotStatus

interface RobotStatusChangedInterface {
    fun onRobotStatusChanged(status: LocalRobotStatus?)
}
