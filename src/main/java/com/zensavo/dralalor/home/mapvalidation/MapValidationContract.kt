/*
 * Groups the MVI types for map validation: a state that pairs the current map state with the open
 * dialog, the user intents for deleting the temporary map and dismissing dialogs, and a sealed
 * event base.
 */
package com.zensavo.dralalor.home.mapvalidation

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState

interface MapValidationContract {

    data class MapValidationState(
        val currentMapState: CurrentMapState,
        val dialogState: DialogState
    ) : MviState {

        /**
         * Each value is one dialog: none, delete confirmation, delete in progress or delete error;
         * unlike MapValidationDialogState, it has no save-map cases.
         */
        sealed class DialogState {
            data object None : DialogState()
            data object DeleteTemporaryMapConfirmation : DialogState()
            data object DeleteTemporaryMapInProgress : DialogState()
            data object DeleteTemporaryMapError : DialogState()
        }
    }

    sealed class MapValidationUserIntent : MviUserIntent {
        data object DeleteTemporaryMapClicked : MapValidationUserIntent()
        data object DeleteTemporaryMapDialogConfirmAccepted : MapValidationUserIntent()
        data object DeleteTemporaryMapDialogConfirmDenied : MapValidationUserIntent()
        data object DialogDismissed : MapValidationUserIntent()
    }

    sealed class MapValidationEvent : MviEvent
}
