/*
 * Marks a LocalRobotPosition as Valid, holding it, or Invalid with no position; this sealed type
 * is not parcelable.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import com.zensavo.dralalor.map.common.model.LocalRobotPosition

sealed class LocalRobotPositionValidity {
    data class Valid(
        val localRobotPosition: LocalRobotPosition,
    ) : LocalRobotPositionValidity()

    data object Invalid : LocalRobotPositionValidity()
}
