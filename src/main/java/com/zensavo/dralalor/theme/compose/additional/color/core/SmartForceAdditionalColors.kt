/*
 * Pairs per-instance map color resource IDs with a state color set built inside the class, and
 * compares both when checking equality.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

import androidx.compose.runtime.Stable

@Stable
class SmartForceAdditionalColors(val mapColors: SmartForceMapColors) {
    /**
     * Created anew for each instance; every SmartForceStateColors holds the same nine IDs, so
     * equality here rests on mapColors alone.
     */
    val stateColors = SmartForceStateColors()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartForceAdditionalColors) return false

        if (stateColors != other.stateColors) return false
        if (mapColors != other.mapColors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stateColors.hashCode()
        result = 31 * result + mapColors.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmartForceAdditionalColors(stateColors=$stateColors, mapColors=$mapColors)"
    }
}
