/*
 * Robot action buttons are either hidden, or shown as the given list of actions together with
 * whether a permanent map exists.
 */
package com.zensavo.dralalor.home.remote.composable

import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions

sealed class RemoteBottomSheetRobotActionButtonsAvailability {
    data object Unavailable : RemoteBottomSheetRobotActionButtonsAvailability()
    data class Available(
        val buttons: List<RemoteRobotActions>,
        val hasPermanentMap: Boolean
    ) : RemoteBottomSheetRobotActionButtonsAvailability()
}
