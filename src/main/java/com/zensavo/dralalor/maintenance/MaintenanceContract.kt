/*
 * Defines the maintenance screen's MVI contract as one immutable state type, the user intents the
 * screen can send and one-off navigation or error events. MaintenanceState implements MviState and
 * holds the loading flag, the item rows and the single active dialog and snackbar.
 * MaintenanceUserIntent implements MviUserIntent, and MaintenanceEvent implements MviEvent.
 */
package com.zensavo.dralalor.maintenance

import androidx.annotation.DrawableRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.ui.TextResource

interface MaintenanceContract {

    /**
     * Each row pairs a maintenance type with its display title, drawable icon, accessory state and
     * whether a buy button is offered.
     */
    data class MaintenanceItemData(
            val type: Maintenance.MaintenanceType,
            val title: TextResource,
            @DrawableRes val iconResId: Int,
            val accessoryState: MaintenanceAccessoryState,
            val isBuyButtonAvailable: Boolean)

    data class MaintenanceState(val isLoading: Boolean,
                                val maintenanceItems: List<MaintenanceItemData>,
                                val dialogState: DialogState,
                                val snackBarState: SnackBarState) : MviState {

        /**
         * At most one dialog is represented at a time; None means no dialog is shown.
         */
        sealed class DialogState {
            object None : DialogState()
            /**
             * accessoryType is nullable, so a store redirection can exist without a specific
             * accessory.
             */
            data class StoreRedirection(val accessoryType: Maintenance.MaintenanceType?, val brandName: String) : DialogState()
        }

        sealed class SnackBarState {
            object None : SnackBarState()
            object AccessoryCleaned : SnackBarState()
            object AccessoryReplaced : SnackBarState()
        }
    }

    sealed class MaintenanceUserIntent : MviUserIntent {

        object DialogDismissed : MaintenanceUserIntent()
        object AccessoryCleaned : MaintenanceUserIntent()
        object AccessoryReplaced : MaintenanceUserIntent()
        object SnackBarShowed : MaintenanceUserIntent()
        object StoreButtonClicked : MaintenanceUserIntent()
        data class MaintenanceItemClicked(val type: Maintenance.MaintenanceType) : MaintenanceUserIntent()
        data class BuyAccessoryButtonClicked(val type: Maintenance.MaintenanceType) : MaintenanceUserIntent()
        /**
         * Carries the same nullable type as DialogState.StoreRedirection, so the dialog's value
         * can be passed back unchanged.
         */
        data class StoreRedirectionDialogConfirmClicked(val accessoryType: Maintenance.MaintenanceType?) : MaintenanceUserIntent()
    }

    /**
     * Events are one-off actions kept outside MaintenanceState, so they are not part of the
     * persisted screen state.
     */
    sealed class MaintenanceEvent : MviEvent {
        data class ShowTutorial(val tutorialType: TutorialType) : MaintenanceEvent()
        data class GoToMaintenanceDetail(val maintenanceType: Maintenance.MaintenanceType) : MaintenanceEvent()
        data class GoToBrandStore(val brandUrl: String) : MaintenanceEvent()
        object ShowRetrieveBrandUrlDialogError : MaintenanceEvent()
    }
}
