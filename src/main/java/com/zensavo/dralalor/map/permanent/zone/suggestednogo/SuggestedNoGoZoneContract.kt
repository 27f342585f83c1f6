package com.zensavo.dralalor.map.permanent.zone.suggestednogo

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The suggested no-go zone screen: one suggested zone of the map is selected at a time, and the
 * user confirms it as a no-go zone or refuses it.
 */
interface SuggestedNoGoZoneContract {

    /**
     * @property selectedZoneId room id of the selected suggestion, -1 when none is
     */
    data class SuggestedNoGoZoneState(val selectedZoneId: Int) : MviState

    sealed class SuggestedNoGoZoneUserIntent : MviUserIntent {
        data class SelectSuggestedZone(val room: Room) : SuggestedNoGoZoneUserIntent()
        data class SuggestedNoGoZoneUpdated(val updatedZone: Room) : SuggestedNoGoZoneUserIntent()
        data object ValidateSuggestedNoGoZone : SuggestedNoGoZoneUserIntent()
        data object RefuseSuggestedNoGoZone : SuggestedNoGoZoneUserIntent()
    }

    sealed class SuggestedNoGoZoneEvent : MviEvent {
        data class LoadMap(val mapId: Long) : SuggestedNoGoZoneEvent()
        data object SetResultOk : SuggestedNoGoZoneEvent()
        data object Finish : SuggestedNoGoZoneEvent()
        data object HideLoadingDialog : SuggestedNoGoZoneEvent()

        sealed class ShowDialog : SuggestedNoGoZoneEvent() {
            data object ConfirmNoGoZoneInProgress : ShowDialog()
            data object DeclineNoGoZoneInProgress : ShowDialog()
            data object ConfirmNoGoZoneError : ShowDialog()
            data object DeclineNoGoZoneError : ShowDialog()
        }
    }
}
