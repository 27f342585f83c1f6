/*
 * Drives the remote-control screen for the current robot as an MVI view model. initialState fixes
 * the back-to-base label from the robot shape and starts all four control groups as Unavailable.
 * Each Start lifecycle event launches five observers on the IO dispatcher, and their jobs are
 * tracked in observerJobs. Results such as CleaningControlButtonsCollected reach onActionResult,
 * which turns empty lists into Unavailable partial states, and reduce then folds each partial
 * state into one field of the screen state. User intents expand into a command action and an
 * analytics action, which handleAction launches separately. The create…Event helpers turn cleaning
 * methods, mop levels, vacuum powers and robot actions into remote analytics events carrying the
 * current appliance id and a before- or during-cleaning context.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.RemoteAction
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.RemoteAction.RemoteActionContext
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.remote.RemoteTooltipsProvider
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcher
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlEvent
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlState
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlUserIntent
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlPartialState.BackToBaseButtonVisibility
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlPartialState.CleaningControlButtons
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlPartialState.CleaningMethodButtons
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlPartialState.MopHumidificationLevels
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlPartialState.VacuumPowers
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase
import com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCase
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Contains the logic to manage control buttons.
 */
class RemoteRobotControlViewModel(
    internal val observeAvailableRobotActionButtons: ObserveAvailableRobotActionButtonsUseCase,
    internal val getAvailableCleaningMethods: GetAvailableCleaningMethodsUseCase,
    internal val getAvailableVacuumPowers: GetAvailableVacuumPowersUseCase,
    internal val getAvailableMopHumidifications: GetAvailableMopHumidificationsUseCase,
    internal val getRobotConfig: GetRobotConfigUseCase,
    private val isTalkbackEnabled: IsTalkbackEnabledUseCase,
    internal val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    internal val tooltipCoordinator: ComposeTooltipCoordinator,
    internal val robotStateManager: RobotStateManager,
    internal val remoteRobotControlClickDispatcher: RemoteRobotControlClickDispatcher,
    internal val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider
) : AbsLifecycleObserverMviViewModel<RemoteRobotControlUserIntent, RemoteRobotControlViewModel.RemoteRobotControlAction, RemoteRobotControlViewModel.RemoteRobotControlActionResult, RemoteRobotControlViewModel.RemoteRobotControlPartialState, RemoteRobotControlState, RemoteRobotControlEvent>(false), RemoteTooltipsProvider {

    /**
     * Keyed by the observer action object itself, so each of the five Observe actions holds at
     * most one running collector. In the shown code only relaunchObserver writes here, and it is
     * called only for Observe actions, so command and analytics coroutines are never stored.
     */
    private val observerJobs = mutableMapOf<RemoteRobotControlAction, Job>()

    /**
     * Builds the state before any observer has emitted. The back-to-base button starts hidden and
     * all four availabilities start Unavailable, so those fields change only through reduce once
     * results are published.
     */
    override fun initialState(): RemoteRobotControlState {
        // isTalkbackEnabled is read once here and no branch of reduce touches isTutorialAvailable,
        // so switching TalkBack on or off later does not change whether the tutorial is offered in
        // this state.
        val isTalkbackDisabled = !isTalkbackEnabled()
        // Models that come with a station get the "back to station" label.
        val backToBaseTextResId = when (getRobotConfig().shape) {
            // This when is an expression with no else branch, so it must name every RobotShape.
            // Adding a shape stops compilation until it is placed in one of the two groups.
            RobotShape.S40,
            RobotShape.S45,
            RobotShape.S60,
            RobotShape.S80,
            RobotShape.S85,
            RobotShape.S130,
            RobotShape.S70,
            RobotShape.S140,
            RobotShape.S280,
            RobotShape.SFC,
            RobotShape.S220 -> R.string.remote_back_to_base_button_title
            // For example, S70 gets remote_back_to_base_button_title while S70_PLUS gets
            // remote_back_to_station_button_title. S580 is the one shape in this group without a
            // _PLUS suffix.
            RobotShape.S85_PLUS,
            RobotShape.S70_PLUS,
            RobotShape.S140_PLUS,
            RobotShape.S380_PLUS,
            RobotShape.S580,
            RobotShape.S220_PLUS -> R.string.remote_back_to_station_button_title
        }
        // isBackToBaseVisible starts false, and only a BackToBaseButtonVisibility partial state in
        // reduce can turn it on.
        return RemoteRobotControlState(
            isTutorialAvailable = isTalkbackDisabled,
            isBackToBaseVisible = false,
            backToBaseButtonText = TextResource.fromResourceId(backToBaseTextResId, null),
            robotActionButtonsAvailability = RemoteRobotControlState.RobotActionButtonsAvailability.Unavailable,
            cleaningMethodButtonsAvailability = RemoteRobotControlState.CleaningMethodButtonsAvailability.Unavailable,
            vacuumPowerAvailability = RemoteRobotControlState.VacuumPowerAvailability.Unavailable,
            mopHumidificationAvailability = RemoteRobotControlState.MopHumidificationAvailability.Unavailable
        )
    }

    /**
     * Only Start yields actions; every other lifecycle event maps to an empty list. The Remote
     * custom analytics event is therefore sent on every Start, not just the first.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RemoteRobotControlAction> =
        when (lifecycleEvent) {
            // Each of the five Observe actions launches its own coroutine in handleAction, so
            // their first results can reach onActionResult in any order.
            MviLifecycleEvent.Start -> listOf(
                RemoteRobotControlAction.ObserveAvailableRobotActionButtons,
                RemoteRobotControlAction.ObserveCleaningMethods,
                RemoteRobotControlAction.ObserveVacuumPowers,
                RemoteRobotControlAction.ObserveMopHumidificationLevels,
                RemoteRobotControlAction.ObserveBackToBaseButtonVisibility,
                RemoteRobotControlAction.SendCustomAnalyticsEvent(DralalorCustomEvent.Remote())
            )
            else -> emptyList()
        }

    /** Launches [block] as the collector of the observer [action], cancelling the one an earlier Start launched. */
    private fun relaunchObserver(action: RemoteRobotControlAction, block: suspend CoroutineScope.() -> Unit) {
        // MutableMap.put returns the value it replaced. On the first Start it returns null and
        // nothing is cancelled. On a later Start it returns the previous Job, which is cancelled
        // only after the new coroutine has already been launched.
        observerJobs.put(action, viewModelScope.launch(dispatcherProvider.ioDispatcher, block = block))?.cancel()
    }

    /**
     * Sends each action to a coroutine launched in viewModelScope on the IO dispatcher.
     * SendCustomAnalyticsEvent is the exception: it runs directly on the calling thread and skips
     * a null event.
     */
    override fun handleAction(action: RemoteRobotControlAction) {
        when (action) {
            // Each observer and command runs in its own coroutine on the IO dispatcher through its
            // own function, and lives as long as viewModelScope; each Start event replaces the
            // previous collector of every observer with a fresh one.
            RemoteRobotControlAction.ObserveAvailableRobotActionButtons -> relaunchObserver(action) { collectCleaningControlButtons() }
            // Unlike the other observers, this one builds its stream here.
            // collectAvailableRobotStatus keeps only Available appliance values before
            // transformLatest, so an unavailable emission is dropped and does not cancel the inner
            // stream of the last available appliance.
            RemoteRobotControlAction.ObserveCleaningMethods -> relaunchObserver(action) {
                // The status flow is wrapped in RobotStatusMapFlow and collected by a
                // RemoteRobotButtonsCollector that receives this view model. collect suspends
                // until the flow ends or the Job stored for ObserveCleaningMethods is cancelled.
                RobotStatusMapFlow(collectAvailableRobotStatus()).collect(RemoteRobotButtonsCollector(this@RemoteRobotControlViewModel))
            }
            // Vacuum powers, mop levels and back-to-base visibility each have their own key in
            // observerJobs, so relaunching one observer never cancels another.
            RemoteRobotControlAction.ObserveVacuumPowers -> relaunchObserver(action) { collectVacuumPowers() }
            RemoteRobotControlAction.ObserveMopHumidificationLevels -> relaunchObserver(action) { collectMopHumidificationLevels() }
            RemoteRobotControlAction.ObserveBackToBaseButtonVisibility -> relaunchObserver(action) { collectBackToBaseButtonState() }
            is RemoteRobotControlAction.HandleCleaningControlCommand -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { CleaningControlCommandHandler(action, this@RemoteRobotControlViewModel).execute() }
            is RemoteRobotControlAction.ChangeCleaningMethodCommand -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { CleaningMethodChangeHandler(this@RemoteRobotControlViewModel, action).execute() }
            is RemoteRobotControlAction.ChangeVacuumPower -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { VacuumPowerChangeHandler(this@RemoteRobotControlViewModel, action).execute() }
            is RemoteRobotControlAction.ChangeMopHumidification -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleMopHumidificationChange(action) }
            // Like every command branch, this launch is not tracked in observerJobs. Two quick
            // back-to-base clicks therefore start two independent coroutines, and neither cancels
            // the other.
            RemoteRobotControlAction.SendBackToBaseCommand -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleBackToBaseCommand() }
            is RemoteRobotControlAction.SendCleaningControlAnalyticsEvent -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleCleaningControlAction(action) }
            is RemoteRobotControlAction.SendCleaningMethodAnalyticsEvent -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleCleaningMethodAction(action) }
            is RemoteRobotControlAction.SendVacuumPowerAnalyticsEvent -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleVacuumPowerAction(action) }
            is RemoteRobotControlAction.SendMopHumidificationAnalyticsEvent -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleMopHumidificationAction(action) }
            // Runs separately from SendBackToBaseCommand. Both come from one BackToBaseClicked
            // intent, but neither coroutine waits for the other.
            RemoteRobotControlAction.SendBackToBaseAnalyticsEvent -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { handleBackToBaseAction() }
            is RemoteRobotControlAction.SendCustomAnalyticsEvent -> action.event?.let { analyticsDelegate.sendEvent(it) }
            // In the shown code ShowTooltips comes only from TutorialButtonClicked, paired there
            // with the HelpMeToUse tutorial analytics event.
            RemoteRobotControlAction.ShowTooltips -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { showDefaultTooltips() }
        }
    }

    /**
     * Maps each result to exactly one partial state. An empty list becomes the matching
     * Unavailable, a non-empty list is passed on with its current selection, and back-to-base
     * visibility passes through unchanged. The function returns whatever publishPartialState
     * returns for the chosen branch.
     */
    override fun onActionResult(actionResult: RemoteRobotControlActionResult) =
        when (actionResult) {
            is RemoteRobotControlActionResult.CleaningControlButtonsCollected -> {
                // Example: buttons = [] with hasPermanentMap = true publishes Unavailable, so the
                // permanent-map flag is dropped whenever there are no buttons.
                if (actionResult.buttons.isEmpty()) {
                    publishPartialState(CleaningControlButtons.Unavailable)
                } else {
                    publishPartialState(CleaningControlButtons.Available(actionResult.buttons, actionResult.hasPermanentMap))
                }
            }
            is RemoteRobotControlActionResult.CleaningMethodButtonsChanged -> {
                // Emptiness is the only rule checked here. currentCleaningMethod is published
                // exactly as the result carries it.
                if (actionResult.cleaningMethods.isEmpty()) {
                    publishPartialState(CleaningMethodButtons.Unavailable)
                } else {
                    publishPartialState(CleaningMethodButtons.Available(actionResult.cleaningMethods, actionResult.currentCleaningMethod))
                }
            }
            is RemoteRobotControlActionResult.VacuumPowersChanged -> {
                // Example: vacuumPowers = [ECO, BOOST] with NORMAL selected publishes Available
                // holding both values unchanged. Only an empty list switches to Unavailable.
                if (actionResult.vacuumPowers.isEmpty()) {
                    publishPartialState(VacuumPowers.Unavailable)
                } else {
                    publishPartialState(VacuumPowers.Available(actionResult.vacuumPowers, actionResult.currentlySelectedVacuumPower))
                }
            }
            is RemoteRobotControlActionResult.MopHumidificationLevelsChanged -> {
                // An empty level list gives Unavailable even if isMopHumidificationEnabled is
                // true. With levels present, the enabled flag is carried through to the state.
                if (actionResult.mopHumidificationLevels.isEmpty()) {
                    publishPartialState(MopHumidificationLevels.Unavailable)
                } else {
                    publishPartialState(MopHumidificationLevels.Available(actionResult.mopHumidificationLevels, actionResult.currentlySelectedMopHumidificationLevel, actionResult.isMopHumidificationEnabled))
                }
            }
            is RemoteRobotControlActionResult.BackToBaseButtonStateChanged -> publishPartialState(BackToBaseButtonVisibility(actionResult.isVisible))
        }

    /**
     * Each partial state rewrites exactly one field of the state through copy and leaves the
     * others as they were. For example, BackToBaseButtonVisibility(true) changes only
     * isBackToBaseVisible, so results from the five observers can arrive in any order without
     * overwriting each other.
     */
    override fun reduce(currentState: RemoteRobotControlState, partialState: RemoteRobotControlPartialState): RemoteRobotControlState =
        when (partialState) {
            is CleaningControlButtons -> when (partialState) {
                is CleaningControlButtons.Available -> with(partialState) {
                    // Moves the button list and the permanent-map flag into the state's own
                    // Available variant.
                    currentState.copy(
                        robotActionButtonsAvailability = RemoteRobotControlState.RobotActionButtonsAvailability.Available(buttons, hasPermanentMap)
                    )
                }
                // Replacing the whole availability drops any earlier button list, so no stale
                // buttons remain beside Unavailable.
                CleaningControlButtons.Unavailable -> with(partialState) {
                    currentState.copy(
                        robotActionButtonsAvailability = RemoteRobotControlState.RobotActionButtonsAvailability.Unavailable
                    )
                }
            }
            is CleaningMethodButtons -> when (partialState) {
                is CleaningMethodButtons.Available -> with(partialState) {
                    // The partial state's currentCleaningMethod is stored under the state's name,
                    // selectedCleaningMethod.
                    currentState.copy(
                        cleaningMethodButtonsAvailability = RemoteRobotControlState.CleaningMethodButtonsAvailability.Available(
                            cleaningMethods = cleaningMethods,
                            selectedCleaningMethod = currentCleaningMethod
                        )
                    )
                }
                // Clears both the method list and the selection at once, because the Unavailable
                // variant holds neither.
                CleaningMethodButtons.Unavailable -> with(partialState) {
                    currentState.copy(
                        cleaningMethodButtonsAvailability = RemoteRobotControlState.CleaningMethodButtonsAvailability.Unavailable
                    )
                }
            }
            is VacuumPowers -> when (partialState) {
                is VacuumPowers.Available -> with(partialState) {
                    // currentlySelectedVacuumPower is stored under the state's name,
                    // selectedVacuumPower.
                    currentState.copy(
                        vacuumPowerAvailability = RemoteRobotControlState.VacuumPowerAvailability.Available(
                            vacuumPowers = vacuumPowers,
                            selectedVacuumPower = currentlySelectedVacuumPower
                        )
                    )
                }
                VacuumPowers.Unavailable -> with(partialState) {
                    currentState.copy(
                        vacuumPowerAvailability = RemoteRobotControlState.VacuumPowerAvailability.Unavailable
                    )
                }
            }
            is MopHumidificationLevels -> when (partialState) {
                is MopHumidificationLevels.Available -> with(partialState) {
                    // When the result comes from getMopHumidificationLevels, the enabled flag is
                    // status.isMopDetected, so the picker's enabled state follows mop detection.
                    currentState.copy(
                        mopHumidificationAvailability = RemoteRobotControlState.MopHumidificationAvailability.Available(mopHumidificationLevels, currentlySelectedMopHumidificationLevel, isMopHumidificationEnabled)
                    )
                }
                MopHumidificationLevels.Unavailable -> with(partialState) {
                    currentState.copy(
                        mopHumidificationAvailability = RemoteRobotControlState.MopHumidificationAvailability.Unavailable
                    )
                }
            }
            is BackToBaseButtonVisibility -> currentState.copy(isBackToBaseVisible = partialState.isVisible)
        }

    /**
     * Every intent except the tutorial yields a command action followed by an analytics action
     * carrying the same value. handleAction launches the two in separate coroutines, so the
     * analytics event does not wait for the command to finish.
     */
    override fun actionsForUserIntent(userIntent: RemoteRobotControlUserIntent): List<RemoteRobotControlAction> =
        when (userIntent) {
            // The tutorial is the only intent without a command. Its custom analytics event is
            // sent synchronously by handleAction, while ShowTooltips is launched on the IO
            // dispatcher.
            RemoteRobotControlUserIntent.TutorialButtonClicked -> listOf(
                RemoteRobotControlAction.ShowTooltips,
                RemoteRobotControlAction.SendCustomAnalyticsEvent(DralalorBtiEvent.HelpMeToUse.Remote.Tutorial)
            )
            is RemoteRobotControlUserIntent.CleaningControlButtonClicked -> listOf(
                RemoteRobotControlAction.HandleCleaningControlCommand(userIntent.remoteRobotAction),
                RemoteRobotControlAction.SendCleaningControlAnalyticsEvent(userIntent.remoteRobotAction)
            )
            is RemoteRobotControlUserIntent.CleaningModeButtonClicked -> listOf(
                RemoteRobotControlAction.ChangeCleaningMethodCommand(userIntent.localCleaningMethod),
                RemoteRobotControlAction.SendCleaningMethodAnalyticsEvent(userIntent.localCleaningMethod)
            )
            is RemoteRobotControlUserIntent.VacuumPowerPicked -> listOf(
                RemoteRobotControlAction.ChangeVacuumPower(userIntent.vacuumPower),
                RemoteRobotControlAction.SendVacuumPowerAnalyticsEvent(userIntent.vacuumPower)
            )
            is RemoteRobotControlUserIntent.MopHumidificationPicked -> listOf(
                RemoteRobotControlAction.ChangeMopHumidification(userIntent.mopHumidification),
                RemoteRobotControlAction.SendMopHumidificationAnalyticsEvent(userIntent.mopHumidification)
            )
            // BackToBaseClicked carries no value, so both of its actions are data objects rather
            // than classes with a payload.
            RemoteRobotControlUserIntent.BackToBaseClicked -> listOf(
                RemoteRobotControlAction.SendBackToBaseCommand,
                RemoteRobotControlAction.SendBackToBaseAnalyticsEvent
            )
        }

    /**
     * The statuses of the selected appliance: a new selection replaces the stream.
     */
    internal fun collectAvailableRobotStatus(): Flow<LocalRobotStatus> =
        observeCurrentIotAppliance()
            .filterIsInstance<AspiIotApplianceAvailability.Available>()
            .transformLatest(CollectAvailableRobotStatusFlatMapLatest(this))

    /**
     * The mop levels shown for a status: UNAVAILABLE is shown as DRY; the picker is enabled only
     * while a mop is detected.
     */
    internal fun getMopHumidificationLevels(status: LocalRobotStatus): RemoteRobotControlActionResult.MopHumidificationLevelsChanged {
        // Only UNAVAILABLE is replaced; every other level, DRY included, is passed through as
        // reported. The list fetched below is not checked to contain currentLevel.
        val currentLevel = if (status.mopHumidificationLevel == LocalMopHumidificationLevel.UNAVAILABLE) LocalMopHumidificationLevel.DRY else status.mopHumidificationLevel
        // The available levels come from the robot config, read again on each call.
        // filterIsInstance keeps only the LocalMopHumidificationLevel items the use case returns.
        return RemoteRobotControlActionResult.MopHumidificationLevelsChanged(
            mopHumidificationLevels = getAvailableMopHumidifications.getAvailableMopHumidifications(getRobotConfig()).filterIsInstance<LocalMopHumidificationLevel>(),
            currentlySelectedMopHumidificationLevel = currentLevel,
            isMopHumidificationEnabled = status.isMopDetected
        )
    }

    /**
     * Maps a cleaning method to its analytics event, or to null. Five methods have an event:
     * RANDOM reports as Auto, SMALL_ROOM_CLEAN as Express and SPOT_SPIRAL as Spot, while
     * WALL_FOLLOW and SMART keep their own names.
     */
    internal fun createCleanMethodEvent(method: LocalCleaningMethod, isDuringCleaning: Boolean): RemoteAction.CleanMethod? {
        // getCurrentIotAppliance is called on each event build, so the event carries whichever
        // appliance the use case returns at that moment.
        val applianceId = getCurrentIotAppliance()?.applianceId
        // true gives DURING_CLEANING and false gives BEFORE_CLEANING. The three builders below
        // repeat the same rule.
        val context = if (isDuringCleaning) RemoteActionContext.DURING_CLEANING else RemoteActionContext.BEFORE_CLEANING
        return when (method) {
            LocalCleaningMethod.RANDOM -> RemoteAction.CleanMethod.Auto(context, applianceId ?: "")
            LocalCleaningMethod.WALL_FOLLOW -> RemoteAction.CleanMethod.WallFollow(context, applianceId ?: "")
            LocalCleaningMethod.SMALL_ROOM_CLEAN -> RemoteAction.CleanMethod.Express(context, applianceId ?: "")
            LocalCleaningMethod.SMART -> RemoteAction.CleanMethod.Smart(context, applianceId ?: "")
            LocalCleaningMethod.SPOT_SPIRAL -> RemoteAction.CleanMethod.Spot(context, applianceId ?: "")
            // These methods have no analytics event. Listing them instead of using else keeps the
            // when exhaustive, so a new LocalCleaningMethod must be placed here explicitly.
            LocalCleaningMethod.STANDBY,
            LocalCleaningMethod.LEFT_SPIRAL,
            LocalCleaningMethod.RIGHT_SPIRAL,
            LocalCleaningMethod.RIGHT_BOW,
            LocalCleaningMethod.LEFT_BOW,
            LocalCleaningMethod.PARTIAL_BOW,
            LocalCleaningMethod.CHARGE_GO,
            LocalCleaningMethod.MOP,
            LocalCleaningMethod.DOCK_AUTOMATICALL,
            LocalCleaningMethod.SLEEP,
            LocalCleaningMethod.SCHEDULE_CLEAN,
            LocalCleaningMethod.UNKNOWN -> null
        }
    }

    /**
     * Each of the four real levels maps to the event of the same name. Only UNAVAILABLE returns
     * null, so picking it produces no event.
     */
    internal fun createMopHumidificationEvent(level: LocalMopHumidificationLevel, isDuringCleaning: Boolean): RemoteAction.MopHumidification? {
        val applianceId = getCurrentIotAppliance()?.applianceId
        val context = if (isDuringCleaning) RemoteActionContext.DURING_CLEANING else RemoteActionContext.BEFORE_CLEANING
        return when (level) {
            LocalMopHumidificationLevel.DRY -> RemoteAction.MopHumidification.Dry(context, applianceId ?: "")
            LocalMopHumidificationLevel.LOW -> RemoteAction.MopHumidification.Low(context, applianceId ?: "")
            LocalMopHumidificationLevel.MEDIUM -> RemoteAction.MopHumidification.Medium(context, applianceId ?: "")
            LocalMopHumidificationLevel.HIGH -> RemoteAction.MopHumidification.High(context, applianceId ?: "")
            LocalMopHumidificationLevel.UNAVAILABLE -> null
        }
    }

    /**
     * Unlike the other builders, this one never returns null, because every LocalVacuumPower has
     * an event. QUIET reports as Silent, and DEFAULT and NORMAL both report as Standard, so the
     * analytics event cannot tell those two apart.
     */
    internal fun createVacuumPowerEvent(power: LocalVacuumPower, isDuringCleaning: Boolean): RemoteAction.VacuumPower {
        val applianceId = getCurrentIotAppliance()?.applianceId
        val context = if (isDuringCleaning) RemoteActionContext.DURING_CLEANING else RemoteActionContext.BEFORE_CLEANING
        return when (power) {
            LocalVacuumPower.QUIET -> RemoteAction.VacuumPower.Silent(context, applianceId ?: "")
            LocalVacuumPower.ECO -> RemoteAction.VacuumPower.Eco(context, applianceId ?: "")
            LocalVacuumPower.DEFAULT,
            LocalVacuumPower.NORMAL -> RemoteAction.VacuumPower.Standard(context, applianceId ?: "")
            LocalVacuumPower.BOOST -> RemoteAction.VacuumPower.Boost(context, applianceId ?: "")
        }
    }

    /**
     * Only LOCALIZE and SPOT produce events; START and a null action both return null. SPOT reuses
     * CleanMethod.Spot, the same type createCleanMethodEvent returns for SPOT_SPIRAL, so both
     * paths produce the same kind of event.
     */
    internal fun createRemoteActionEvent(remoteRobotAction: RemoteRobotActions?, isDuringCleaning: Boolean): RemoteAction? {
        val applianceId = getCurrentIotAppliance()?.applianceId
        val context = if (isDuringCleaning) RemoteActionContext.DURING_CLEANING else RemoteActionContext.BEFORE_CLEANING
        return when (remoteRobotAction) {
            RemoteRobotActions.LOCALIZE -> RemoteAction.ActionLocalize(context, applianceId ?: "")
            RemoteRobotActions.SPOT -> RemoteAction.CleanMethod.Spot(context, applianceId ?: "")
            RemoteRobotActions.START,
            null -> null
        }
    }

    /**
     * Handle all Remote Robot Control actions.
     */
    sealed class RemoteRobotControlAction : MviAction {
        /**
         * Action to observe the available robot action buttons.
         */
        data object ObserveAvailableRobotActionButtons : RemoteRobotControlAction()

        /**
         * Action to observe the available cleaning methods.
         */
        data object ObserveCleaningMethods : RemoteRobotControlAction()

        /**
         * Action to observe the available vacuum power.
         */
        data object ObserveVacuumPowers : RemoteRobotControlAction()

        /**
         * Action to observe the available mop humidification.
         */
        data object ObserveMopHumidificationLevels : RemoteRobotControlAction()

        /**
         * Action to observe the back to base button visibility.
         */
        data object ObserveBackToBaseButtonVisibility : RemoteRobotControlAction()

        /**
         * Handle robot cleaning buttons.
         */
        data class HandleCleaningControlCommand(val remoteRobotAction: RemoteRobotActions) : RemoteRobotControlAction()

        /**
         * Handle robot cleaning mode buttons.
         */
        data class ChangeCleaningMethodCommand(val localCleaningMethod: LocalCleaningMethod) : RemoteRobotControlAction()

        /**
         * Handle robot vacuum power buttons.
         */
        data class ChangeVacuumPower(val vacuumPower: LocalVacuumPower) : RemoteRobotControlAction()

        /**
         * Handle robot mop humidification buttons.
         */
        data class ChangeMopHumidification(val mopHumidification: LocalMopHumidificationLevel) : RemoteRobotControlAction()

        /**
         * Handle go to base button.
         */
        data object SendBackToBaseCommand : RemoteRobotControlAction()

        /**
         * Event for cleaning control buttons analytics.
         */
        data class SendCleaningControlAnalyticsEvent(val remoteRobotAction: RemoteRobotActions) : RemoteRobotControlAction()

        /**
         * Event for cleaning method analytics.
         */
        data class SendCleaningMethodAnalyticsEvent(val localCleaningMethod: LocalCleaningMethod) : RemoteRobotControlAction()

        /**
         * Event for vacuum power analytics.
         */
        data class SendVacuumPowerAnalyticsEvent(val vacuumPower: LocalVacuumPower) : RemoteRobotControlAction()

        /**
         * Event for mop humidification analytics.
         */
        data class SendMopHumidificationAnalyticsEvent(val mopHumidification: LocalMopHumidificationLevel) : RemoteRobotControlAction()

        /**
         * Event for back to base analytics.
         */
        data object SendBackToBaseAnalyticsEvent : RemoteRobotControlAction()

        /**
         * Event for custom analytics.
         */
        data class SendCustomAnalyticsEvent(val event: DralalorAnalyticsEvent?) : RemoteRobotControlAction()

        /**
         * Handle tooltip show.
         */
        data object ShowTooltips : RemoteRobotControlAction()
    }

    /**
     * Handle all Remote Robot Control action results.
     */
    sealed class RemoteRobotControlActionResult : MviActionResult {
        /**
         * Observe the available cleaning control buttons.
         */
        data class CleaningControlButtonsCollected(val buttons: List<RemoteRobotActions>, val hasPermanentMap: Boolean) : RemoteRobotControlActionResult()

        /**
         * Observe the available cleaning methods.
         */
        data class CleaningMethodButtonsChanged(val cleaningMethods: List<LocalCleaningMethod>, val currentCleaningMethod: LocalCleaningMethod) : RemoteRobotControlActionResult()

        /**
         * Observe the available vacuum powers.
         */
        data class VacuumPowersChanged(val vacuumPowers: List<LocalVacuumPower>, val currentlySelectedVacuumPower: LocalVacuumPower) : RemoteRobotControlActionResult()

        /**
         * Observe the available mop humidification levels.
         */
        data class MopHumidificationLevelsChanged(val mopHumidificationLevels: List<LocalMopHumidificationLevel>, val currentlySelectedMopHumidificationLevel: LocalMopHumidificationLevel, val isMopHumidificationEnabled: Boolean) : RemoteRobotControlActionResult()

        /**
         * Observe the back to base button visibility.
         */
        data class BackToBaseButtonStateChanged(val isVisible: Boolean) : RemoteRobotControlActionResult()
    }

    /**
     * Partial updates.
     */
    sealed class RemoteRobotControlPartialState : MviPartialState {
        /**
         * Partial update for cleaning control buttons.
         */
        sealed class CleaningControlButtons : RemoteRobotControlPartialState() {
            /**
             * Handle available cleaning control button.
             */
            data class Available(val buttons: List<RemoteRobotActions>, val hasPermanentMap: Boolean) : CleaningControlButtons()

            /**
             * Handle unavailable cleaning control button.
             */
            data object Unavailable : CleaningControlButtons()
        }

        /**
         * Partial update for cleaning method buttons.
         */
        sealed class CleaningMethodButtons : RemoteRobotControlPartialState() {
            /**
             * Handle available cleaning method button.
             */
            data class Available(val cleaningMethods: List<LocalCleaningMethod>, val currentCleaningMethod: LocalCleaningMethod) : CleaningMethodButtons()

            /**
             * Handle unavailable cleaning method button.
             */
            data object Unavailable : CleaningMethodButtons()
        }

        /**
         * Partial update for vacuum power.
         */
        sealed class VacuumPowers : RemoteRobotControlPartialState() {
            /**
             * Handle available vacuum powers.
             */
            data class Available(val vacuumPowers: List<LocalVacuumPower>, val currentlySelectedVacuumPower: LocalVacuumPower) : VacuumPowers()

            /**
             * Handle unavailable vacuum powers.
             */
            data object Unavailable : VacuumPowers()
        }

        /**
         * Partial update for mop humidification.
         */
        sealed class MopHumidificationLevels : RemoteRobotControlPartialState() {
            /**
             * Handle available mop humidification levels.
             */
            data class Available(val mopHumidificationLevels: List<LocalMopHumidificationLevel>, val currentlySelectedMopHumidificationLevel: LocalMopHumidificationLevel, val isMopHumidificationEnabled: Boolean) : MopHumidificationLevels()

            /**
             * Handle unavailable mop humidification levels.
             */
            data object Unavailable : MopHumidificationLevels()
        }

        /**
         * Partial update for back to base button visibility.
         */
        data class BackToBaseButtonVisibility(val isVisible: Boolean) : RemoteRobotControlPartialState()
    }
}
