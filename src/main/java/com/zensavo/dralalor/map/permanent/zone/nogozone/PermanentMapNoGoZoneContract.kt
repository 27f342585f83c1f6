package com.zensavo.dralalor.map.permanent.zone.nogozone

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * Groups the user intents, events and view state of the no-go zone screen. Every hierarchy here is
 * sealed, so an exhaustive when over one stops compiling when a subtype is added until that case
 * is handled.
 */
interface PermanentMapNoGoZoneContract {

    companion object {
        /** The edited zone's id (-1 for a new zone) in the editor's intent, as the zones screen sends it. */
        const val EXTRA_ZONE_ID = "EXTRA_SELECTED_NO_GO_ZONE_ID"
    }


    // ------------------------------------------------------------------------------------//
    // ------------------------------ MVI Theory Classes ------------------------------//
    // ------------------------------------------------------------------------------------//

    /* ------------------ Intents -----------------*/
    /**
     * The user intent allow to the ViewModel to know differents action from the view
     */
    sealed class PermanentMapNoGoZoneUserIntent : MviUserIntent {
        /** A NoGoZone is drawn*/
        data class ZoneDrawn(val drawnZone: Room) : PermanentMapNoGoZoneUserIntent()

        /** A NoGoZone is removed*/
        data object ZoneUnDrawn : PermanentMapNoGoZoneUserIntent()

        /** The create button is clicked**/
        data object ValidateButtonClicked : PermanentMapNoGoZoneUserIntent()

        /** The delete button is clicked**/
        data object DeleteZoneClicked : PermanentMapNoGoZoneUserIntent()

        /** The delete confirmation is clicked**/
        data object DeleteZoneConfirmationClicked : PermanentMapNoGoZoneUserIntent()

        /** The suggested noGoZone banner is clicked**/
        data object SuggestedNoGoZoneBannerClicked : PermanentMapNoGoZoneUserIntent()

        /** The suggested noGoZone have been processed */
        data object SuggestedNoGoZonesProcessed : PermanentMapNoGoZoneUserIntent()
    }

    /* ------------------ Events -----------------*/
    /**
     * The ui event allow to the ViewModel to update certain view, for exemple
     * show dialogs, load the map or finish the activity
     */
    sealed class PermanentMapNoGoZoneEvent : MviEvent {
        /*Dialogs shown while creating a noGoZone*/
        sealed class Creation : PermanentMapNoGoZoneEvent() {
            /**
             * Creation and Deletion both declare ShowLoadingDialog and ShowErrorDialog. Qualify
             * them, as in Creation.ShowLoadingDialog, so an import does not resolve to the other
             * one.
             */
            data object ShowLoadingDialog : Creation()
            data object ShowErrorDialog : Creation()
        }

        /*Dialogs shown while deleting a noGoZone*/
        sealed class Deletion : PermanentMapNoGoZoneEvent() {
            /**
             * These are separate objects from the Creation ones of the same name. A when branch on
             * Deletion.ShowErrorDialog never matches a creation failure.
             */
            data object ShowErrorDialog : Deletion()
            data object ShowLoadingDialog : Deletion()
            /**
             * Only Deletion has a confirmation step. Creation has no matching event.
             */
            data object ShowConfirmationDialog : Deletion()
        }

        /*This event allow to the ViewModel to finish the activity*/
        data object FinishActivity : PermanentMapNoGoZoneEvent()

        /*This event allow to the ViewModel to load the current map*/
        data class LoadMap(val currentMap: PolygonGlobalMap) : PermanentMapNoGoZoneEvent()

        // navigate
        data class GoToSuggestedNoGoZone(val mapId: Long) : PermanentMapNoGoZoneEvent()
    }

    /* ------------------ States ------------------*/
    /**
     * The main state is used to update the view, each time a new state is sent
     * the view must be updated
     */
    data class PermanentMapNoGoZoneState(
            val isBannerVisible: Boolean,
            val isDeleteButtonVisible: Boolean,
            val isTitleInstructionVisible: Boolean,
            val isValidateButtonEnabled: Boolean,
            val isFulfilledSuggestedNoGoZoneBannerContentVisible: Boolean,
            val isEmptySuggestedNoGoZoneBannerContentVisible: Boolean,
            val suggestedNoGoZonesQuantity: Int,
            val robotName: String
    ) : MviState
}
