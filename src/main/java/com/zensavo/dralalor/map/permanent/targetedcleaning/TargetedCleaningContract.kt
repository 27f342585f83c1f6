/*
 * Defines the state, user intents and one-shot events of an MVI screen for cleaning chosen rooms.
 * Intents such as room selection and button clicks flow in. State drives the map title, the start
 * button and the no-mop indicator. Events trigger map loading, dialogs, the tutorial or a
 * reset-and-finish exit.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.ui.TextResource

interface TargetedCleaningContract {
    data class TargetedCleaningState (
            val mapTitle: TextResource,
            val startCleaningButtonState: StartCleaningButtonState,
            val isNoMopIndicatorVisible: Boolean
    ) : MviState

    /**
     * Enabled is fixed by the subtype: NotReady is always disabled and Ready is always enabled, so
     * no other combination can be built.
     */
    sealed class StartCleaningButtonState(val enabled: Boolean) {
        object NotReady: StartCleaningButtonState(false)
        /**
         * Nullable like the result of formatCleaningTime, which is null for an empty room list.
         */
        data class Ready(val cleaningTimeInSec: String?): StartCleaningButtonState(true)
    }

    sealed class TargetedCleaningUserIntent : MviUserIntent {
        data object TutorialButtonClick : TargetedCleaningUserIntent()
        data class RoomSelected(val room: Room) : TargetedCleaningUserIntent()
        data class RoomDeselected(val room: Room) : TargetedCleaningUserIntent()
        data object ValidButtonClick : TargetedCleaningUserIntent()
    }

    sealed class TargetedCleaningEvent : MviEvent {
        data class LoadMapView(val map: PolygonGlobalMap) : TargetedCleaningEvent()
        object ResetPolygonSelectionAndFinish : TargetedCleaningEvent()
        object ShowLoadingDialog : TargetedCleaningEvent()
        object ShowTutorial : TargetedCleaningEvent()
        object ShowErrorDialog : TargetedCleaningEvent()
    }
}
