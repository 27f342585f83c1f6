/*
 * Parcelable record of one accessory's cleaning and replacement timing, either of which may be
 * null.
 */
package com.zensavo.dralalor.maintenance.model

import android.os.Parcelable
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaintenanceAccessoryHistory(

    val accessoryType: MaintenanceType,

    val accessoryCleaningTimeData: AccessoryActionTimeData?,

    val accessoryReplacementTimeData: AccessoryActionTimeData?
): Parcelable {
    /**
     * Elsewhere elapsedTime >= accessoryLifeTime marks the action as due.
     */
    @Parcelize
    data class AccessoryActionTimeData(

        val elapsedTime: Int,

        val accessoryLifeTime: Int
    ): Parcelable
}
