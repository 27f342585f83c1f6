package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The reference times, in minutes of the robot's total cleaning time, at which each accessory was
 * last cleaned or replaced, in the order the repositories build it.
 */
@Parcelize
data class MaintenanceAccessoryTimeInfo(
        val brushCleaningTime: Int,
        val brushReplacingTime: Int,
        val sideBrushCleaningTime: Int,
        val sideBrushReplacingTime: Int,
        val filterReplacingTime: Int,
        val cyclonicSystemCleaningTime: Int,
        val cyclonicSystemReplacingTime: Int,
        val sensorCleaningTime: Int,
        val wheelsCleaningTime: Int,
        val mopReplacingTime: Int
) : Parcelable
