/*
 * Customized cleaning is either not offered, or offered with a flag saying whether it is enabled.
 */
package com.zensavo.dralalor.home.remote.composable

sealed class RemoteBottomSheetCustomizedCleaningAvailability {
    data class Available(
        val isEnabled: Boolean
    ) : RemoteBottomSheetCustomizedCleaningAvailability()

    data object Unavailable : RemoteBottomSheetCustomizedCleaningAvailability()
}
