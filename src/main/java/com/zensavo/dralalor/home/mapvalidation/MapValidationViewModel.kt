/*
 * Drives the temporary-map deletion flow of the map validation screen as an MVI view model whose
 * only changing state is which dialog is shown. User intents and the Start lifecycle event are
 * mapped to actions. handleAction either sends an analytics event or publishes a
 * DialogStateChanged result, and onActionResult turns that result into a DialogState partial state
 * that reduce copies into the screen state. Deletion needs confirmation first: a click shows the
 * confirmation dialog, and only accepting it runs the decline use case, which moves the dialog
 * through in-progress to either no dialog or an error.
 */
package com.zensavo.dralalor.home.mapvalidation

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorPageLoadEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationState.DialogState.DeleteTemporaryMapConfirmation
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationState.DialogState.DeleteTemporaryMapError
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationState.DialogState.DeleteTemporaryMapInProgress
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationState.DialogState.None
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationUserIntent.DeleteTemporaryMapClicked
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationUserIntent.DeleteTemporaryMapDialogConfirmAccepted
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationUserIntent.DeleteTemporaryMapDialogConfirmDenied
import com.zensavo.dralalor.home.mapvalidation.MapValidationContract.MapValidationUserIntent.DialogDismissed
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel.MapValidationAction.DeleteTemporaryMap
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel.MapValidationAction.DismissDialog
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel.MapValidationAction.SendAnalyticsEvent
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel.MapValidationAction.ShowDeleteTemporaryMapConfirmation
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel.MapValidationActionResult.DialogStateChanged
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel.MapValidationPartialState.DialogState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The use case performs the deletion, the delegate sends analytics events, and the dispatcher
 * provider supplies the IO dispatcher that the deletion runs on.
 */
class MapValidationViewModel(
    private val declineTemporaryMap: DeclineTemporaryMapUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider
) : AbsLifecycleObserverMviViewModel<
    MapValidationContract.MapValidationUserIntent,
    MapValidationViewModel.MapValidationAction,
    MapValidationViewModel.MapValidationActionResult,
    MapValidationViewModel.MapValidationPartialState,
    MapValidationContract.MapValidationState,
    MapValidationContract.MapValidationEvent>(false) {

    /**
     * The screen starts with no dialog and CurrentMapState.Unavailable. Since reduce only ever
     * replaces dialogState, currentMapState keeps this value in this view model.
     */
    override fun initialState() = MapValidationContract.MapValidationState(
        currentMapState = CurrentMapState.Unavailable,
        dialogState = MapValidationContract.MapValidationState.DialogState.None
    )

    /**
     * Only Start yields an action, so the MapValidation page-load event is sent on every Start,
     * and every other lifecycle event yields nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MapValidationAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Start -> listOf(MapValidationAction.SendAnalyticsEvent(DralalorPageLoadEvent.Home.MapValidation))
            else -> emptyList()
        }
    }

    /**
     * The sealed partial state has a single case, so this when is exhaustive without an else, and
     * each new partial state needs its own branch here.
     */
    override fun reduce(currentState: MapValidationContract.MapValidationState, partialState: MapValidationPartialState) =
        when (partialState) {
            is MapValidationPartialState.DialogState -> currentState.copy(
                dialogState = partialState.dialogState
            )
        }

    /**
     * In each list the dialog action comes before its analytics action. Dismissing the dialog
     * sends no analytics, while denying the confirmation both dismisses it and records
     * CancelMapDeletion.
     */
    override fun actionsForUserIntent(userIntent: MapValidationContract.MapValidationUserIntent): List<MapValidationAction> =
        when (userIntent) {
            is DeleteTemporaryMapClicked -> listOf(
                MapValidationAction.ShowDeleteTemporaryMapConfirmation,
                MapValidationAction.SendAnalyticsEvent(DralalorBtiEvent.MapValidation.DeleteTemporaryMap)
            )
            is DeleteTemporaryMapDialogConfirmAccepted -> listOf(
                MapValidationAction.DeleteTemporaryMap,
                MapValidationAction.SendAnalyticsEvent(DralalorBtiEvent.MapValidation.ConfirmMapDeletion)
            )
            is DeleteTemporaryMapDialogConfirmDenied -> listOf(
                MapValidationAction.DismissDialog,
                MapValidationAction.SendAnalyticsEvent(DralalorBtiEvent.MapValidation.CancelMapDeletion)
            )
            is DialogDismissed -> listOf(
                MapValidationAction.DismissDialog
            )
        }

    /**
     * Analytics and dialog actions take effect at once on the calling thread. Only deletion is
     * launched, on the IO dispatcher within viewModelScope, so it is cancelled if the view model
     * is cleared.
     */
    override fun handleAction(action: MapValidationAction) {
        when (action) {
            is SendAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
            is ShowDeleteTemporaryMapConfirmation -> publishActionResult(DialogStateChanged(DeleteTemporaryMapConfirmation))
            is DismissDialog -> publishActionResult(DialogStateChanged(None))

            is DeleteTemporaryMap -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                var throwable: Throwable? = null
                // This is published before the use case is called, so the in-progress dialog is
                // visible while the deletion runs.
                publishActionResult(DialogStateChanged(DeleteTemporaryMapInProgress))
                // runCatching stops a failing deletion from escaping the coroutine, and the caught
                // throwable is kept so the final dialog can be chosen below.
                runCatching {
                    declineTemporaryMap.declineTemporaryMap()
                }.onFailure { t ->
                    throwable = t
                }
                // On failure the error is logged and the error dialog replaces the in-progress
                // one. On success None closes the dialog.
                if (throwable != null) {
                    Timber.e("MapValidation # Error during temporary map deletion: $throwable")
                    publishActionResult(DialogStateChanged(DeleteTemporaryMapError))
                } else {
                    publishActionResult(DialogStateChanged(None))
                }
            }
        }
    }

    /**
     * Each action result maps one-to-one to a partial state, and the dialog state passes through
     * unchanged.
     */
    override fun onActionResult(actionResult: MapValidationActionResult) = when (actionResult) {
        is DialogStateChanged -> publishPartialState(DialogState(actionResult.dialogState))
    }

    /**
     * These actions come from intents and lifecycle events. handleAction runs each one, and only
     * DeleteTemporaryMap does asynchronous work.
     */
    sealed class MapValidationAction : MviAction {
        // Message / Use cases
        data object DeleteTemporaryMap : MapValidationAction()
        // Shows the dialog to confirm the deletion of the temporary map
        data object ShowDeleteTemporaryMapConfirmation : MapValidationAction()
        // Dismiss the current dialog
        data object DismissDialog : MapValidationAction()
        // Analytics
        data class SendAnalyticsEvent(val event: DralalorAnalyticsEvent) : MapValidationAction()
    }

    sealed class MapValidationActionResult : MviActionResult {
        /**
         * This is the only result type. It carries the dialog to show, where None means no dialog
         * is shown.
         */
        data class DialogStateChanged(val dialogState: MapValidationContract.MapValidationState.DialogState) :
            MapValidationActionResult()
    }

    sealed class MapValidationPartialState : MviPartialState {
        /**
         * This is the only partial state. reduce copies its dialog into MapValidationState and
         * leaves currentMapState untouched.
         */
        data class DialogState(val dialogState: MapValidationContract.MapValidationState.DialogState) : MapValidationPartialState()
    }
}
