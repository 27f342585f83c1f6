/*
 * Runs the screen where the user draws a temporary cleaning zone on a permanent map, optionally
 * switches on deep mode, and then starts a boost-power cleaning of that zone. Lifecycle events and
 * user intents become actions. Each action yields an Observable of results and may change the two
 * mutable fields, the drawn zone and the deep-mode flag, which several branches read.
 * onActionResult turns each result into either a partial state for reduce or a one-shot event such
 * as a dialog or finishing the screen. reduce merges partial states into the screen state: no-mop
 * indicator, deep-mode section and valid button.
 */
package com.zensavo.dralalor.map.permanent.temporaryzonecleaning

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.rx.RemoteRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.DeepModeSectionState
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent.FinishWithResultCancel
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent.FinishWithResultOk
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent.ShowErrorDialog
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent.ShowLoadingDialog
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningEvent.ShowTutorial
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningState
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent.CancelButtonClicked
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent.DeepModeSwitched
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent.TemporaryZoneDrawn
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent.TemporaryZoneUnDrawn
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent.TutorialButtonClick
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningContract.TemporaryZoneCleaningUserIntent.ValidButtonClicked
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningViewModel.TemporaryZoneCleaningAction
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningViewModel.TemporaryZoneCleaningActionResult
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningViewModel.TemporaryZoneCleaningPartialState
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsZoneBeingDrawnOverANoMopZoneUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modcore.extension.rx.exhaustive
import io.reactivex.Observable

/**
 * selectedMapId is the one map this screen works on. It is passed to room registration, the clean
 * command, the no-mop check and the robot-state updates.
 */
class TemporaryZoneCleaningViewModel(private val robotStateDataSource: RobotStateManager,
                                     private val registerRoom: RegisterRoomUseCase,
                                     private val remoteRxActionDispatcher: RemoteRxActionsDispatcher,
                                     private val tutorialAlreadyDisplayedDataSource: TutorialAlreadyDisplayedDataSource,
                                     private val analyticsDelegate: AnalyticsDelegate,
                                     private val isZoneBeingDrawnOverANoMop: IsZoneBeingDrawnOverANoMopZoneUseCase,
                                     private val isDeepModeFeatureEnabled: IsDeepModeFeatureEnabledUseCase,
                                     private val selectedMapId: Long)
    : AbsMviViewModel<TemporaryZoneCleaningUserIntent,
        TemporaryZoneCleaningAction,
        TemporaryZoneCleaningActionResult,
        TemporaryZoneCleaningPartialState,
        TemporaryZoneCleaningState,
        TemporaryZoneCleaningEvent>() {

    /**
     * The zone currently drawn, as this view model's own room tagged TEMPORARY_ZONE; null means
     * nothing is drawn. Once registration succeeds it is replaced by the room that registration
     * returned, and that room's roomId is the one used for the clean command and
     * updateRobotStatus.
     */
    private var temporaryZone: Room? = null
    /**
     * Last value sent by the deep-mode switch. It is read when building the initial state, when
     * picking the strategy mode and when publishing the switch result.
     */
    private var isDeepModeSwitched : Boolean = false

    /**
     * The deep-mode section is built only when the feature use case allows it. The valid button
     * starts disabled and is enabled only once a zone is registered.
     */
    override fun initialState(): TemporaryZoneCleaningState {
        return TemporaryZoneCleaningState(
                isNoMopIndicatorVisible = false,
                deepModeSectionState = if (isDeepModeFeatureEnabled()) {
                    DeepModeSectionState.Shown(deepModeEnabled = isDeepModeSwitched)
                } else {
                    DeepModeSectionState.Hidden
                },
                validButtonEnabled = false)
    }

    /**
     * Robot status is observed from Create onward. The tutorial check runs on every Resume, but
     * the data source flag limits it to one showing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<TemporaryZoneCleaningAction> =
            when (lifecycleEvent) {
                MviLifecycleEvent.Create -> listOf(TemporaryZoneCleaningAction.ObserveRobotStatusChanged)
                MviLifecycleEvent.Resume -> listOf(TemporaryZoneCleaningAction.ShowTutorial.TriggeredAtLaunch)
                else -> super.actionsForLifecycleEvent(lifecycleEvent)
            }

    /**
     * Validation emits two actions in this list order: the launch first, then analytics. Both read
     * temporaryZone and the deep-mode flag.
     */
    override fun actionsForUserIntent(userIntent: TemporaryZoneCleaningUserIntent): List<TemporaryZoneCleaningAction> =
            when (userIntent) {
                is TemporaryZoneDrawn ->
                    listOf(TemporaryZoneCleaningAction.RegisterDrawnTemporaryZone(room = userIntent.room))
                is TemporaryZoneUnDrawn ->
                    listOf(TemporaryZoneCleaningAction.UnregisterDrawnTemporaryZone)
                is ValidButtonClicked ->
                    listOf(
                            TemporaryZoneCleaningAction.CreateTemporaryZoneAndLaunchCleaning,
                            TemporaryZoneCleaningAction.SendAnalyticsCleaningEvent
                    )
                is CancelButtonClicked ->
                    listOf(TemporaryZoneCleaningAction.CancelSpotCreation)
                is TutorialButtonClick ->
                    listOf(TemporaryZoneCleaningAction.ShowTutorial.InfoButtonClicked)
                is DeepModeSwitched ->
                    listOf(TemporaryZoneCleaningAction.RegisterDeepModeSwitched(
                            enabled = userIntent.enabled))
            }

    /**
     * Each branch sets up its effect and returns the results to feed onActionResult. Branches that
     * return Observable.empty() act only through events and change no state.
     */
    override fun actionToActionResult(action: TemporaryZoneCleaningAction): Observable<TemporaryZoneCleaningActionResult> =
            when (action) {
                is TemporaryZoneCleaningAction.RegisterDrawnTemporaryZone -> {
                    // Keeps its own copy of the drawn room and tags it as a temporary zone. The
                    // strategy mode is set on this same object later, at launch time.
                    temporaryZone = action.room.copy()
                    temporaryZone?.roomState = RoomState.TEMPORARY_ZONE
                    Observable.just(TemporaryZoneCleaningActionResult.TemporaryZoneRegistered)
                }
                is TemporaryZoneCleaningAction.UnregisterDrawnTemporaryZone -> {
                    // With no zone, a later launch returns Failed and the no-mop check returns
                    // false.
                    temporaryZone = null
                    Observable.just(TemporaryZoneCleaningActionResult.TemporaryZoneUnregistered)
                }
                is TemporaryZoneCleaningAction.CreateTemporaryZoneAndLaunchCleaning -> {
                    // Without a zone this returns Failed straight away, with no registration or
                    // clean call. Otherwise the strategy mode is set on the zone and the zone is
                    // registered on the map. The registered room is stored, and a BOOST clean of
                    // its roomId is sent. Completion maps to Succeeded, and an error from either
                    // the registration or the clean call maps to Failed.
                    temporaryZone
                            ?.run { applyStrategyMode(this) }
                            ?.let { zoneToLaunch ->
                                registerRoom.registerRoom(zoneToLaunch, selectedMapId)
                                        .cast(Room::class.java)
                                        .doOnSubscribe {
                                            // The loading dialog is published when the
                                            // registration is subscribed, so it appears before any
                                            // request result.
                                            publishEvent(ShowLoadingDialog)
                                        }
                                        .flatMapCompletable { registeredTemporaryZone ->
                                            temporaryZone = registeredTemporaryZone
                                            // The clean uses the roomId of the room returned by
                                            // registration, not of the drawn copy.
                                            remoteRxActionDispatcher.actionClean(
                                                    vacuumPower = LocalVacuumPower.BOOST,
                                                    mapId = selectedMapId,
                                                    roomId = registeredTemporaryZone.roomId)
                                        }
                                        .toSingleDefault<TemporaryZoneCleaningActionResult>(TemporaryZoneCleaningActionResult.CleaningLaunchedResult.Succeeded)
                                        .onErrorReturnItem(TemporaryZoneCleaningActionResult.CleaningLaunchedResult.Failed)
                                        .toObservable()
                            }
                            ?: Observable.just(TemporaryZoneCleaningActionResult.CleaningLaunchedResult.Failed)
                }
                is TemporaryZoneCleaningAction.CancelSpotCreation ->
                    Observable.just(TemporaryZoneCleaningActionResult.SpotCreationCancelled)
                is TemporaryZoneCleaningAction.RegisterDeepModeSwitched -> {
                    // The field is set before the result is emitted because onActionResult reads
                    // the flag, not the action.
                    isDeepModeSwitched = action.enabled
                    Observable.just(TemporaryZoneCleaningActionResult.DeepModeSwitchRegistered)
                }
                is TemporaryZoneCleaningAction.ObserveRobotStatusChanged ->
                    robotStateDataSource.observeRobotStatus()
                            .map { TemporaryZoneCleaningActionResult.RobotStatusChanged }
                is TemporaryZoneCleaningAction.ShowTutorial ->
                    when (action) {
                        is TemporaryZoneCleaningAction.ShowTutorial.TriggeredAtLaunch -> {
                            // The tutorial is published only when the data source has no record of
                            // it, and it is then marked as shown. Later launches skip it.
                            if (!tutorialAlreadyDisplayedDataSource.isAlreadyDisplayed(TutorialType.PERMANENT_MAP_SPOT)) {
                                publishEvent(ShowTutorial)
                                tutorialAlreadyDisplayedDataSource.markAlreadyDisplayed(TutorialType.PERMANENT_MAP_SPOT)
                            }
                            Observable.empty()
                        }
                        is TemporaryZoneCleaningAction.ShowTutorial.InfoButtonClicked -> {
                            // The info button shows the tutorial whatever the flag says and does
                            // not mark it.
                            publishEvent(ShowTutorial)
                            Observable.empty()
                        }
                    }
                is TemporaryZoneCleaningAction.SendAnalyticsCleaningEvent -> {
                    // Sets the strategy mode again so the tracked strategy matches what the launch
                    // used. Power is reported as BOOST, the same as actionClean. No event is sent
                    // without a zone, but AnalyticsCollected is still returned.
                    temporaryZone
                            ?.run { applyStrategyMode(this) }
                            ?.let { zoneToLaunch ->
                                analyticsDelegate.sendEvent(DralalorCustomEvent.ManualLaunchCleaningTaskEvent.TemporaryZone(
                                        strategyModeTrackingEvent = zoneToLaunch.strategyMode.trackingEvent,
                                        power = LocalVacuumPower.BOOST.trackingEvent))
                            }
                    Observable.just(TemporaryZoneCleaningActionResult.AnalyticsCollected)
                }
            }

    /**
     * Results that change the screen go through publishPartialState. Results that end or interrupt
     * the flow go through publishEvent. exhaustive makes the when an expression, so a new result
     * type without a branch fails to compile.
     */
    override fun onActionResult(actionResult: TemporaryZoneCleaningActionResult) {
        // Unregistering reuses the TemporaryZoneRegistered partial state with the button disabled.
        // Since temporaryZone is already null, isNoMopSituation returns false and the indicator
        // hides.
        when (actionResult) {
            is TemporaryZoneCleaningActionResult.TemporaryZoneRegistered ->
                publishPartialState(
                        TemporaryZoneCleaningPartialState.TemporaryZoneRegistered(
                                isNoMopSituation = isNoMopSituation(),
                                validButtonEnabled = true))
            is TemporaryZoneCleaningActionResult.TemporaryZoneUnregistered ->
                publishPartialState(
                        TemporaryZoneCleaningPartialState.TemporaryZoneRegistered(
                                isNoMopSituation = isNoMopSituation(),
                                validButtonEnabled = false))
            is TemporaryZoneCleaningActionResult.DeepModeSwitchRegistered ->
                publishPartialState(
                        TemporaryZoneCleaningPartialState.DeepModeSwitchRegistered(
                                enabled = isDeepModeSwitched))
            is TemporaryZoneCleaningActionResult.RobotStatusChanged ->
                publishPartialState(
                        TemporaryZoneCleaningPartialState.MopIndicatorState(isNoMopSituation = isNoMopSituation()))
            is TemporaryZoneCleaningActionResult.CleaningLaunchedResult.Succeeded -> {
                // Local robot state is updated to show the zone being cleaned before the screen
                // finishes with an OK result.
                updateRobotStatus()
                publishEvent(FinishWithResultOk)
            }
            is TemporaryZoneCleaningActionResult.CleaningLaunchedResult.Failed ->
                publishEvent(ShowErrorDialog)
            is TemporaryZoneCleaningActionResult.SpotCreationCancelled ->
                publishEvent(FinishWithResultCancel)
            is TemporaryZoneCleaningActionResult.AnalyticsCollected -> { /* do nothing */
            }
        }.exhaustive
    }

    /**
     * Each partial state overwrites only the fields it carries and copies the rest from the
     * current state.
     */
    override fun reduce(currentState: TemporaryZoneCleaningState,
                        partialState: TemporaryZoneCleaningPartialState): TemporaryZoneCleaningState =
            when (partialState) {
                is TemporaryZoneCleaningPartialState.TemporaryZoneRegistered ->
                    currentState.copy(
                            isNoMopIndicatorVisible = partialState.isNoMopSituation,
                            validButtonEnabled = partialState.validButtonEnabled)
                is TemporaryZoneCleaningPartialState.DeepModeSwitchRegistered -> {
                    // A switch result updates the section only while it is Shown. A Hidden section
                    // stays hidden even if a switch result arrives.
                    currentState.copy(deepModeSectionState = when (currentState.deepModeSectionState) {
                        is DeepModeSectionState.Shown -> DeepModeSectionState.Shown(deepModeEnabled = partialState.enabled)
                        is DeepModeSectionState.Hidden -> currentState.deepModeSectionState
                    })
                }
                is TemporaryZoneCleaningPartialState.MopIndicatorState ->
                    currentState.copy(isNoMopIndicatorVisible = partialState.isNoMopSituation)
            }

    /**
     * Does nothing when no zone is held. Otherwise it records cleaning of the single zone on the
     * selected map, sets the mode to CLEANING and the battery to UNCONNECTED.
     */
    private fun updateRobotStatus() {
        temporaryZone?.run {
            robotStateDataSource.startCleaningRooms(
                    mapId = selectedMapId,
                    selectedRooms = listOf(this))
            robotStateDataSource.updateRobotStatusMode(RobotStatusMode.CLEANING)
            robotStateDataSource.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
        }
    }

    /**
     * True only if the robot status is known, isMopDetected is not false (true or null both
     * count), and the use case reports the zone lies over a no-mop zone. For example, a known
     * status with isMopDetected null and a zone over a no-mop area gives true. The same with
     * isMopDetected false gives false, and no zone gives false.
     */
    private fun isNoMopSituation() =
            robotStateDataSource.currentStatus != null && robotStateDataSource.currentStatus?.isMopDetected != false &&
                    temporaryZone?.let { isZoneBeingDrawnOverANoMop(selectedMapId, it) } == true

    /**
     * Sets the field on the passed room and returns that same object. Called on temporaryZone, it
     * changes the stored zone: DEEP when the switch is on, NORMAL otherwise.
     */
    private fun applyStrategyMode(room: Room): Room {
        room.strategyMode = if (isDeepModeSwitched) LocalStrategyMode.DEEP else LocalStrategyMode.NORMAL
        return room
    }

    /**
     * Carries the changes that reduce applies to the screen state. Each variant holds only the
     * fields it overwrites.
     */
    sealed class TemporaryZoneCleaningPartialState : MviPartialState {
        /**
         * isNoMopSituation feeds isNoMopIndicatorVisible. validButtonEnabled is true on register
         * and false on unregister.
         */
        data class TemporaryZoneRegistered(val isNoMopSituation: Boolean,
                                           val validButtonEnabled: Boolean) : TemporaryZoneCleaningPartialState()

        data class DeepModeSwitchRegistered(val enabled: Boolean) : TemporaryZoneCleaningPartialState()

        data class MopIndicatorState(val isNoMopSituation: Boolean) : TemporaryZoneCleaningPartialState()
    }

    /**
     * The work units that user intents and lifecycle events map to. Each is handled in one branch
     * of actionToActionResult.
     */
    sealed class TemporaryZoneCleaningAction : MviAction {
        /**
         * Launch and info-button triggers share tutorial display, but only the launch trigger
         * checks and sets the already-displayed flag.
         */
        sealed class ShowTutorial : TemporaryZoneCleaningAction() {
            object TriggeredAtLaunch : ShowTutorial()
            object InfoButtonClicked : ShowTutorial()
        }
        object CancelSpotCreation : TemporaryZoneCleaningAction()
        object CreateTemporaryZoneAndLaunchCleaning : TemporaryZoneCleaningAction()
        object UnregisterDrawnTemporaryZone : TemporaryZoneCleaningAction()
        object ObserveRobotStatusChanged : TemporaryZoneCleaningAction()
        object SendAnalyticsCleaningEvent : TemporaryZoneCleaningAction()
        data class RegisterDrawnTemporaryZone(val room: Room) : TemporaryZoneCleaningAction()
        data class RegisterDeepModeSwitched(val enabled: Boolean) : TemporaryZoneCleaningAction()
    }

    /**
     * Outcomes of actions. onActionResult turns each into a partial state or an event.
     */
    sealed class TemporaryZoneCleaningActionResult : MviActionResult {
        object TemporaryZoneRegistered : TemporaryZoneCleaningActionResult()
        object TemporaryZoneUnregistered : TemporaryZoneCleaningActionResult()
        object DeepModeSwitchRegistered: TemporaryZoneCleaningActionResult()
        object RobotStatusChanged : TemporaryZoneCleaningActionResult()
        object SpotCreationCancelled : TemporaryZoneCleaningActionResult()
        object AnalyticsCollected : TemporaryZoneCleaningActionResult()
        /**
         * Succeeded finishes the screen with OK after updating robot state. Failed shows the error
         * dialog and keeps the screen open.
         */
        sealed class CleaningLaunchedResult : TemporaryZoneCleaningActionResult() {
            object Succeeded : CleaningLaunchedResult()
            object Failed : CleaningLaunchedResult()
        }
    }
}
