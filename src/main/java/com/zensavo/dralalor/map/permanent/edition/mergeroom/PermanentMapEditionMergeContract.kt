package com.zensavo.dralalor.map.permanent.edition.mergeroom

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The merge of two rooms of the current map: the rooms picked, the validation with its
 * confirmation, the tutorial and the cancel.
 */
interface PermanentMapEditionMergeContract {

    data class PermanentMapEditionMergeState(val isValidateButtonEnabled: Boolean) : MviState

    sealed class PermanentMapEditionMergeContractUserIntent : MviUserIntent {
        data object TutorialButtonClicked : PermanentMapEditionMergeContractUserIntent()
        data class RoomSelected(val room: Room) : PermanentMapEditionMergeContractUserIntent()
        data class RoomDeselected(val room: Room) : PermanentMapEditionMergeContractUserIntent()
        data object ValidateButtonClicked : PermanentMapEditionMergeContractUserIntent()
        data object MergeConfirmClicked : PermanentMapEditionMergeContractUserIntent()
        data object CancelButtonClicked : PermanentMapEditionMergeContractUserIntent()
    }

    sealed class PermanentMapEditionMergeEvent : MviEvent {
        data class NewMap(val newMap: PolygonGlobalMap) : PermanentMapEditionMergeEvent()
        data object FinishActivity : PermanentMapEditionMergeEvent()
        data object GoToTutorial : PermanentMapEditionMergeEvent()
        data object ShowMergeConfirmationDialog : PermanentMapEditionMergeEvent()
        data object ShowMergeInProgressDialog : PermanentMapEditionMergeEvent()
        data class ShowMergeFailedDialog(val reason: String) : PermanentMapEditionMergeEvent()
    }
}
