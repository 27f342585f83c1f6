/*
 * Either no work-mode options, or two options (using the mop, and cleaning then mopping), each
 * with its own enabled and checked flags.
 */
package com.zensavo.dralalor.home.remote.composable

sealed class RemoteBottomSheetWorkModeAvailability {

    data object Unavailable : RemoteBottomSheetWorkModeAvailability()

    data class Available(
        val isUseMopBlockEnabled: Boolean,
        val isUseMopChecked: Boolean,
        val isCleanThenMopBlockEnabled: Boolean,
        val isCleanThenMopChecked: Boolean,
    ) : RemoteBottomSheetWorkModeAvailability()
}
