/*
 * Value holder for two nullable firmware version strings, parcelled by the Parcelize plugin and
 * compared field by field.
 */
package com.zensavo.dralalor.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds the robot's UI and wifi firmware versions.
 */
@Parcelize
class LocalRobotFirmwareVersions(val uiVersion: String?, val wifiVersion: String?): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalRobotFirmwareVersions) return false

        if (uiVersion != other.uiVersion) return false
        if (wifiVersion != other.wifiVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // A null version contributes 0, so two null versions hash to 0, which matches equals
        // treating two nulls as equal.
        var result = uiVersion?.hashCode() ?: 0
        result = 31 * result + (wifiVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocalRobotFirmwareVersions(ui=$uiVersion, wifi=$wifiVersion)"
    }
}
