/*
 * Defines the MVI types for the RemoteConfDCP debug page: one parameterless user intent, a state
 * holding title/subtitle rows, and one event object.
 */
package com.zensavo.dralalor.debug.page.remoteconfdcp

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

object RemoteConfDCPDebugContract {

    object RemoteConfDCPDebugUserIntent : MviUserIntent

    data class RemoteConfDCPDebugState(
        val items: List<RemoteConfDCPDebugItem>
    ) : MviState {
        data class RemoteConfDCPDebugItem(
            val title: String,
            val subtitle: String
        )
    }

    object RemoteConfDCPDebugEvent : MviEvent
}
