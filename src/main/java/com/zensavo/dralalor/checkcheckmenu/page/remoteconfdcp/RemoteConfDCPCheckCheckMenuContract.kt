/*
 * Defines the MVI contract for this menu page: intent and event carry no data, and the state is
 * only the list of title/subtitle rows shown.
 */
package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

class RemoteConfDCPCheckCheckMenuContract {

    class RemoteConfDCPCheckCheckMenuUserIntent : MviUserIntent

    data class RemoteConfDCPCheckCheckMenuState(
        val items: List<RemoteConfDCPCheckCheckMenuItem>
    ) : MviState {
        /**
         * Both fields are non-null; the view model substitutes "ERROR" for a missing subtitle.
         */
        data class RemoteConfDCPCheckCheckMenuItem(
            val title: String,
            val subtitle: String
        )
    }

    class RemoteConfDCPCheckCheckMenuEvent : MviEvent
}
