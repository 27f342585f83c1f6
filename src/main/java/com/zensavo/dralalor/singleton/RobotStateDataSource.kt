package com.zensavo.dralalor.singleton

import com.zensavo.dralalor.beans.LocalRobotStatus
import io.reactivex.Observable

/**
 * The robot's state as the screens read it.
 */
interface RobotStateDataSource {
    /** The last status known, or null when none is known. */
    val currentStatus: LocalRobotStatus?

    /** The robot's status as it comes: available with the status, or unavailable. */
    fun robotStatusAvailabilityUpdates(): Observable<RobotStateManager.LocalRobotStatusAvailability>
}
