package com.zensavo.dralalor.map.permanent.edition.splitroom

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The split of a room of the current map: the room picked, the line drawn across it, the
 * validation, the tutorial and the cancel.
 */
interface PermanentMapEditionSplitContract {

    data class PermanentMapEditionSplitState(
        val descriptionTextResId: Int,
        val isMapRoomSelectable: Boolean,
        val isRemoveLineButtonVisible: Boolean,
        val isValidateButtonEnabled: Boolean,
        val selectedRoom: Room?,
    ) : MviState

    sealed class PermanentMapEditionSplitContractUserIntent : MviUserIntent {
        data object TutorialButtonClicked : PermanentMapEditionSplitContractUserIntent()
        data class RoomClicked(val room: Room) : PermanentMapEditionSplitContractUserIntent()
        data class ValidLineDrawn(val startPoint: MapPoint, val endPoint: MapPoint) : PermanentMapEditionSplitContractUserIntent()
        data object InvalidLineDrawn : PermanentMapEditionSplitContractUserIntent()
        data object RemoveLineButtonClicked : PermanentMapEditionSplitContractUserIntent()
        data object ValidateButtonClicked : PermanentMapEditionSplitContractUserIntent()
        data object CancelButtonClicked : PermanentMapEditionSplitContractUserIntent()
    }

    sealed class PermanentMapEditionSplitEvent : MviEvent {
        data class NewMap(val newMap: PolygonGlobalMap) : PermanentMapEditionSplitEvent()
        data object FinishActivity : PermanentMapEditionSplitEvent()
        data object GoToTutorial : PermanentMapEditionSplitEvent()
        data object ResetZoomLevel : PermanentMapEditionSplitEvent()
        data class ZoomOnRoom(val room: Room) : PermanentMapEditionSplitEvent()
        data object ShowSplitInProgressDialog : PermanentMapEditionSplitEvent()
        data class ShowSplitFailedDialog(val reason: String) : PermanentMapEditionSplitEvent()
    }
}
