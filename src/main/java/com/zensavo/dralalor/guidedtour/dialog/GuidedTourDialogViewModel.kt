/*
 * Decides when to show a one-time guided tour dialog for a robot and handles the user's answer to
 * it. On Create, a coroutine watches the current appliance and, for TUYA robots whose tour flag is
 * not yet set, also the robot status and map state. The dialog is shown once the map is being
 * built or awaited while the robot is in a cleaning session. Start or Skip clicks set the flag,
 * hide the dialog and send an analytics event, and Start also asks the view to open the tour.
 * Visibility changes go from action result to partial state, and reduce turns that into the new
 * state.
 */
package com.zensavo.dralalor.guidedtour.dialog

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogContract.GuidedTourDialogEvent
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogContract.GuidedTourDialogState
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogContract.GuidedTourDialogUserIntent
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogAction
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogAction.ObserveRobotToDisplayDialogIfNeeded
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogAction.SaveGuidedTourAlreadyDisplayed
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogAction.SendAnalyticsCustomEvent
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogActionResult
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogActionResult.GuidedTourDialogVisibilityChanged
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogPartialState
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel.GuidedTourDialogPartialState.RobotCameraWarningDialogVisibility
import com.zensavo.dralalor.guidedtour.usecase.SetGuidedTourAlreadyDisplayedUseCase
import com.zensavo.dralalor.guidedtour.usecase.WasGuidedTourAlreadyDisplayedUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * robotName is read only by initialState and then carried unchanged through every reduce.
 */
class GuidedTourDialogViewModel(
    private val robotName: String,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val wasGuidedTourAlreadyDisplayed: WasGuidedTourAlreadyDisplayedUseCase,
    private val setGuidedTourAlreadyDisplayed: SetGuidedTourAlreadyDisplayedUseCase,
    private val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    private val robotStateDataSource: RobotStateManager,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : AbsLifecycleObserverMviViewModel<GuidedTourDialogUserIntent, GuidedTourDialogAction, GuidedTourDialogActionResult, GuidedTourDialogPartialState, GuidedTourDialogState, GuidedTourDialogEvent>(false) {

    /**
     * The dialog starts hidden, and it becomes visible only when the observation started on Create
     * reports true.
     */
    override fun initialState(): GuidedTourDialogState {
        return GuidedTourDialogState(
            isDialogVisible = false,
            robotName = robotName,
        )
    }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<GuidedTourDialogAction> {
        return when (lifecycleEvent) {
            // Only Create starts the observation, so it runs once per Create, and other lifecycle
            // events add no work.
            MviLifecycleEvent.Create -> listOf(ObserveRobotToDisplayDialogIfNeeded)
            else -> emptyList()
        }
    }

    override fun actionsForUserIntent(userIntent: GuidedTourDialogUserIntent): List<GuidedTourDialogAction> {
        // Both buttons produce the same two actions in the same order and differ only in
        // startGuidedTour and the analytics event. The flag is therefore saved before the event is
        // sent.
        return when (userIntent) {
            is GuidedTourDialogUserIntent.StartButtonClicked -> listOf(
                SaveGuidedTourAlreadyDisplayed(startGuidedTour = true),
                SendAnalyticsCustomEvent(DralalorBtiEvent.GuidedTour.Popup.Start)
            )

            is GuidedTourDialogUserIntent.SkipButtonClicked -> listOf(
                SaveGuidedTourAlreadyDisplayed(startGuidedTour = false),
                SendAnalyticsCustomEvent(DralalorBtiEvent.GuidedTour.Popup.Skip)
            )
        }
    }

    override fun handleAction(action: GuidedTourDialogAction) {
        when (action) {
            is ObserveRobotToDisplayDialogIfNeeded -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // Any failure in the stream or in the use cases is only logged. Observation then
                // stops for good, and the dialog stays as it was.
                try {
                    // Unavailable emissions are dropped. transformLatest cancels the inner flow of
                    // the previous appliance whenever a new available appliance arrives.
                    observeCurrentIotAppliance()
                        .filterIsInstance<AspiIotApplianceAvailability.Available>()
                        .transformLatest { currentIotAppliance ->
                            val isIotApplianceObservingNeeded = when (currentIotAppliance.iotAppliance.robotTechnology) {
                                // These technologies yield an empty flow, so nothing reaches
                                // collect and the dialog is never shown for them.
                                RobotTechnology.SEB,
                                RobotTechnology.BRANEREX -> emptyFlow()

                                // The flag is read once per appliance emission. If it is already
                                // set, no robot or map stream is subscribed.
                                RobotTechnology.TUYA -> if (!wasGuidedTourAlreadyDisplayed()) {
                                    // combine emits only after both sources have emitted, and then
                                    // emits again on every change of either. The Rx status stream
                                    // is turned into a flow and keeps only Available statuses. The
                                    // mapping that follows returns true only for a Constructing
                                    // map or WaitingNew while the robot is in a cleaning session.
                                    // For example, Constructing during cleaning gives true, while
                                    // Saved gives false whatever the status. distinctUntilChanged
                                    // drops repeated values. debounce then lets a value through
                                    // only after it has held for two seconds, so a true that flips
                                    // back to false within that time is never emitted.
                                    combine(
                                        robotStateDataSource.robotStatusAvailabilityUpdates()
                                            .asFlow()
                                            .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                                            .map { it.robotStatus },
                                        observeCurrentMapState(),
                                    ) { robotStatus, currentMapState ->
                                        robotStatus to currentMapState
                                    }
                                        .map { (robotStatus, currentMapState) ->
                                            when (currentMapState) {
                                                is CurrentMapState.Available.Saved,
                                                is CurrentMapState.Available.Unsaved.Constructed,
                                                is CurrentMapState.Available.NoMap,
                                                is CurrentMapState.Available.Error,
                                                is CurrentMapState.Unavailable -> false

                                                is CurrentMapState.Available.Unsaved.Constructing,
                                                CurrentMapState.WaitingNew -> robotStatus.mode.robotIsInCleaningSession(
                                                    true,
                                                    true,
                                                )
                                            }
                                        }
                                        .distinctUntilChanged()
                                        .debounce(2.seconds)
                                } else {
                                    emptyFlow()
                                }
                            }
                            // This forwards the chosen flow's values into the outer flow. Emission
                            // ends when that flow completes or when a newer appliance replaces it.
                            emitAll(isIotApplianceObservingNeeded)
                        }
                        .collect { shouldShowCameraWarning ->
                            if (!wasGuidedTourAlreadyDisplayed() && shouldShowCameraWarning) {
                                publishActionResult(GuidedTourDialogVisibilityChanged(isVisible = true))
                            }
                        }
                } catch (error: Throwable) {
                    // The error is only logged and not rethrown, so the view model keeps working
                    // for the button intents.
                    Timber.e("GuidedTour # Error while observing the robot to display the guided tour dialog: $error")
                }
            }

            is SaveGuidedTourAlreadyDisplayed -> {
                // The flag is set before the dialog is hidden. Any later true from the observation
                // therefore fails the check in collect and cannot reopen the dialog.
                setGuidedTourAlreadyDisplayed()
                publishActionResult(GuidedTourDialogVisibilityChanged(isVisible = false))
                // The navigation event is published only for Start. Skip just closes the dialog.
                if (action.startGuidedTour) publishEvent(GuidedTourDialogEvent.ShowGuidedTour)
            }

            is SendAnalyticsCustomEvent -> analyticsDelegate.sendEvent(action.customEvent)
        }
    }

    /**
     * A new state is built with the new visibility, and robotName is copied from the current
     * state.
     */
    override fun reduce(
        currentState: GuidedTourDialogState,
        partialState: GuidedTourDialogPartialState,
    ): GuidedTourDialogState = when (partialState) {
        is GuidedTourDialogPartialState.RobotCameraWarningDialogVisibility ->
            GuidedTourDialogState(
                isDialogVisible = partialState.isVisible,
                robotName = currentState.robotName
            )
    }

    /**
     * Each visibility result maps one to one onto the matching partial state, which reduce then
     * applies.
     */
    override fun onActionResult(actionResult: GuidedTourDialogActionResult) {
        when (actionResult) {
            is GuidedTourDialogVisibilityChanged -> publishPartialState(
                RobotCameraWarningDialogVisibility(actionResult.isVisible)
            )
        }
    }

    /**
     * These are the actions that the lifecycle and user intents can trigger, and handleAction runs
     * each one.
     */
    sealed class GuidedTourDialogAction : MviAction {
        data object ObserveRobotToDisplayDialogIfNeeded : GuidedTourDialogAction()
        data class SaveGuidedTourAlreadyDisplayed(val startGuidedTour: Boolean) : GuidedTourDialogAction()
        data class SendAnalyticsCustomEvent(val customEvent: DralalorBtiEvent.GuidedTour.Popup) : GuidedTourDialogAction()
    }

    /**
     * This is the only result type. It is published both when the observation decides to show the
     * dialog and when a button hides it.
     */
    sealed class GuidedTourDialogActionResult : MviActionResult {
        data class GuidedTourDialogVisibilityChanged(val isVisible: Boolean) : GuidedTourDialogActionResult()
    }

    /**
     * This is the only partial state, and reduce handles it by setting the dialog's visibility.
     */
    sealed class GuidedTourDialogPartialState : MviPartialState {
        data class RobotCameraWarningDialogVisibility(val isVisible: Boolean) : GuidedTourDialogPartialState()
    }
}
