/*
 * Tells the remote bottom sheet whether it can offer a vacuum power choice.
 */
package com.zensavo.dralalor.home.remote.composable

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

sealed class RemoteBottomSheetVacuumPowerAvailability {

    data object Unavailable : RemoteBottomSheetVacuumPowerAvailability()

    /**
     * Carries the powers to list, the one currently selected and whether picking is allowed.
     */
    data class Available(
        val vacuumPowers: List<LocalVacuumPower>,
        val selectedVacuumPower: LocalVacuumPower,
        val isEnabled: Boolean,
    ) : RemoteBottomSheetVacuumPowerAvailability()
}
