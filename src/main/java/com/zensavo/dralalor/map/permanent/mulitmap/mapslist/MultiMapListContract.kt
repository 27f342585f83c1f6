/*
 * Declares the model types for a multi-map list screen built on the MVI pattern: the state shown
 * on screen, the user intents it accepts, and the one-off events it emits. The state pairs the
 * list items with visibility flags and an alert state. Intents carry a map id or an alert
 * identifier where the action needs one. Events request navigation, dialogs, or hiding the loading
 * dialog.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist

import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model.MultiMapListAdapterData

interface MultiMapListContract {
    /**
     * Holds everything the screen shows at once. As a data class, two states with equal fields
     * compare equal.
     */
    data class MultiMapListState(
        val maps: List<MultiMapListAdapterData>,
        val isEmptyViewVisible: Boolean,
        val alertViewState: AlertViewState,
        val isAddMapButtonVisible: Boolean
    ) : MviState

    sealed class MultiMapListUserIntent : MviUserIntent {
        data class MapClicked(val mapId: Long) : MultiMapListUserIntent()
        data object AddMapButtonClicked : MultiMapListUserIntent()
        data class DismissAlert(val identifier: Int) : MultiMapListUserIntent()

        sealed class TemporaryMapSuggestionPopupConfirmationClicked : MultiMapListUserIntent() {
            data object Confirmed : TemporaryMapSuggestionPopupConfirmationClicked()
            data object Declined : TemporaryMapSuggestionPopupConfirmationClicked()
        }

        sealed class TemporaryMapLosingRiskAlertClick : MultiMapListUserIntent() {
            data class Confirm(val mapId: Long) : TemporaryMapSuggestionPopupConfirmationClicked()
            data object Back : TemporaryMapSuggestionPopupConfirmationClicked()
        }
    }

    sealed class MultiMapListEvent : MviEvent {
        data object GoToTemporaryMapResolution : MultiMapListEvent()
        data object GoToExplore : MultiMapListEvent()
        data object GoToMapDetail : MultiMapListEvent()

        data class AskForTemporaryMapResolution(
            @StringRes val temporaryMapSuggestionPopupMessageResId: Int,
            @StringRes val temporaryMapSuggestionPopupExploreResId: Int,
            val robotName: String
        ) : MultiMapListEvent()

        /**
         * Dialog requests share this sealed parent, so a single branch can match any of them.
         * TemporaryMapLosingRiskAlert keeps the id of the map it concerns.
         */
        sealed class ShowDialog : MultiMapListEvent() {
            data object UpdateSelectedPermanentMapInProgress : ShowDialog()
            data object DefaultError : ShowDialog()
            data class TemporaryMapLosingRiskAlert(val mapId: Long) : ShowDialog()
        }

        data object HideLoadingDialog : MultiMapListEvent()
    }

    /**
     * Being sealed, the alert has exactly two shapes: Visible with its configuration, or Hidden
     * with no data.
     */
    sealed class AlertViewState {
        data class Visible(val alertViewConfiguration: AlertViewConfiguration) : AlertViewState()
        data object Hidden : AlertViewState()
    }
}
