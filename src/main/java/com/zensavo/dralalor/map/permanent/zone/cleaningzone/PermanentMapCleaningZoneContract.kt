package com.zensavo.dralalor.map.permanent.zone.cleaningzone

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The cleaning zone editor: a zone drawn on the saved map goes on to the room edition step, or an
 * existing zone (a valid room id) is deleted after a confirmation.
 */
interface PermanentMapCleaningZoneContract {

    data class PermanentMapCleaningZoneState(
        val isRoomTypeInvalid: Boolean,
        val isRoomTypeValid: Boolean,
        val isMapModified: Boolean
    ) : MviState

    sealed class PermanentMapCleaningZoneUserIntent : MviUserIntent {
        data class ZoneDrawn(val zone: Room) : PermanentMapCleaningZoneUserIntent()
        data object ZoneUndrawn : PermanentMapCleaningZoneUserIntent()
        data object ClickOnDeleteZone : PermanentMapCleaningZoneUserIntent()
        data object DeleteZoneConfirmed : PermanentMapCleaningZoneUserIntent()
        data object ClickOnNextButton : PermanentMapCleaningZoneUserIntent()
    }

    sealed class PermanentMapCleaningZoneEvent : MviEvent {
        data class LoadMap(val polygonMap: PolygonGlobalMap) : PermanentMapCleaningZoneEvent()
        data class GoToNextStep(val room: Room, val mapId: Long) : PermanentMapCleaningZoneEvent()
        data object FinishActivity : PermanentMapCleaningZoneEvent()

        sealed class Dialog : PermanentMapCleaningZoneEvent() {
            data object ShowProgressDialog : Dialog()
            data object HideProgressDialog : Dialog()
            data object ShowZoneDeletionConfirmationDialog : Dialog()
            data object ShowZoneDeletionErrorDialog : Dialog()
        }
    }
}
