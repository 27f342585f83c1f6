/*
 * Drives the home screen's robot command buttons and confirmation dialogs through a one-way MVI
 * loop. actionsForUserIntent turns each user intent into two actions: a command step and an
 * analytics event. handleAction either runs the command on a coroutine or publishes an action
 * result. onActionResult turns each result into a partial state, and reduce folds that into
 * RobotCommandsState. Button states come from a long-running observation, started on Resume, that
 * combines robot status, permanent maps, resolved map state and the available appliance, while
 * dialog state changes independently.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionPauseUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionResumeUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStopUseCase
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsUserIntent
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Members marked internal rather than private are visible across the module, which includes the
 * step classes that handleAction constructs with this view model
 * (CheckRequirementsAndLaunchCleaningAction, StartRobotRequirementAction, GoToDockAction).
 */
class RobotCommandsViewModel(
    internal val robotStateDataSource: RobotStateManager,
    private val isQuickMappingAvailable: IsQuickMappingAvailableUseCase,
    private val observePermanentMaps: ObservePermanentMapsUseCase,
    internal val areRequirementsSatisfiedToStartRobot: AreRequirementsSatisfiedToStartRobotUseCase,
    internal val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    internal val robotActionClean: RobotActionCleanUseCase,
    internal val robotActionStop: RobotActionStopUseCase,
    internal val robotActionPause: RobotActionPauseUseCase,
    internal val robotActionGoToDock: RobotActionGoToDockUseCase,
    internal val robotActionResume: RobotActionResumeUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsLifecycleObserverMviViewModel<RobotCommandsUserIntent, RobotCommandsViewModel.RobotCommandsAction, RobotCommandsViewModel.RobotCommandsActionResult, RobotCommandsViewModel.RobotCommandsPartialState, RobotCommandsState, RobotCommandsContract.RobotCommandsEvent>(
    false
) {

    /**
     * Until the first combined observation arrives, the screen shows a Start button, every other
     * button Unavailable and no dialog. The observation starts only on Resume, so this is what a
     * freshly created screen renders.
     */
    override fun initialState(): RobotCommandsState =
        RobotCommandsState(
            dialogState = RobotCommandsContract.RobotCommandsDialogState.Hidden,
            cleaningControlButtonState = RobotCommandsContract.CleaningControlButtonState.Start,
            configureRobotButtonState = RobotCommandsContract.ConfigureRobotButtonState.Unavailable,
            backToBaseButtonState = RobotCommandsContract.BackToBaseButtonState.Unavailable,
            cancelTaskButtonState = RobotCommandsContract.CancelTaskButtonState.Unavailable
        )

    /**
     * Every intent yields exactly two actions, the command first and its analytics event second.
     * This when is an expression with no else, so it must stay exhaustive: a new intent type has
     * to be mapped here before the code compiles.
     */
    override fun actionsForUserIntent(userIntent: RobotCommandsUserIntent): List<RobotCommandsAction> =
        when (userIntent) {
            RobotCommandsUserIntent.StartCleaningClicked ->
                listOf(
                    RobotCommandsAction.CheckCleaningRequirementsAndLaunchCleaning,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CleaningStart)
                )
            // Stop only asks for confirmation at this point. The robot is stopped later, by one of
            // the three Confirm…Clicked stop intents below.
            RobotCommandsUserIntent.StopCleaningClicked ->
                listOf(
                    RobotCommandsAction.StopCleaningOrShowConfirmationPopup,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CleaningStop)
                )
            RobotCommandsUserIntent.StartExplorationClicked ->
                listOf(
                    RobotCommandsAction.StartExploration,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.Exploration)
                )
            // Cancel task also opens a confirmation first; the stop command is sent only by
            // ConfirmTaskCancellationClicked.
            RobotCommandsUserIntent.CancelTaskClicked ->
                listOf(
                    RobotCommandsAction.ShowCancelTaskConfirmation,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelTask)
                )
            RobotCommandsUserIntent.PauseCleaningClicked ->
                listOf(
                    RobotCommandsAction.PauseCleaning,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CleaningPause)
                )
            RobotCommandsUserIntent.ResumeCleaningClicked ->
                listOf(
                    RobotCommandsAction.ResumeCleaning,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CleaningResume)
                )
            RobotCommandsUserIntent.ConfigureClicked ->
                listOf(
                    RobotCommandsAction.OpenRemote,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.Configure)
                )
            // Back to base has no confirmation step, so the dock command goes out on the first
            // tap.
            RobotCommandsUserIntent.BackToBaseClicked ->
                listOf(
                    RobotCommandsAction.SendBackToBaseCommand,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.ReturnHome)
                )
            RobotCommandsUserIntent.ConfirmTaskCancellationClicked ->
                listOf(
                    RobotCommandsAction.CancelTask,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelTaskConfirm)
                )
            // The three stop confirmations differ only in their analytics event. All of them run
            // the same StopCleaning action, whichever dialog was shown.
            RobotCommandsUserIntent.ConfirmStopCleaningClicked ->
                listOf(
                    RobotCommandsAction.StopCleaning,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelCleaningConfirm)
                )
            RobotCommandsUserIntent.ConfirmStopDockingClicked ->
                listOf(
                    RobotCommandsAction.StopCleaning,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelDockingConfirm)
                )
            RobotCommandsUserIntent.ConfirmStopDockingAndContinueClicked ->
                listOf(
                    RobotCommandsAction.StopCleaning,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelBrokenDockingConfirm)
                )
            // All four dialog dismissals only hide the dialog and send no robot command; the
            // analytics event is the one thing that tells them apart.
            RobotCommandsUserIntent.CancelTaskDialogDismissed ->
                listOf(
                    RobotCommandsAction.DismissDialog,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelTaskBack)
                )
            RobotCommandsUserIntent.StopCleaningDialogDismissed ->
                listOf(
                    RobotCommandsAction.DismissDialog,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelCleaningBack)
                )
            RobotCommandsUserIntent.StopDockingDialogDismissed ->
                listOf(
                    RobotCommandsAction.DismissDialog,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelDockingBack)
                )
            RobotCommandsUserIntent.StopDockingAndContinueDialogDismissed ->
                listOf(
                    RobotCommandsAction.DismissDialog,
                    RobotCommandsAction.SendCustomAnalyticsEvent(DralalorBtiEvent.Home.CancelBrokenDockingBack)
                )
        }

    /**
     * Steps that publish a result or event run right away on the caller's thread. Robot commands
     * and status reads run in viewModelScope coroutines, most of them on the IO dispatcher.
     * handleAction itself never suspends and returns before those commands finish.
     */
    override fun handleAction(action: RobotCommandsAction) {
        when (action) {
            // The launched job is handed to addPauseJob. As long as that job lives, the block
            // keeps collecting and recomputes all four button states on each combined emission.
            RobotCommandsAction.ObserveRobotStatusMode ->
                addPauseJob(viewModelScope.launch {
                    // The same status flow is read only once, with first(), by the stop steps
                    // below; here it is collected continuously.
                    val robotStatusFlow = robotStateDataSource.currentRobotState
                    val polygonMapsFlow = observePermanentMaps()
                    // Only Available and Unavailable pass isMapStateResolved, so a WaitingNew
                    // state never triggers a recompute. Before the first resolved state, nothing
                    // is emitted at all.
                    val currentMapState = getCurrentMapStateFlow()
                        .filter { it.isMapStateResolved() }
                    // Non-Available values are dropped, so the last Available appliance keeps
                    // being combined while the appliance is unavailable. Before any Available
                    // appliance arrives, the buttons stay at their initial state.
                    val currentIotApplianceFlow = observeCurrentIotAppliance()
                        .filterIsInstance<AspiIotApplianceAvailability.Available>().map { it.iotAppliance }
                    // combine emits only once each of the four flows has produced a value, then
                    // again whenever any one changes, paired with the latest values of the others.
                    // flowOn moves that upstream work to the IO dispatcher, while the collect
                    // block runs on viewModelScope's main dispatcher.
                    combine(robotStatusFlow, polygonMapsFlow, currentMapState, currentIotApplianceFlow) { robotStatus, polygonMaps, currentMapState, currentIotAppliance ->
                        RobotInfoObservationData(robotStatus, polygonMaps, currentMapState, currentIotAppliance)
                    }
                        .flowOn(dispatcherProvider.ioDispatcher)
                        .collectLatest { data ->
                            val (robotStatus, polygonMaps, currentMapState, currentIotAppliance) = data

                            // The provider is nullable, and whether it is present decides whether
                            // quick mapping is queried at all.
                            val robotShapeResourcesProvider: RobotShapeResourcesProvider? = currentIotAppliance.robotConfig.resourcesProvider
                            // Without shape resources quick mapping is treated as unavailable,
                            // which makes the configure button Unavailable when there are no maps
                            // and available without the map capability otherwise.
                            val quickMappingAvailable = if (robotShapeResourcesProvider != null) {
                                // Queried again on every combined emission, using the appliance
                                // from that emission.
                                isQuickMappingAvailable.isQuickMappingAvailable(currentIotAppliance)
                            } else {
                                false
                            }

                            // Each emission republishes all four button states even when none has
                            // changed. The result passes through onActionResult as a ButtonsState
                            // partial state, and reduce leaves any open dialog as it is. Example:
                            // mode PAUSED, quick mapping false and two saved maps give Resume,
                            // configure Available WITHOUT_MAP_CAPABILITY, back-to-base Available
                            // and cancel-task Unavailable.
                            publishActionResult(
                                RobotCommandsActionResult.UpdateButtonsState(
                                    cleaningControlButtonState = getCleaningControlButtonState(robotStatus.mode),
                                    configureRobotButtonState = getConfigureRobotButtonState(quickMappingAvailable, polygonMaps),
                                    backToBaseButtonState = getBackToBaseButtonState(robotStatus.mode),
                                    cancelTaskButtonState = getCancelTaskButtonState(robotStatus.mode)
                                )
                            )
                        }
                })
            // Checked and started by its step (CheckRequirementsAndLaunchCleaningAction.kt): with a saved map and the
            // robot out of a cleaning session, the map's launch-cleaning screen opens instead.
            is RobotCommandsAction.CheckCleaningRequirementsAndLaunchCleaning ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) { CheckRequirementsAndLaunchCleaningAction(this@RobotCommandsViewModel)() }
            // Reads one status snapshot and picks the matching dialog. No command is sent here,
            // only after the user confirms.
            RobotCommandsAction.StopCleaningOrShowConfirmationPopup ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // first() suspends until the status flow has a value and then stops
                    // collecting, so a later status change cannot replace the dialog already
                    // chosen.
                    val robotState = robotStateDataSource.currentRobotState.first()
                    when (robotState.mode) {
                        // Docking while a session continues gets its own dialog. Plain docking and
                        // docking to wash the mop share the stop-docking dialog, and every other
                        // mode, CLEANING and PAUSED included, gets the generic stop-cleaning
                        // confirmation.
                        RobotStatusMode.DOCKING_AND_CONTINUE ->
                            publishActionResult(RobotCommandsActionResult.Dialog.ShowStopDockingAndContinueConfirmation)
                        RobotStatusMode.DOCKING, RobotStatusMode.DOCKING_WASH_MOP ->
                            publishActionResult(RobotCommandsActionResult.Dialog.ShowStopDockingConfirmation)
                        else ->
                            publishActionResult(RobotCommandsActionResult.Dialog.ShowStopCleaningConfirmation)
                    }
                }
            // The outcome of the pause command is not turned into any state here. The button
            // changes to Resume only when the observed status moves to PAUSED.
            RobotCommandsAction.PauseCleaning ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    robotActionPause()
                }
            // Reached from all three stop confirmations.
            RobotCommandsAction.StopCleaning -> {
                // The dialog is hidden first and synchronously, so it closes even when the command
                // launched below is slow or throws.
                publishActionResult(RobotCommandsActionResult.Dialog.Hide)

                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // A null appliance counts as auto-dock disabled, so the robot is stopped
                    // instead of sent to the dock.
                    // No file holds the appliance's auto-dock setting: it counts as disabled.
                    val autoDock = false
                    // One snapshot of the status, read only to choose between docking and
                    // stopping.
                    val status = robotStateDataSource.currentRobotState.first()
                    if (status.mode == RobotStatusMode.CLEANING && autoDock) {
                        robotActionGoToDock()
                    } else {
                        robotActionStop.stop()
                    }
                }
            }
            // Checked by its step (StartRobotRequirementAction.kt): the exploration starts, or the unmet requirement shows.
            RobotCommandsAction.StartExploration ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) { StartRobotRequirementAction(this@RobotCommandsViewModel)() }
            // Runs synchronously, without a coroutine, so getCurrentIotAppliance is read at the
            // moment of the click. The base title and message are the defaults. They are kept when
            // the appliance, or any link in its robotConfig, resourcesProvider or strings chain,
            // is null.
            RobotCommandsAction.ShowCancelTaskConfirmation -> {
                val iotAppliance = getCurrentIotAppliance()
                var dialogTitleId = R.string.popup_cancel_activity_base_alert_title
                @Suppress("NestedBlockDepth")
                var dialogMessageId = R.string.popup_cancel_activity_base_alert_message
                // Two when statements over the same shape set the title and the message
                // separately, with identical shape lists, so a shape gets either the base pair or
                // the station pair, never a mix. Example: S220 keeps the base pair, while
                // S220_PLUS switches both to the station variants.
                iotAppliance?.robotConfig?.resourcesProvider?.strings?.let { robotResourcesProvider ->
                    when (robotResourcesProvider.robotShape) {
                        RobotShape.S40, RobotShape.S45, RobotShape.S60, RobotShape.S70, RobotShape.S80, RobotShape.S85, RobotShape.S130, RobotShape.S140, RobotShape.S220, RobotShape.S280, RobotShape.SFC ->
                            dialogTitleId = R.string.popup_cancel_activity_base_alert_title
                        // The models sold with a station (the _PLUS shapes and S580) use the station variants of the title and message.
                        RobotShape.S70_PLUS, RobotShape.S85_PLUS, RobotShape.S140_PLUS, RobotShape.S220_PLUS, RobotShape.S380_PLUS, RobotShape.S580 ->
                            dialogTitleId = R.string.popup_cancel_activity_station_alert_title
                    }
                    when (robotResourcesProvider.robotShape) {
                        RobotShape.S40, RobotShape.S45, RobotShape.S60, RobotShape.S70, RobotShape.S80, RobotShape.S85, RobotShape.S130, RobotShape.S140, RobotShape.S220, RobotShape.S280, RobotShape.SFC ->
                            dialogMessageId = R.string.popup_cancel_activity_base_alert_message
                        RobotShape.S70_PLUS, RobotShape.S85_PLUS, RobotShape.S140_PLUS, RobotShape.S220_PLUS, RobotShape.S380_PLUS, RobotShape.S580 ->
                            dialogMessageId = R.string.popup_cancel_activity_station_alert_message
                    }
                }
                // The chosen resource ids travel unchanged through ShowCancelTask and the
                // CancelTaskConfirmation partial state into the dialog state.
                publishActionResult(RobotCommandsActionResult.Dialog.ShowCancelTask(dialogTitleId, dialogMessageId))
            }
            RobotCommandsAction.DismissDialog ->
                publishActionResult(RobotCommandsActionResult.Dialog.Hide)
            // A confirmed cancellation hides the dialog, then sends the same stop command that
            // StopCleaning sends.
            RobotCommandsAction.CancelTask -> {
                publishActionResult(RobotCommandsActionResult.Dialog.Hide)

                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    robotActionStop.stop()
                }
            }
            // Goes out as a one-shot event rather than through reduce, so RobotCommandsState stays
            // unchanged.
            RobotCommandsAction.OpenRemote ->
                publishEvent(RobotCommandsContract.RobotCommandsEvent.OpenRemote)
            // As with pause, the button returns to Stop only when the observed status moves from
            // PAUSED to CLEANING or a continue mode.
            RobotCommandsAction.ResumeCleaning ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    robotActionResume()
                }
            // Sent by its step (GoToDockAction.kt), which logs a refused command.
            RobotCommandsAction.SendBackToBaseCommand ->
                viewModelScope.launch { GoToDockAction(this@RobotCommandsViewModel)() }
            is RobotCommandsAction.SendCustomAnalyticsEvent -> {
                // Sent on the calling thread. For commands that launch a coroutine, this event can
                // go out before the command itself runs.
                analyticsDelegate.sendEvent(event = action.event)
            }
        }
    }

    /**
     * The current map's state for the selected appliance: its map's for a robot with maps, Unavailable for one
     * without, whose map state nothing sends (CurrentMapStateFlatMapFunction).
     */
    internal fun getCurrentMapStateFlow(): Flow<CurrentMapState> =
        CurrentMapStateFilterFlow(observeCurrentIotAppliance()).transformLatest { CurrentMapStateFlatMapFunction(this@RobotCommandsViewModel)(this, it) }

    /**
     * An exhaustive when with no else places every RobotStatusMode, so adding a mode breaks
     * compilation here until it is assigned a state. Stop covers CLEANING and the _AND_CONTINUE
     * modes, Resume covers only PAUSED, and every other mode, docking included, offers Start.
     */
    private fun getCleaningControlButtonState(mode: RobotStatusMode): RobotCommandsContract.CleaningControlButtonState =
        when (mode) {
            RobotStatusMode.DOCKED, RobotStatusMode.DOCKING,
            RobotStatusMode.DOCKING_WASH_MOP, RobotStatusMode.STOPPED,
            RobotStatusMode.EXPLORING, RobotStatusMode.DISCONNECTED,
            RobotStatusMode.UPGRADING, RobotStatusMode.RECOVERY,
            RobotStatusMode.ERROR, RobotStatusMode.LIFTED ->
                RobotCommandsContract.CleaningControlButtonState.Start
            RobotStatusMode.CLEANING,
            RobotStatusMode.DOCKED_AND_CONTINUE, RobotStatusMode.DOCKING_AND_CONTINUE,
            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP,
            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST ->
                RobotCommandsContract.CleaningControlButtonState.Stop
            RobotStatusMode.PAUSED ->
                RobotCommandsContract.CleaningControlButtonState.Resume
        }

    /**
     * Quick mapping takes priority; otherwise Unavailable with no permanent maps and available
     * without the map capability when
     * maps exist but quick mapping is not possible.
     */
    private fun getConfigureRobotButtonState(isQuickMappingAvailable: Boolean, polygonMaps: List<*>): RobotCommandsContract.ConfigureRobotButtonState =
        when {
            // Checked first, so when quick mapping is available the maps list is ignored: true
            // with no maps still gives WITH_MAP_CAPABILITY.
            isQuickMappingAvailable ->
                RobotCommandsContract.ConfigureRobotButtonState.Available(RobotCommandsContract.ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.WITH_MAP_CAPABILITY)
            // Example: quick mapping false with an empty list gives Unavailable, while the same
            // with one map gives Available WITHOUT_MAP_CAPABILITY.
            polygonMaps.isEmpty() ->
                RobotCommandsContract.ConfigureRobotButtonState.Unavailable
            else ->
                RobotCommandsContract.ConfigureRobotButtonState.Available(RobotCommandsContract.ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.WITHOUT_MAP_CAPABILITY)
        }

    /**
     * Back to base is offered while a session is running or paused and while any docking is under
     * way. At the dock, idle, disconnected, upgrading or in a fault mode it is Unavailable. Like
     * the other mode mappings, this when lists every mode and has no else.
     */
    private fun getBackToBaseButtonState(mode: RobotStatusMode): RobotCommandsContract.BackToBaseButtonState =
        when (mode) {
            RobotStatusMode.CLEANING, RobotStatusMode.PAUSED ->
                RobotCommandsContract.BackToBaseButtonState.Available
            RobotStatusMode.DOCKING, RobotStatusMode.DOCKING_WASH_MOP,
            RobotStatusMode.DOCKING_AND_CONTINUE ->
                RobotCommandsContract.BackToBaseButtonState.Available
            RobotStatusMode.DOCKED, RobotStatusMode.DOCKED_AND_CONTINUE,
            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP,
            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
            RobotStatusMode.STOPPED, RobotStatusMode.EXPLORING,
            RobotStatusMode.DISCONNECTED, RobotStatusMode.UPGRADING,
            RobotStatusMode.RECOVERY, RobotStatusMode.ERROR,
            RobotStatusMode.LIFTED ->
                RobotCommandsContract.BackToBaseButtonState.Unavailable
        }

    /**
     * Only the three docking modes and EXPLORING make cancel available. Read together with
     * getCleaningControlButtonState: during DOCKING the cleaning button shows Start and cancel is
     * offered, and during DOCKING_AND_CONTINUE it shows Stop and cancel is offered too.
     */
    private fun getCancelTaskButtonState(mode: RobotStatusMode): RobotCommandsContract.CancelTaskButtonState =
        when (mode) {
            RobotStatusMode.DOCKING, RobotStatusMode.DOCKING_WASH_MOP,
            RobotStatusMode.DOCKING_AND_CONTINUE ->
                RobotCommandsContract.CancelTaskButtonState.Available
            // In EXPLORING the cleaning button shows Start and back-to-base is Unavailable, so
            // cancel-task is the only button here that leads to a stop.
            RobotStatusMode.EXPLORING ->
                RobotCommandsContract.CancelTaskButtonState.Available
            RobotStatusMode.DOCKED, RobotStatusMode.DOCKED_AND_CONTINUE,
            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP,
            RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
            RobotStatusMode.PAUSED, RobotStatusMode.STOPPED,
            RobotStatusMode.CLEANING, RobotStatusMode.DISCONNECTED,
            RobotStatusMode.UPGRADING, RobotStatusMode.RECOVERY,
            RobotStatusMode.ERROR, RobotStatusMode.LIFTED ->
                RobotCommandsContract.CancelTaskButtonState.Unavailable
        }

    /**
     * ButtonsState replaces the four button fields and keeps dialogState, while every Dialog
     * partial state replaces only dialogState. A status change that arrives while a confirmation
     * is open therefore updates the buttons without closing it.
     */
    override fun reduce(currentState: RobotCommandsState, partialState: RobotCommandsPartialState): RobotCommandsState =
        when (partialState) {
            is RobotCommandsPartialState.ButtonsState ->
                currentState.copy(
                    cleaningControlButtonState = partialState.cleaningControlButtonState,
                    configureRobotButtonState = partialState.configureRobotButtonState,
                    backToBaseButtonState = partialState.backToBaseButtonState,
                    cancelTaskButtonState = partialState.cancelTaskButtonState
                )
            RobotCommandsPartialState.Dialog.StopCleaningConfirmation ->
                currentState.copy(dialogState = RobotCommandsContract.RobotCommandsDialogState.StopCleaningConfirmation)
            is RobotCommandsPartialState.Dialog.CancelTaskConfirmation ->
                currentState.copy(
                    dialogState = RobotCommandsContract.RobotCommandsDialogState.CancelTaskConfirmation(
                    partialState.titleResId,
                    partialState.messageResId
                )
                )
            RobotCommandsPartialState.Dialog.StopDockingConfirmation ->
                currentState.copy(dialogState = RobotCommandsContract.RobotCommandsDialogState.StopDockingConfirmation)
            RobotCommandsPartialState.Dialog.StopDockingAndContinueConfirmation ->
                currentState.copy(dialogState = RobotCommandsContract.RobotCommandsDialogState.StopDockingAndContinueConfirmation)
            // DismissDialog, StopCleaning and CancelTask all lead here through Dialog.Hide.
            RobotCommandsPartialState.Dialog.Hidden ->
                currentState.copy(dialogState = RobotCommandsContract.RobotCommandsDialogState.Hidden)
        }

    /**
     * A one-to-one translation from action results to partial states, carrying values unchanged.
     * Hide becomes Hidden, and ShowCancelTask becomes CancelTaskConfirmation with the same two
     * resource ids.
     */
    override fun onActionResult(actionResult: RobotCommandsActionResult) {
        when (actionResult) {
            is RobotCommandsActionResult.UpdateButtonsState ->
                publishPartialState(
                    RobotCommandsPartialState.ButtonsState(
                    cleaningControlButtonState = actionResult.cleaningControlButtonState,
                    configureRobotButtonState = actionResult.configureRobotButtonState,
                    backToBaseButtonState = actionResult.backToBaseButtonState,
                    cancelTaskButtonState = actionResult.cancelTaskButtonState
                )
                )
            RobotCommandsActionResult.Dialog.ShowStopCleaningConfirmation ->
                publishPartialState(RobotCommandsPartialState.Dialog.StopCleaningConfirmation)
            RobotCommandsActionResult.Dialog.ShowStopDockingConfirmation ->
                publishPartialState(RobotCommandsPartialState.Dialog.StopDockingConfirmation)
            RobotCommandsActionResult.Dialog.ShowStopDockingAndContinueConfirmation ->
                publishPartialState(RobotCommandsPartialState.Dialog.StopDockingAndContinueConfirmation)
            is RobotCommandsActionResult.Dialog.ShowCancelTask ->
                publishPartialState(
                    RobotCommandsPartialState.Dialog.CancelTaskConfirmation(
                    actionResult.titleResId,
                    actionResult.messageResId
                )
                )
            RobotCommandsActionResult.Dialog.Hide ->
                publishPartialState(RobotCommandsPartialState.Dialog.Hidden)
        }
    }

    /**
     * Resume is the only event that starts anything: each Resume launches a new
     * ObserveRobotStatusMode job, handed to addPauseJob. Other lifecycle events add no action.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RobotCommandsAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume ->
                listOf(RobotCommandsAction.ObserveRobotStatusMode)
            else -> emptyList()
        }

    /**
     * Actions are the internal steps that handleAction runs, and several intents can share one,
     * such as StopCleaning for the three stop confirmations and DismissDialog for the four
     * dismissals.
     */
    sealed class RobotCommandsAction : MviAction {
        data object ObserveRobotStatusMode : RobotCommandsAction()
        data object CheckCleaningRequirementsAndLaunchCleaning : RobotCommandsAction()
        data object StopCleaningOrShowConfirmationPopup : RobotCommandsAction()
        data object ShowCancelTaskConfirmation : RobotCommandsAction()
        data object StartExploration : RobotCommandsAction()
        data object DismissDialog : RobotCommandsAction()
        data object CancelTask : RobotCommandsAction()
        data object StopCleaning : RobotCommandsAction()
        data object OpenRemote : RobotCommandsAction()
        data object PauseCleaning : RobotCommandsAction()
        data object ResumeCleaning : RobotCommandsAction()
        data object SendBackToBaseCommand : RobotCommandsAction()
        /**
         * Sends the given analytics event.
         */
        data class SendCustomAnalyticsEvent(val event: DralalorAnalyticsEvent) : RobotCommandsAction()
    }

    /**
     * Bundles one combined emission. As a data class it supports the positional destructuring in
     * the collect block, so its property order must match the four names used there.
     */
    data class RobotInfoObservationData(val robotStatus: LocalRobotStatus,
                                        val polygonMaps: List<*>,
                                        val currentMapState: CurrentMapState,
                                        val currentIotAppliance: AspiIotAppliance)

    /**
     * Results published by handleAction, each mirrored by a partial state below;
     * UpdateButtonsState always carries all four button states together.
     */
    sealed class RobotCommandsActionResult : MviActionResult {
        data class UpdateButtonsState(
            val cleaningControlButtonState: RobotCommandsContract.CleaningControlButtonState,
            val configureRobotButtonState: RobotCommandsContract.ConfigureRobotButtonState,
            val backToBaseButtonState: RobotCommandsContract.BackToBaseButtonState,
            val cancelTaskButtonState: RobotCommandsContract.CancelTaskButtonState
        ) : RobotCommandsActionResult()

        /**
         * Dialog results include Hide, so closing a dialog follows the same
         * result-to-partial-state path as opening one.
         */
        sealed class Dialog : RobotCommandsActionResult() {
            data class ShowCancelTask(@StringRes val titleResId: Int, @StringRes val messageResId: Int) : Dialog()
            data object ShowStopCleaningConfirmation : Dialog()
            data object ShowStopDockingConfirmation : Dialog()
            data object ShowStopDockingAndContinueConfirmation : Dialog()
            data object Hide : Dialog()
        }
    }

    /**
     * Partial states are what reduce accepts, and each one names the part of RobotCommandsState
     * that it replaces.
     */
    sealed class RobotCommandsPartialState : MviPartialState {
        data class ButtonsState(
            val cleaningControlButtonState: RobotCommandsContract.CleaningControlButtonState,
            val configureRobotButtonState: RobotCommandsContract.ConfigureRobotButtonState,
            val backToBaseButtonState: RobotCommandsContract.BackToBaseButtonState,
            val cancelTaskButtonState: RobotCommandsContract.CancelTaskButtonState
        ) : RobotCommandsPartialState()

        sealed class Dialog : RobotCommandsPartialState() {
            data class CancelTaskConfirmation(@StringRes val titleResId: Int, @StringRes val messageResId: Int) : Dialog()
            data object StopCleaningConfirmation : Dialog()
            data object StopDockingConfirmation : Dialog()
            data object StopDockingAndContinueConfirmation : Dialog()
            data object Hidden : Dialog()
        }
    }

    // region Companion
    companion object {
        /**
         * A when expression over the sealed CurrentMapState with no else, so a new subtype must be
         * classed as resolved or not before this compiles. WaitingNew is the only state held back
         * from the button observation.
         */
        private fun CurrentMapState.isMapStateResolved() = when (this) {
            is CurrentMapState.Available, is CurrentMapState.Unavailable -> true
            is CurrentMapState.WaitingNew -> false
        }
    }
    // endregion
}
