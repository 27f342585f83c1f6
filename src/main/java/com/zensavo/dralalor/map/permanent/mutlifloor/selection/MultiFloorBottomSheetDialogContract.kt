/*
 * Defines the messages passed between the floor-selection bottom sheet and its view model. User
 * taps arrive as intents, and the state carries the rows to draw. One-off events ask the sheet to
 * close, or to open the floor list and then close.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface MultiFloorBottomSheetDialogContract {

    sealed class MultiFloorBottomSheetDialogUserIntent : MviUserIntent {

        /**
         * Holds the same fields as the Floor row, so a tapped row can become an intent without
         * looking anything up.
         */
        data class FloorClick(val mapId: Long, val floorName: String) : MultiFloorBottomSheetDialogUserIntent()

        object ManageFloorsClick : MultiFloorBottomSheetDialogUserIntent()
    }

    /**
     * Rows are shown in the order of this list, with no sorting on the view side.
     */
    data class MultiFloorBottomSheetDialogState(val floors: List<MultiFloorBottomSheetDialogFloorItem>) : MviState

    sealed class MultiFloorBottomSheetDialogFloorItem {

        data class Floor(val mapId: Long, val floorName: String) : MultiFloorBottomSheetDialogFloorItem()

        object ManageFloors : MultiFloorBottomSheetDialogFloorItem()
    }

    sealed class MultiFloorBottomSheetDialogEvent : MviEvent {

        /**
         * Sent as an event rather than as state, so the navigation runs once and is not repeated
         * when the sheet renders again.
         */
        object GoToMultiFloorListAndDismiss : MultiFloorBottomSheetDialogEvent()

        object Dismiss : MultiFloorBottomSheetDialogEvent()
    }
}
