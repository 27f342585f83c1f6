/*
 * Exposes nine fixed color resource IDs from the R class for success, warning and alert states,
 * each in a light, a base and a dark shade. The class takes no constructor arguments, so all
 * instances hold the same IDs. Callers resolve the IDs to colors themselves. The hand-written
 * equals, hashCode and toString cover all nine fields in the same order.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

import androidx.compose.runtime.Stable
import com.zensavo.aspitefal.R

@Stable
class SmartForceStateColors {
    /**
     * Each property is initialised from an R.color constant rather than passed in, so the set
     * cannot vary per instance or per theme at this level. Any theme-dependent shade has to come
     * from how the resources resolve.
     */
    val successLightColorResId = R.color.gs_state_success_light_color
    val successColorResId = R.color.gs_state_success_color
    val successDarkColorResId = R.color.gs_state_success_dark_color

    val warningLightColorResId = R.color.gs_state_warning_light_color
    val warningColorResId = R.color.gs_state_warning_color
    val warningDarkColorResId = R.color.gs_state_warning_dark_color

    val alertLightColorResId = R.color.gs_state_alert_light_color
    val alertColorResId = R.color.gs_state_alert_color
    val alertDarkColorResId = R.color.gs_state_alert_dark_color

    /**
     * Since every instance holds the same nine IDs, any two instances compare equal, and this
     * check exists so that SmartForceAdditionalColors can compare its stateColors by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartForceStateColors) return false

        if (successLightColorResId != other.successLightColorResId) return false
        if (successColorResId != other.successColorResId) return false
        if (successDarkColorResId != other.successDarkColorResId) return false
        if (warningLightColorResId != other.warningLightColorResId) return false
        if (warningColorResId != other.warningColorResId) return false
        if (warningDarkColorResId != other.warningDarkColorResId) return false
        if (alertLightColorResId != other.alertLightColorResId) return false
        if (alertColorResId != other.alertColorResId) return false
        if (alertDarkColorResId != other.alertDarkColorResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the nine IDs with the factor 31 in declaration order. Because the IDs are fixed,
        // every instance returns the same hash.
        var result = successLightColorResId.hashCode()
        result = 31 * result + successColorResId.hashCode()
        result = 31 * result + successDarkColorResId.hashCode()
        result = 31 * result + warningLightColorResId.hashCode()
        result = 31 * result + warningColorResId.hashCode()
        result = 31 * result + warningDarkColorResId.hashCode()
        result = 31 * result + alertLightColorResId.hashCode()
        result = 31 * result + alertColorResId.hashCode()
        result = 31 * result + alertDarkColorResId.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists the raw resource IDs, grouped in the same order as the properties.
        return (
            "SmartForceStateColors(" +
                "successLightColorResId=$successLightColorResId, successColorResId=$successColorResId, " +
                "successDarkColorResId=$successDarkColorResId, warningLightColorResId=$warningLightColorResId, " +
                "warningColorResId=$warningColorResId, warningDarkColorResId=$warningDarkColorResId, " +
                "alertLightColorResId=$alertLightColorResId, alertColorResId=$alertColorResId, " +
                "alertDarkColorResId=$alertDarkColorResId" +
                ")"
            )
    }
}
