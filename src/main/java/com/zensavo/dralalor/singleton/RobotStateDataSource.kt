package com.zensavo.dralalor.singleton

import com.zensavo.dralalor.beans.LocalRobotStatus

/**
 * The robot's state as the screens read it.
 */
interface RobotStateDataSource {
    /** The last status known, or null when none is known. */
    val currentStatus: LocalRobotStatus?
}
