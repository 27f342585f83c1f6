/*
 * Declares the home screen's MVI contract: the state it renders, the user intents it accepts and
 * the one-shot events it emits, typed with the shared MviState, MviUserIntent and MviEvent
 * markers. HomeState combines several independent sealed sub-states for the view, three toasts, a
 * dialog and a bottom sheet, plus two boolean flags. Every toast, dialog and bottom sheet
 * hierarchy has a Hidden or None member, so "nothing shown" is a value rather than null.
 */
package com.zensavo.dralalor.home

import android.net.Uri
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.modcore.ui.TextResource

/**
 * Has no members of its own and only groups the nested contract types under one name.
 */
interface HomeContract {

    /**
     * Held in a single HomeState field, so at most one of these sheets is active at a time and
     * showing one replaces the other.
     */
    sealed class HomeBottomSheetState {
        data object None : HomeBottomSheetState()
        data object StationControl : HomeBottomSheetState()
        data object SelectMap : HomeBottomSheetState()
        data class StepByStepAlert(val alertData: AlertStepByStepData, val alertCriticality: LocalRobotAlert.Alert.Criticality) : HomeBottomSheetState()
        data class MultiProduct(val shouldStartPairingAutomatically: MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically) : HomeBottomSheetState()
    }

    /**
     * Each sub-state can vary on its own, so an error toast, an info toast and a dialog can be set
     * at the same time. The remote sheet flag lives outside homeBottomSheetState, so it does not
     * displace the sheet held there.
     */
    data class HomeState(
        val homeViewState: HomeViewState,
        val homeInfoToastState: HomeInfoToastState,
        val homeErrorToastState: HomeErrorToastState,
        val homeRecognizedObjectToastState: HomeRecognizedObjectToastState,
        val homeDialogState: HomeDialogState,
        val homeBottomSheetState: HomeBottomSheetState,
        val isRemoteBottomSheetOpened: Boolean,
        val canMultiProductTooltipBeShown: Boolean
    ) : MviState

    /**
     * Inputs sent from the UI, covering clicks, dismissals, deep links and multi-product pairing
     * progress.
     */
    sealed class HomeUserIntent() : MviUserIntent {
        data object BottomSheetDismissed : HomeUserIntent()

        // Map customization
        data object GoToCustomizeMapClicked : HomeUserIntent()
        data object MapEditionPostExplorationFinished : HomeUserIntent()
        data class MapToCustomizeSelected(val mapId: Long) : HomeUserIntent()
        data object SaveMapClicked : HomeUserIntent()

        // Station
        data object StationControlClicked : HomeUserIntent()

        // Dialog
        data object DialogDismissed : HomeUserIntent()
        data object ApplianceConnectionErrorDialogRetryClicked : HomeUserIntent()

        // Error Toast
        data object ErrorToastDismissed : HomeUserIntent()
        /**
         * Carries the same Criticality type that HomeBottomSheetState.StepByStepAlert holds,
         * together with the numeric code shown by the error toast.
         */
        data class ErrorToastClicked(val alertCode: Int, val alertCriticality: LocalRobotAlert.Alert.Criticality) : HomeUserIntent()

        // Info Toast
        data object InfoToastDismissed : HomeUserIntent()
        /**
         * Carries the full unsatisfied requirement, while HomeInfoToastState.StartCleanError keeps
         * only a TextResource message.
         */
        data class ShowStartCleanError(val requirementNotSatisfied: StartRobotRequirementState.NotSatisfied) : HomeUserIntent()

        // Recognized Object Toast
        data object RecognizedObjectToastDismissed : HomeUserIntent()
        data object RecognizedObjectToastButtonClicked : HomeUserIntent()
        /**
         * Carries the whole RecognizedObject, whereas the toast's Visible state keeps only its
         * RecognizedObjectType.
         */
        data class RecognizedObjectClicked(val recognizedObject: RecognizedObject) : HomeUserIntent()

        data class OnNewDeepLinkReceived(val deepLinkUri: Uri) : HomeUserIntent()

        // multi product
        data object OnSwitchProductClicked : HomeUserIntent()
        data object OnPairingLoading : HomeUserIntent()
        data object OnPairingStarted : HomeUserIntent()
        data object OnAddProductError : HomeUserIntent()
        /**
         * The String id has the same type as HomeViewState.iotApplianceId, and the event source
         * records where the selection came from.
         */
        data class OnProductSelected(val iotApplianceId: String, val eventSource: DralalorCustomEvent.MultiProductEvent.MultiProductEventSource) : HomeUserIntent()

        /**
         * This intent and the next form a pair, while the open state itself lives in
         * HomeState.isRemoteBottomSheetOpened rather than in HomeBottomSheetState.
         */
        data object CloseRemoteBottomSheet : HomeUserIntent()
        data object OpenRemoteBottomSheet : HomeUserIntent()
    }

    /**
     * Not held in HomeState, so these travel outside the state snapshot as individual emissions.
     */
    sealed class HomeEvent : MviEvent {
        data object GoToProductDetail : HomeEvent()
        data object GoToRecognizedObjectsDetail : HomeEvent()
        data object GoToContactUs : HomeEvent()
        data class GoToSchedules(val hasPermanentMap : Boolean) : HomeEvent()
        /**
         * The maintenance type is nullable, so the event can be emitted without a specific type.
         */
        data class GoToMaintenanceDetail(val maintenanceType : Maintenance.MaintenanceType?) : HomeEvent()
        data object GoToSplashScreen : HomeEvent()
        data object GoToHistory : HomeEvent()

        data object GoToCustomizeMap : HomeEvent()
        data object GoToMapEditionPostExplore : HomeEvent()

        data class OpenBrowser(val uri: Uri) : HomeEvent()
    }

    /**
     * Every variant overrides iotApplianceId, so it can be read on the base type during loading,
     * once loaded, or while a map is validated.
     */
    sealed class HomeViewState(open val iotApplianceId: String) {
        data class Loading(override val iotApplianceId: String) : HomeViewState(iotApplianceId)
        data class Loaded(override val iotApplianceId: String) : HomeViewState(iotApplianceId)
        data class MapValidation(override val iotApplianceId: String) : HomeViewState(iotApplianceId)
    }

    sealed class HomeInfoToastState {
        data object Hidden : HomeInfoToastState()
        data class StartCleanError(val message: TextResource) : HomeInfoToastState()
        data object MapSaved : HomeInfoToastState()
    }

    sealed class HomeErrorToastState {
        data object Hidden : HomeErrorToastState()
        /**
         * Error and Warning have identical fields and differ only by class. isClickable is stored
         * per toast.
         */
        data class Error(val alertCode: Int, val description: TextResource, val isClickable: Boolean) : HomeErrorToastState()
        data class Warning(val alertCode: Int, val description: TextResource, val isClickable: Boolean) : HomeErrorToastState()
    }

    sealed class HomeRecognizedObjectToastState {
        data object Hidden : HomeRecognizedObjectToastState()
        data class Visible(val selectedRecognizedObject: RecognizedObjectType) : HomeRecognizedObjectToastState()
    }

    /**
     * A single field holds the dialog, so a progress dialog and an error dialog cannot be shown
     * together.
     */
    sealed class HomeDialogState {
        data object Hidden : HomeDialogState()
        data object ApplianceConnectionError : HomeDialogState()
        data object DefaultError : HomeDialogState()
        data object SaveMapInProgress : HomeDialogState()
        data object SaveMapError : HomeDialogState()
        data object UseMapInProgress : HomeDialogState()
        data object LoadPairingInProgress : HomeDialogState()
    }
}
