/*
 * Maps each incoming robot status to the cleaning method shown in the UI and forwards it to a
 * downstream collector, so it can sit in front of a collector such as the buttons one.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unchecked; only LocalRobotStatus values work at runtime.
 */
class RemoteRobotCleaningMethodCollector<T>(
    private val downstream: FlowCollector<LocalCleaningMethod>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value type throws a ClassCastException out of emit.
        val remoteRobotStatusValue = value as LocalRobotStatus
        // Only these methods are shown as such; every other method is reported as RANDOM
        val localCleaningMethod = when (remoteRobotStatusValue.cleaningMethod) {
            // The when lists every constant with no else branch, so adding a method to the enum
            // will not compile until it is mapped here. For example, WALL_FOLLOW passes through
            // unchanged, while SPOT_SPIRAL or UNKNOWN become RANDOM.
            LocalCleaningMethod.SMART,
            LocalCleaningMethod.WALL_FOLLOW,
            LocalCleaningMethod.SMALL_ROOM_CLEAN,
            -> remoteRobotStatusValue.cleaningMethod
            LocalCleaningMethod.STANDBY,
            LocalCleaningMethod.RANDOM,
            LocalCleaningMethod.SPOT_SPIRAL,
            LocalCleaningMethod.LEFT_SPIRAL,
            LocalCleaningMethod.RIGHT_SPIRAL,
            LocalCleaningMethod.RIGHT_BOW,
            LocalCleaningMethod.LEFT_BOW,
            LocalCleaningMethod.PARTIAL_BOW,
            LocalCleaningMethod.CHARGE_GO,
            LocalCleaningMethod.MOP,
            LocalCleaningMethod.DOCK_AUTOMATICALL,
            LocalCleaningMethod.SLEEP,
            LocalCleaningMethod.SCHEDULE_CLEAN,
            LocalCleaningMethod.UNKNOWN,
            -> LocalCleaningMethod.RANDOM
        }
        // Exactly one value is forwarded per status, with no deduplication, so repeated statuses
        // re-emit the same method.
        downstream.emit(localCleaningMethod)
    }
}
