/*
 * Narrows a flow of robot-state availability values to the statuses carried by Available ones,
 * dropping every other emitted value without error.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal fun Flow<Any>.toRobotStatus(): Flow<LocalRobotStatus> {
    return filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>().map { it.robotStatus }
}
