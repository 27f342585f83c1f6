/*
 * Shows a one-time warning dialog when the robot reports a blocked dust collector on an appliance
 * that supports auto dust emptying but whose emptying frequency is not MAX. A Resume lifecycle
 * event starts an observation coroutine that combines robot alerts with the current appliance. A
 * hit publishes an action result, which onActionResult turns into a partial state, which reduce
 * writes into the dialog visibility flag. Confirm and cancel intents hide the dialog, send
 * analytics and, for confirm only, emit a navigation event. The list of appliance ids already
 * warned is shared by every observation run of one view model instance.
 */
package com.zensavo.dralalor.home.autodustemptyingwarning

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class AutoDustEmptyingWarningViewModel(
    private val robotStateDataSource: RobotStateManager,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher,
    private val isAutoDustEmptyingAvailable: IsAutoDustEmptyingAvailableUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider
) : AbsLifecycleObserverMviViewModel<
        AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent,
        AutoDustEmptyingWarningViewModel.AutoDustEmptyingWarningAction,
        AutoDustEmptyingWarningViewModel.AutoDustEmptyingWarningActionResult,
        AutoDustEmptyingWarningViewModel.AutoDustEmptyingWarningPartialState,
        AutoDustEmptyingWarningContract.AutoDustEmptyingWarningState,
        AutoDustEmptyingWarningContract.AutoDustEmptyingWarningEvent
        >(false) {
    // Shown warning for applianceId is saved here so the alert is not shown multiple times
    private val shownWarningApplianceIds: MutableList<String> = mutableListOf()

    // Runs one action: the observation launches a coroutine on the IO dispatcher, while the other
    // actions publish a result, an event or an analytics call at once.
    override fun handleAction(action: AutoDustEmptyingWarningAction) {
        when (action) {
            is AutoDustEmptyingWarningAction.ObserveRobotDustCollectingError -> addPauseJob(
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Any exception from either upstream flow or from the frequency request ends
                    // this observation and is only logged; nothing restarts it until another
                    // Resume.
                    runCatching {
                        // Emits a pair whenever either source emits, once both have emitted at
                        // least once. Because distinctUntilChanged runs before the filter, the
                        // alert sequence BLOCKED, another code, BLOCKED yields BLOCKED twice,
                        // while BLOCKED, BLOCKED yields it once. An appliance change with a
                        // different assetId re-pairs with the last BLOCKED alert.
                        combine(
                            robotStateDataSource.robotStatusAvailabilityUpdates()
                                .asFlow()
                                .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                                .map { it.robotStatus.alert }
                                .filterIsInstance<LocalRobotAlert.Alert>()
                                .map { it.alertCode }
                                .distinctUntilChanged()
                                .filter { it == LocalStatusAlertCode.DUST_COLLECTOR_BLOCKED },
                            observeCurrentIotAppliance()
                                .filterIsInstance<AspiIotApplianceAvailability.Available>()
                                .map { it.iotAppliance }
                                .distinctUntilChangedBy { it.assetId }
                        ) { alertCode, iotAppliance -> alertCode to iotAppliance }.collect { (_, iotAppliance) ->
                            val applianceId = iotAppliance.assetId

                            // The id is recorded only after the dialog is shown, so an appliance
                            // skipped for another reason is checked again on its next emission.
                            if (applianceId in shownWarningApplianceIds) return@collect

                            // Appliances without auto dust emptying never get the dialog and are
                            // not recorded, so they are re-checked on later emissions.
                            if (isAutoDustEmptyingAvailable.isAutoDustEmptyingAvailable(iotAppliance).not()) return@collect

                            // Suspends the collector until the Rx Single answers, so emissions are
                            // handled one at a time, and the frequency is fetched fresh for each
                            // pair.
                            val currentFrequency = robotInfoRxActionsDispatcher.getAutoDustEmptyingFrequencySingle().await()

                            // When the frequency is MAX nothing is stored, so a later pair for the
                            // same appliance can still show the dialog if the frequency has
                            // changed by then.
                            if (currentFrequency != LocalAutoDustEmptyingFrequency.MAX) {
                                // Dust collector blocked and frequency is not MAX: show the dialog
                                publishActionResult(
                                    AutoDustEmptyingWarningActionResult.AutoDustEmptyingWarningDialogVisibilityChanged(
                                        true
                                    )
                                )
                                // Avoid showing the dialog for the same appliance multiple times
                                shownWarningApplianceIds.add(applianceId)
                            }
                        }
                    }.onFailure {
                        // The failure is only logged, and the dialog state is left as it was.
                        Timber.e("Observe Robot AutoDustCollecting Error # Error while observing Dust Collecting Error: $it")
                    }
                }
            )

            is AutoDustEmptyingWarningAction.DismissAutoDustEmptyingWarningDialog -> publishActionResult(
                AutoDustEmptyingWarningActionResult.AutoDustEmptyingWarningDialogVisibilityChanged(
                    false
                )
            )

            is AutoDustEmptyingWarningAction.GoToAutoDustEmptyingSettings -> publishEvent(
                AutoDustEmptyingWarningContract.AutoDustEmptyingWarningEvent.GoToAutoDustEmptyingSettings
            )

            is AutoDustEmptyingWarningAction.SendCustomAnalyticsEvent -> {
                // Forwards the popup-specific analytics event carried by the action.
                analyticsDelegate.sendEvent(action.event)
            }
        }
    }

    // Confirm maps to three actions and cancel to two, and both begin by hiding the dialog before
    // navigation or analytics.
    override fun actionsForUserIntent(
        userIntent: AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent
    ): List<AutoDustEmptyingWarningAction> =
        when (userIntent) {
            is AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent.AutoDustEmptyingSettingsDialogConfirmClicked -> listOf(
                AutoDustEmptyingWarningAction.DismissAutoDustEmptyingWarningDialog,
                AutoDustEmptyingWarningAction.GoToAutoDustEmptyingSettings,
                AutoDustEmptyingWarningAction.SendCustomAnalyticsEvent(DralalorBtiEvent.DustCollectorBlockedPopup.SettingsRedirectionButton)
            )

            is AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent.AutoDustEmptyingSettingsDialogCancelClicked -> listOf(
                AutoDustEmptyingWarningAction.DismissAutoDustEmptyingWarningDialog,
                AutoDustEmptyingWarningAction.SendCustomAnalyticsEvent(DralalorBtiEvent.DustCollectorBlockedPopup.CancelButton)
            )
        }

    // Only Resume yields an action, so each resume launches a new observation through addPauseJob,
    // and every other lifecycle event yields none.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<AutoDustEmptyingWarningAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(AutoDustEmptyingWarningAction.ObserveRobotDustCollectingError)
            else -> emptyList()
        }

    override fun reduce(
        currentState: AutoDustEmptyingWarningContract.AutoDustEmptyingWarningState,
        partialState: AutoDustEmptyingWarningPartialState
    ): AutoDustEmptyingWarningContract.AutoDustEmptyingWarningState = when (partialState) {
        is AutoDustEmptyingWarningPartialState.AutoDustEmptyingWarningDialogVisibility -> {
            // copy keeps any other state fields and changes only the dialog flag.
            currentState.copy(
                isAutoDustEmptyingSettingsDialogVisible = partialState.isVisible
            )
        }
    }

    // The dialog starts hidden, and only the observation can set it to visible.
    override fun initialState(): AutoDustEmptyingWarningContract.AutoDustEmptyingWarningState =
        AutoDustEmptyingWarningContract.AutoDustEmptyingWarningState(
            isAutoDustEmptyingSettingsDialogVisible = false
        )

    // Maps each action result one-to-one to a partial state, carrying the visibility flag through
    // to reduce.
    override fun onActionResult(actionResult: AutoDustEmptyingWarningActionResult) {
        when (actionResult) {
            is AutoDustEmptyingWarningActionResult.AutoDustEmptyingWarningDialogVisibilityChanged -> {
                publishPartialState(
                    AutoDustEmptyingWarningPartialState.AutoDustEmptyingWarningDialogVisibility(
                        isVisible = actionResult.isVisible
                    )
                )
            }
        }
    }

    // Partial states feed reduce, and this one carries only the dialog visibility.
    sealed class AutoDustEmptyingWarningPartialState : MviPartialState {
        data class AutoDustEmptyingWarningDialogVisibility(val isVisible: Boolean) :
            AutoDustEmptyingWarningPartialState()
    }

    // Action results are published from handleAction and consumed in onActionResult.
    sealed class AutoDustEmptyingWarningActionResult : MviActionResult {
        data class AutoDustEmptyingWarningDialogVisibilityChanged(val isVisible: Boolean) :
            AutoDustEmptyingWarningActionResult()
    }

    // Actions come from intents or lifecycle events. The analytics action accepts only
    // dust-collector popup events.
    sealed class AutoDustEmptyingWarningAction : MviAction {
        data object ObserveRobotDustCollectingError : AutoDustEmptyingWarningAction()
        data object DismissAutoDustEmptyingWarningDialog : AutoDustEmptyingWarningAction()
        data object GoToAutoDustEmptyingSettings : AutoDustEmptyingWarningAction()
        data class SendCustomAnalyticsEvent(val event: DralalorBtiEvent.DustCollectorBlockedPopup) :
            AutoDustEmptyingWarningAction()
    }
}
