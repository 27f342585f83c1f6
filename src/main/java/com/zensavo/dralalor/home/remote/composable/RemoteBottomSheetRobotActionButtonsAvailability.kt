package com.zensavo.dralalor.home.remote.composable

/**
 * Unavailable hides the action buttons; Available lists them with whether the robot has a
 * permanent map.
 */
sealed class RemoteBottomSheetRobotActionButtonsAvailability {
    data object Unavailable : RemoteBottomSheetRobotActionButtonsAvailability()
    data class Available(
        val buttons: List<Any>,
        val hasPermanentMap: Boolean
    ) : RemoteBottomSheetRobotActionButtonsAvailability()
}
