/*
 * Cleaning-method buttons are either not shown, or shown with the list of methods to choose from
 * and the currently selected one.
 */
package com.zensavo.dralalor.home.remote.composable

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod

sealed class RemoteBottomSheetCleaningMethodButtonsAvailability {
    data object Unavailable : RemoteBottomSheetCleaningMethodButtonsAvailability()

    data class Available(
        val cleaningMethods: List<LocalCleaningMethod>,
        val selectedCleaningMethod: LocalCleaningMethod
    ) : RemoteBottomSheetCleaningMethodButtonsAvailability()
}
