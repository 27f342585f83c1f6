/*
 * Mop humidification is either not offered, or offered with the selectable levels, the currently
 * selected level and whether the control is enabled.
 */
package com.zensavo.dralalor.home.remote.composable

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel

sealed class RemoteBottomSheetMopHumidificationAvailability {
    data object Unavailable : RemoteBottomSheetMopHumidificationAvailability()
    data class Available(
        val mopHumidificationLevels: List<LocalMopHumidificationLevel>,
        val selectedMopHumidificationLevel: LocalMopHumidificationLevel,
        val isEnabled: Boolean
    ) : RemoteBottomSheetMopHumidificationAvailability()
}
