/*
 * Models whether a robot position is known, as a parcelable sealed type: either Unavailable, or
 * Available carrying the LocalRobotPosition.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.LocalRobotPosition

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LocalRobotPositionAvailability: Parcelable {
    data object Unavailable: LocalRobotPositionAvailability()
    data class Available(val robotPosition: LocalRobotPosition): LocalRobotPositionAvailability()
}
