/*
 * Holds nine resolved Compose colors in three groups, success, warning and alert, each with a
 * light, a base and a dark shade. As with the map colors, equality, hashing and printing are
 * written by hand over the same nine fields. A field added to the constructor must also be added
 * to equals and hashCode, or two objects that differ only in that field would compare equal.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class AdditionalStateColors(
    val successLight: Color,
    val success: Color,
    val successDark: Color,
    val warningLight: Color,
    val warning: Color,
    val warningDark: Color,
    val alertLight: Color,
    val alert: Color,
    val alertDark: Color
) {
    /**
     * Returns false at the first differing shade, in the order light, base, dark for each group;
     * the identity check gives true for the same object without any comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalStateColors) return false

        if (successLight != other.successLight) return false
        if (success != other.success) return false
        if (successDark != other.successDark) return false
        if (warningLight != other.warningLight) return false
        if (warning != other.warning) return false
        if (warningDark != other.warningDark) return false
        if (alertLight != other.alertLight) return false
        if (alert != other.alert) return false
        if (alertDark != other.alertDark) return false

        return true
    }

    override fun hashCode(): Int {
        // With hashes a, b and c for the first three fields, the value after two steps is 31 * (31
        // * a + b) + c. Swapping two colors between fields therefore usually changes the result,
        // while equal objects, built from the same fields as in equals, always get equal hashes.
        var result = successLight.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + successDark.hashCode()
        result = 31 * result + warningLight.hashCode()
        result = 31 * result + warning.hashCode()
        result = 31 * result + warningDark.hashCode()
        result = 31 * result + alertLight.hashCode()
        result = 31 * result + alert.hashCode()
        result = 31 * result + alertDark.hashCode()
        return result
    }

    override fun toString(): String {
        // Locals shadow the properties here, so each name in the template below is the already
        // converted string.
        val successLight = successLight.toString()
        val success = success.toString()
        val successDark = successDark.toString()
        val warningLight = warningLight.toString()
        val warning = warning.toString()
        val warningDark = warningDark.toString()
        val alertLight = alertLight.toString()
        val alert = alert.toString()
        val alertDark = alertDark.toString()
        return "AdditionalStateColors(successLight=$successLight, success=$success, " +
                "successDark=$successDark, warningLight=$warningLight, warning=$warning, " +
                "warningDark=$warningDark, alertLight=$alertLight, alert=$alert, alertDark=$alertDark)"
    }
}
