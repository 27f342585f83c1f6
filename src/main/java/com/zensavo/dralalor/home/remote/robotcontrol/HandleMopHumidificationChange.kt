/*
 * Forwards a mop humidification change to the click dispatcher and logs any failure.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import timber.log.Timber
import com.zensavo.dralalor.extension.onFailureExceptCancellation

internal suspend fun RemoteRobotControlViewModel.handleMopHumidificationChange(action: RemoteRobotControlViewModel.RemoteRobotControlAction) {
    runCatching {
        // The cast makes mopHumidification readable; any other action type throws
        // ClassCastException, which is only logged.
        action as RemoteRobotControlViewModel.RemoteRobotControlAction.ChangeMopHumidification
        remoteRobotControlClickDispatcher.setMopHumidificationLevel(action.mopHumidification)
    }.onFailureExceptCancellation { e ->
        Timber.e("Could not execute ${RemoteRobotControlViewModel.RemoteRobotControlAction.ChangeMopHumidification::class.simpleName} action ($e)")
    }
}
