/*
 * Deep mode is either absent, or present with flags for whether its block is enabled and its
 * switch checked.
 */
package com.zensavo.dralalor.home.remote.composable

sealed class RemoteBottomSheetDeepModeAvailability {
    data class Available(
        val isBlockEnabled: Boolean,
        val isSwitchChecked: Boolean,
    ) : RemoteBottomSheetDeepModeAvailability()

    data object Unavailable : RemoteBottomSheetDeepModeAvailability()
}
