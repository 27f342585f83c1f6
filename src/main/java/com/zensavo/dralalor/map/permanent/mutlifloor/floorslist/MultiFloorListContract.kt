/*
 * Sets out the MVI contract for the multi-floor list: user intents coming from the view, one-shot
 * events going back to it, and the state it renders. Each group is sealed, so a when over it can
 * be exhaustive. Nested sealed classes group related cases, such as the two answers to the
 * temporary-map popup.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

interface MultiFloorListContract {

    sealed class MultiFloorListUserIntent : MviUserIntent {
        object AddFloorButtonClicked : MultiFloorListUserIntent()
        data class FloorClicked(val mapId: Long, val floorName: String) : MultiFloorListUserIntent()

        /**
         * Confirmed carries the temporary map the popup was about. Declined carries nothing.
         */
        sealed class TemporaryMapSuggestionPopupConfirmationClicked : MultiFloorListUserIntent() {
            object Declined : TemporaryMapSuggestionPopupConfirmationClicked()
            data class Confirmed(val temporaryMap: PermanentGlobalMap) : TemporaryMapSuggestionPopupConfirmationClicked()
        }
    }

    sealed class MultiFloorListEvent : MviEvent {
        /**
         * Dialog requests are nested under ShowDialog. HideLoadingDialog sits outside it as its
         * own event.
         */
        sealed class ShowDialog : MultiFloorListEvent() {
            object TemporaryMapFetchInProgress : ShowDialog()
        }

        data class GoToFloorDetail(val mapId: Long) : MultiFloorListEvent()
        data class GoToTemporaryMapResolution(val temporaryMap: PermanentGlobalMap) : MultiFloorListEvent()
        data class AskForTemporaryMapResolution(val temporaryMap: PermanentGlobalMap, val robotName: String) : MultiFloorListEvent()
        object HideLoadingDialog : MultiFloorListEvent()
        object GoToExplore : MultiFloorListEvent()
    }

    /**
     * A complete snapshot for the view: the adapter rows and whether the empty view is shown.
     */
    data class MultiFloorListState(val floors: List<MultiFloorListAdapterData>, val isEmptyViewVisible: Boolean) : MviState

}
