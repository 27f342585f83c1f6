package com.zensavo.dralalor.map.permanent.zone.nomopzone

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The no-mop zone editor: a zone is drawn on the saved map, then saved as a no-mop zone, or an
 * existing one is deleted.
 */
interface PermanentMapNoMopZoneContract {

    sealed class PermanentMapNoMopZoneUserIntent : MviUserIntent {
        data class ZoneDrawn(val drawnZone: Room) : PermanentMapNoMopZoneUserIntent()
        data object ZoneUnDrawn : PermanentMapNoMopZoneUserIntent()
        data object DeleteZoneClicked : PermanentMapNoMopZoneUserIntent()
        data object DeleteZoneConfirmationClicked : PermanentMapNoMopZoneUserIntent()
        data object ValidateButtonClicked : PermanentMapNoMopZoneUserIntent()
    }

    sealed class PermanentMapNoMopZoneEvent : MviEvent {
        data class LoadMap(val currentMap: PolygonGlobalMap) : PermanentMapNoMopZoneEvent()
        data object FinishActivity : PermanentMapNoMopZoneEvent()

        sealed class ShowDialog : PermanentMapNoMopZoneEvent() {
            sealed class AskUserConfirmation : ShowDialog() {
                data object DeleteZone : AskUserConfirmation()
            }

            sealed class InProgress : ShowDialog() {
                data object CreateZone : InProgress()
                data object DeleteZone : InProgress()
            }

            sealed class Error : ShowDialog() {
                data object CreateZone : Error()
                data object DeleteZone : Error()
            }
        }
    }

    /**
     * Whether the action button shows, whether the map is in drawing mode, and whether a drawn
     * zone can be validated.
     */
    data class PermanentMapNoMopZoneState(
        val isButtonVisible: Boolean,
        val isMapInEdition: Boolean,
        val isValidateButtonEnabled: Boolean
    ) : MviState
}
