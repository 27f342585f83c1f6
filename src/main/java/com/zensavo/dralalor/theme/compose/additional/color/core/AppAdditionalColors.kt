/*
 * Groups the state colors and the map colors with one fixed scrim color into a single set.
 * Equality and hashing combine the scrim color with both nested objects, using their own equals
 * and hashCode.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class AppAdditionalColors(val stateColors: AdditionalStateColors, val mapColors: AdditionalMapColors) {
    /**
     * Not a constructor parameter: every instance gets black at 60% alpha, so this field never
     * tells two instances apart in equals or hashCode.
     */
    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppAdditionalColors) return false

        if (scrimColor != other.scrimColor) return false
        if (stateColors != other.stateColors) return false
        if (mapColors != other.mapColors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scrimColor.hashCode()
        result = 31 * result + stateColors.hashCode()
        result = 31 * result + mapColors.hashCode()
        return result
    }

    override fun toString(): String {
        val scrimColor = scrimColor.toString()
        return "AppAdditionalColors(scrimColor=$scrimColor, stateColors=$stateColors, mapColors=$mapColors)"
    }
}
