/*
 * Drives the screen where the user picks rooms of one stored map and starts a cleaning of just
 * those rooms, using an MVI loop. User intents and lifecycle events become actions, actions become
 * action results, results publish partial states, and reduce folds those states into the screen
 * state. The mutable selectedRooms list is the shared state that most steps read or change; it is
 * seeded from roomIds when the initial state is built and then updated by select and deselect
 * actions. Selection and robot status changes recompute the launch button and the no-mop
 * indicator. Map loading, tutorials, launch success and errors go out as one-off events instead of
 * state.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning

import app.permanent.targetedcleaning.TargetedCleaningEventDispatcher
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.ManualLaunchCleaningTaskEvent
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel.TargetedCleaningAction
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel.TargetedCleaningActionResult
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel.TargetedCleaningPartialState
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel.TargetedCleaningPartialState.LaunchButtonState
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningEvent
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningState
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningUserIntent
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.GetHumanReadableCleaningTimeUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Observable

/**
 * mapId picks one entry from the result of getAllPermanentMaps each time it is called. roomIds,
 * when neither null nor empty, preselects rooms of that map.
 */
class PermanentMapTargetedCleaningViewModel(
    private val robotStateDataSource: RobotStateManager,
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val targetActionClean: TargetActionCleanUseCase,
    private val getHumanReadableCleaningTime: GetHumanReadableCleaningTimeUseCase,
    private val tutorialAlreadyDisplayedDataSource: TutorialAlreadyDisplayedDataSource,
    private val analyticsDelegate: AnalyticsDelegate,
    private val mapId: Long,
    private val roomIds: List<Int>?
) : AbsMviViewModel<TargetedCleaningUserIntent, TargetedCleaningAction, TargetedCleaningActionResult, TargetedCleaningPartialState, TargetedCleaningState, TargetedCleaningEvent>(false) {

    /**
     * Changed in place by initialState, SelectRoom and DeselectRoom. LoadMapView, onActionResult,
     * the analytics payload, the mop check and the launch all read it directly.
     */
    private val selectedRooms = arrayListOf<Room>()

    override fun initialState(): TargetedCleaningState {
        // Preselection example: with roomIds [3, 5] and a map whose room 5 is FORBIDDEN, only room
        // 3 is selected. An unknown mapId or a null room list gives an empty list, so nothing is
        // added.
        if (!roomIds.isNullOrEmpty()) {
            val rooms = getAllPermanentMaps.invoke()[mapId]
                ?.rooms?.filter { map ->
                    roomIds.contains(map.roomId) && map.roomState != RoomState.FORBIDDEN
                }.orEmpty()

            selectedRooms.addAll(rooms)
        }

        val cleaningTime = getHumanReadableCleaningTime.formatCleaningTime(selectedRooms)

        // Here the button is Ready only when the formatter returns non-null text. Later
        // recomputations in onActionResult decide readiness from a non-empty selection instead.
        val startCleaningButtonState =
            if (cleaningTime != null) TargetedCleaningContract.StartCleaningButtonState.Ready(cleaningTime)
            else TargetedCleaningContract.StartCleaningButtonState.NotReady

        // A missing appliance or config, or a false flag, falls back to the rooms wording.
        val screenTitle =
            if (getCurrentIotAppliance.invoke()?.robotConfig?.isObjectRecognitionSupported == true) TextResource.fromResourceId(R.string.areas_cleaning_description)
            else TextResource.fromResourceId(R.string.rooms_cleaning_description)

        // The no-mop indicator starts hidden and is only turned on later through
        // MopIndicatorState.
        return TargetedCleaningState(screenTitle, startCleaningButtonState, false)
    }

    override fun reduce(
        currentState: TargetedCleaningState,
        partialState: TargetedCleaningPartialState
    ) = when (partialState) {
        is LaunchButtonState -> currentState.copy(
            startCleaningButtonState =
            if (partialState.isReady) {
                // isReady true gives Ready even with a null time text, as happens when no selected
                // room has statistics.
                TargetedCleaningContract.StartCleaningButtonState.Ready(partialState.cleaningTimeInSec)
            } else TargetedCleaningContract.StartCleaningButtonState.NotReady
        )
        is TargetedCleaningPartialState.MopIndicatorState -> currentState.copy(isNoMopIndicatorVisible = partialState.isNoMopIndicatorVisible)
    }

    override fun actionToActionResult(action: TargetedCleaningAction): Observable<TargetedCleaningActionResult> {
        return when (action) {
            is TargetedCleaningAction.SelectRoom -> {
                // Appends without checking for a room with the same id already in the list. The
                // result only triggers the recomputation in onActionResult.
                selectedRooms.add(action.room)
                Observable.just(TargetedCleaningActionResult.RoomRegistered)
            }

            is TargetedCleaningAction.DeselectRoom -> {
                // Matched by id: the room may come from a later load than the one held.
                selectedRooms.removeAll { it.roomId == action.room.roomId }
                Observable.just(TargetedCleaningActionResult.RoomUnregistered)
            }

            TargetedCleaningAction.LoadMapView -> {
                // The map is read fresh on each load rather than kept from initialState.
                val map = getAllPermanentMaps.invoke()[mapId]
                if (map != null) {
                    // Flags are rewritten on every load so rooms deselected since the last load
                    // are cleared. Each load gives copies, so rooms are matched by id.
                    map.rooms.forEach { room -> room.isSelected = selectedRooms.any { it.roomId == room.roomId } }
                    // The event is published only when the map exists, so an unknown mapId sends
                    // nothing.
                    publishEvent(TargetedCleaningContract.TargetedCleaningEvent.LoadMapView(map))
                }
                // No action result follows, so a load never recomputes the button or the
                // indicator.
                Observable.empty()
            }

            TargetedCleaningAction.ObserveRobotStatusChanged -> {
                // Each status emission only triggers a mop indicator recompute. The emitted value
                // is dropped here, and shouldShowMopIndicator rereads currentStatus instead.
                robotStateDataSource.observeRobotStatus().map {
                    TargetedCleaningActionResult.RobotStatusChanged
                }
            }

            is TargetedCleaningAction.ShowTutorial -> {
                when (action) {
                    is TargetedCleaningAction.ShowTutorial.TriggeredAtLaunch -> {
                        val tutorialType = TutorialType.TARGETED_CLEANING
                        // The shown-once flag is set right after publishing. On later resumes this
                        // trigger stays silent, while the info button still shows the tutorial.
                        if (!tutorialAlreadyDisplayedDataSource.isAlreadyDisplayed(tutorialType)) {
                            publishEvent(TargetedCleaningContract.TargetedCleaningEvent.ShowTutorial)
                            tutorialAlreadyDisplayedDataSource.markAlreadyDisplayed(tutorialType)
                        }
                    }

                    is TargetedCleaningAction.ShowTutorial.InfoButtonClicked -> {
                        publishEvent(TargetedCleaningContract.TargetedCleaningEvent.ShowTutorial)
                    }
                }

                Observable.empty()
            }

            TargetedCleaningAction.LaunchCleaning -> {
                // Both doOnSubscribe steps run in order when the stream is subscribed: first the
                // button is disabled, then the dispatcher receives the subscription.
                targetActionClean.invoke(mapId, selectedRooms, false)
                    .toObservable<TargetedCleaningActionResult>()
                    .doOnSubscribe { publishPartialState(LaunchButtonState(cleaningTimeInSec = null, isReady = false)) } //Disable the button when the process starts
                    .doOnSubscribe { TargetedCleaningEventDispatcher(this, 0).invoke(it) } //Show the loading dialog
                    .doOnComplete {
                        // On success the screen is told to reset its polygon selection and finish;
                        // the button stays disabled.
                        publishEvent(TargetedCleaningContract.TargetedCleaningEvent.ResetPolygonSelectionAndFinish)
                    }
                    .doOnError {
                        // The error is handled here and then replaced by an empty stream, so this
                        // action's stream ends quietly instead of failing.
                        publishEvent(TargetedCleaningContract.TargetedCleaningEvent.ShowErrorDialog) //Display the error
                        // The same rule as onActionResult applies. For example, two rooms without
                        // statistics restore Ready with null text, and an empty selection restores
                        // NotReady.
                        publishPartialState(
                            LaunchButtonState(
                                cleaningTimeInSec = selectedRooms.takeIf { it.any { it.statisticsValue != null } }
                                    ?.let { getHumanReadableCleaningTime.formatCleaningTime(it) },
                                isReady = selectedRooms.isNotEmpty()
                            )
                        ) //Restore the button for the current selection
                    }
                    .onErrorResumeNext(Observable.empty<TargetedCleaningActionResult>())
            }

            is TargetedCleaningAction.SendAnalyticsBtiEvent -> { analyticsDelegate.sendButtonTouchInside(action.paramAction); Observable.empty() }

            is TargetedCleaningAction.SendAnalyticsCustomEvent -> { analyticsDelegate.sendEvent(action.customEvent); Observable.empty() }
        }
    }

    /**
     * The results carry no data, so every partial state built here comes from selectedRooms and
     * the robot's current status.
     */
    override fun onActionResult(actionResult: TargetedCleaningActionResult) {
        when (actionResult) {
            TargetedCleaningActionResult.RoomRegistered, TargetedCleaningActionResult.RoomUnregistered -> {
                // The formatter is only called when at least one selected room has a
                // statisticsValue. Otherwise the time text is null.
                val cleaningTime = selectedRooms.takeIf { it.any { it.statisticsValue != null } }
                    ?.let { getHumanReadableCleaningTime.formatCleaningTime(it) }

                // isReady follows emptiness alone: one selected room without statistics gives
                // Ready with null text, and no rooms give NotReady.
                publishPartialState(
                    LaunchButtonState(
                        cleaningTimeInSec = cleaningTime,
                        isReady = selectedRooms.isNotEmpty()
                    )
                )
                // Selecting or deselecting can add or remove a room where the mop is not allowed,
                // so the indicator is recomputed too.
                publishPartialState(TargetedCleaningPartialState.MopIndicatorState(shouldShowMopIndicator()))
            }

            TargetedCleaningActionResult.RobotStatusChanged -> {
                // A status change can only affect the mop condition, so the button is left alone.
                publishPartialState(TargetedCleaningPartialState.MopIndicatorState(shouldShowMopIndicator()))
            }
        }.ignoreUnit()
    }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<TargetedCleaningAction> {
        return when (lifecycleEvent) {
            // Status observation is requested only on Create, not on each resume.
            MviLifecycleEvent.Create -> listOf(TargetedCleaningAction.ObserveRobotStatusChanged)
            // Both actions run on every resume. The map is reloaded with fresh selection flags,
            // and the launch tutorial is asked for again but skipped once marked as displayed.
            MviLifecycleEvent.Resume -> listOf(TargetedCleaningAction.LoadMapView, TargetedCleaningAction.ShowTutorial.TriggeredAtLaunch)
            else -> listOf()
        }
    }

    override fun actionsForUserIntent(userIntent: TargetedCleaningUserIntent): List<TargetedCleaningAction> {
        return when (userIntent) {
            is TargetedCleaningUserIntent.RoomSelected -> listOf(TargetedCleaningAction.SelectRoom(userIntent.room))
            is TargetedCleaningUserIntent.RoomDeselected -> listOf(TargetedCleaningAction.DeselectRoom(userIntent.room))
            is TargetedCleaningUserIntent.ValidButtonClick -> {
                // LaunchCleaning is listed before the analytics event, whose payload is built now
                // from the selection at click time. The first field is the list's default text
                // form of the tracking events of CLEAN rooms, such as "[x, y]" for two rooms. The
                // second field counts CLEANING_ZONE rooms. The power falls back to DEFAULT when no
                // status is known.
                listOf(
                    TargetedCleaningAction.LaunchCleaning,
                    TargetedCleaningAction.SendAnalyticsCustomEvent(
                        ManualLaunchCleaningTaskEvent.Targeted(
                            "${
                                selectedRooms
                                    .filter { it.roomState == RoomState.CLEAN }
                                    .map { it.roomType.trackingEvent }
                            }",
                            selectedRooms.count { it.roomState == RoomState.CLEANING_ZONE },
                            (robotStateDataSource.currentStatus?.vacuumPower ?: LocalVacuumPower.DEFAULT).trackingEvent
                        )
                    )
                )
            }

            is TargetedCleaningUserIntent.TutorialButtonClick ->
                listOf(TargetedCleaningAction.ShowTutorial.InfoButtonClicked)
        }
    }

    /**
     * Returns true only when the robot reports a detected mop and at least one selected room has
     * NOT_ALLOWED mop permission. A null status gives false.
     */
    private fun shouldShowMopIndicator(): Boolean {
        return robotStateDataSource.currentStatus?.isMopDetected == true
                && selectedRooms.any { it.mopPermission == LocalMopPermission.NOT_ALLOWED }
    }

    /**
     * Consumed only by reduce: one partial state replaces the button state, the other replaces the
     * indicator flag.
     */
    @VisibleForTesting
    sealed class TargetedCleaningPartialState : MviPartialState {
        /**
         * cleaningTimeInSec holds the text from getHumanReadableCleaningTime, not a number. It may
         * be null even when isReady is true.
         */
        data class LaunchButtonState(
            val cleaningTimeInSec: String?,
            val isReady: Boolean
        ) : TargetedCleaningPartialState()

        data class MopIndicatorState(val isNoMopIndicatorVisible: Boolean) :
            TargetedCleaningPartialState()
    }

    @VisibleForTesting
    sealed class TargetedCleaningActionResult : MviActionResult {
        data object RoomRegistered : TargetedCleaningActionResult()
        data object RoomUnregistered : TargetedCleaningActionResult()
        data object RobotStatusChanged : TargetedCleaningActionResult()
    }

    /**
     * SelectRoom, DeselectRoom and ObserveRobotStatusChanged map to results. LoadMapView,
     * ShowTutorial and both analytics actions return Observable.empty() and act only through side
     * effects.
     */
    @VisibleForTesting
    sealed class TargetedCleaningAction : MviAction {
        data class SelectRoom(val room: Room) : TargetedCleaningAction()

        data class DeselectRoom(val room: Room) : TargetedCleaningAction()

        data object LoadMapView : TargetedCleaningAction()

        data object ObserveRobotStatusChanged : TargetedCleaningAction()

        /**
         * The two triggers follow different rules: TriggeredAtLaunch respects the shown-once flag,
         * while InfoButtonClicked ignores it.
         */
        sealed class ShowTutorial : TargetedCleaningAction() {
            data object InfoButtonClicked : ShowTutorial()
            data object TriggeredAtLaunch : ShowTutorial()
        }

        data class SendAnalyticsBtiEvent (
            val paramAction: String
        ) : TargetedCleaningAction()

        /**
         * Built in actionsForUserIntent when the valid button is clicked.
         */
        data class SendAnalyticsCustomEvent(val customEvent : ManualLaunchCleaningTaskEvent.Targeted) : TargetedCleaningAction()

        data object LaunchCleaning : TargetedCleaningAction()
    }
}
