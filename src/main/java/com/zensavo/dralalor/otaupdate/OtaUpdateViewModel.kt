/*
 * Drives the over-the-air update screen as an MVI view model. User intents and lifecycle events
 * become actions, and handleAction runs them against the robot, the update-request store and
 * analytics. The results become partial states that reduce folds into the screen state, or one-off
 * events. While the screen is resumed, a stream combining the robot's update status with the
 * docking and battery requirements feeds the state, and pausing drops it. Starting an update and
 * storing or clearing the last request date sit in a separate disposable set, so they continue
 * across pauses and stop only when the view model is cleared.
 */
package com.zensavo.dralalor.otaupdate

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCase
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCase
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedDataSource
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * State changes come only from onActionResult, which is the sole caller of publishPartialState.
 * Every stream subscribed here is held by one of the two disposable sets below.
 */
class OtaUpdateViewModel(
    private val robotStateDataSource: RobotStateManager,
    private val getRobotName: GetRobotNameUseCase,
    private val otaUpdateRequestedDataSource: OtaUpdateRequestedDataSource,
    private val iotRxActionsDispatcher: IotRxActionsDispatcher,
    private val getAvailableOtaUpdatePriority: GetAvailableOtaUpdatePriorityUseCase,
    private val observeOtaUpdateStatus: ObserveOtaUpdateStatusUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val waitForRobotReady: WaitForRobotReadyUseCase,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<
    OtaUpdateContract.OtaUpdateUserIntent,
    OtaUpdateViewModel.OtaUpdateAction,
    OtaUpdateViewModel.OtaUpdateActionResult,
    OtaUpdateViewModel.OtaUpdatePartialState,
    OtaUpdateContract.OtaUpdateState,
    OtaUpdateContract.OtaUpdateEvent>(false) {

    /** Work that outlives the screen's pauses (the update start, the stored request dates). */
    private val disposables = CompositeDisposable()

    /** The update status observation, restarted on each Resume and dropped on each Pause. */
    private val lifecycleDisposables = CompositeDisposable()

    /**
     * Disposes the lifecycle observation and the longer-running work before the base cleanup, so
     * no subscription calls publishActionResult on a cleared view model.
     */
    override fun onCleared() {
        lifecycleDisposables.clear()
        disposables.clear()
        super.onCleared()
    }

    /**
     * Maps each click to an ordered list of actions. For ClickOnUpdate the stored request date is
     * cleared before the start is listed. The mandatory flag is the inverse of the screen's
     * skippable flag: a skippable screen (true) starts an optional update (isUpdateMandatory =
     * false).
     */
    override fun actionsForUserIntent(userIntent: OtaUpdateContract.OtaUpdateUserIntent): List<OtaUpdateAction> =
        when (userIntent) {
            is OtaUpdateContract.OtaUpdateUserIntent.ClickOnUpdate ->
                listOf(
                    OtaUpdateAction.ClearOtaUpdateLastRequestedDate,
                    OtaUpdateAction.StartUpdate(isUpdateMandatory = !userIntent.isUpdateSkippable)
                )
            // Stores the current time as the last request of an optional update, sends the
            // analytics event and then closes the screen. The close is listed last so the save and
            // analytics actions come before it.
            OtaUpdateContract.OtaUpdateUserIntent.ClickOnRetryLater ->
                listOf(
                    OtaUpdateAction.SaveOtaOptionalUpdateLastRequestedDate,
                    OtaUpdateAction.SendAnalyticsBtiEvent(DralalorBtiEvent.OtaUpdatePopup.RetryLaterButton.eventName),
                    OtaUpdateAction.ExitUpdate
                )
            // Behaves like retry later and differs only in the analytics event name.
            OtaUpdateContract.OtaUpdateUserIntent.ClickOnCancelUpdate ->
                listOf(
                    OtaUpdateAction.SaveOtaOptionalUpdateLastRequestedDate,
                    OtaUpdateAction.SendAnalyticsBtiEvent(DralalorBtiEvent.OtaUpdatePopup.RefuseButton.eventName),
                    OtaUpdateAction.ExitUpdate
                )
            // Closes the screen before sending the done event. No request date is saved or cleared
            // here.
            OtaUpdateContract.OtaUpdateUserIntent.ClickOnFinishUpdate ->
                listOf(
                    OtaUpdateAction.ExitUpdate,
                    OtaUpdateAction.SendAnalyticsBtiEvent(DralalorBtiEvent.OtaUpdatePopup.UpdatingDone.eventName)
                )
            // Goes back to the requirements list through a fresh lookup of the update priority
            // instead of starting the update again directly.
            OtaUpdateContract.OtaUpdateUserIntent.ClickOnRetryUpdate ->
                listOf(OtaUpdateAction.ReturnToRequirements)
            OtaUpdateContract.OtaUpdateUserIntent.ClickOnDockingStationHelpLink ->
                listOf(OtaUpdateAction.GoToHelpDockingStation)
        }

    /**
     * The screen starts Closed and leaves it only when an action result yields a partial state
     * that reduce maps to another state.
     */
    override fun initialState() = OtaUpdateContract.OtaUpdateState.Closed

    /**
     * Folds a partial state into the next screen state, often depending on the current one.
     * Requirements, UpdateInProgress and UpdateAvailable set isUpdateSkippable to the inverse of
     * isUpdateMandatory. The start button is enabled only when every requirement is valid: docked
     * with battery 25 against the level of 30 leaves it disabled. UpdateAvailable opens
     * requirements from Closed, Finished or Error, refreshes them in place when they are already
     * shown, and turns InProgress into Error with the progression reached so far.
     */
    override fun reduce(
        currentState: OtaUpdateContract.OtaUpdateState,
        partialState: OtaUpdatePartialState
    ): OtaUpdateContract.OtaUpdateState =
        when (partialState) {
            is OtaUpdatePartialState.Requirements ->
                OtaUpdateContract.OtaUpdateState.Requirements(
                    requirements = partialState.requirements,
                    isUpdateSkippable = !partialState.isUpdateMandatory,
                    isStartButtonEnabled = partialState.requirements.all { requirement -> requirement.isValid }
                )
            // When no update is offered any more after progress was shown, this is read as
            // completion, so InProgress becomes Finished. From every other state, including
            // Finished itself, the screen closes.
            OtaUpdatePartialState.UpdateStatus.NoUpdateAvailable ->
                when (currentState) {
                    is OtaUpdateContract.OtaUpdateState.Progression.InProgress ->
                        OtaUpdateContract.OtaUpdateState.Progression.Finished
                    is OtaUpdateContract.OtaUpdateState.Progression.Finished,
                    is OtaUpdateContract.OtaUpdateState.Progression.Error,
                    is OtaUpdateContract.OtaUpdateState.Requirements,
                    is OtaUpdateContract.OtaUpdateState.Closed -> OtaUpdateContract.OtaUpdateState.Closed
                }
            // An explicit finish shows Finished from Requirements or any Progression state, but it
            // never reopens a closed screen.
            OtaUpdatePartialState.UpdateStatus.UpdateFinished ->
                when (currentState) {
                    is OtaUpdateContract.OtaUpdateState.Closed -> currentState
                    is OtaUpdateContract.OtaUpdateState.Requirements,
                    is OtaUpdateContract.OtaUpdateState.Progression -> OtaUpdateContract.OtaUpdateState.Progression.Finished
                }
            is OtaUpdatePartialState.UpdateStatus.UpdateInProgress ->
                OtaUpdateContract.OtaUpdateState.Progression.InProgress(
                    isUpdateSkippable = !partialState.isUpdateMandatory,
                    updateProgression = partialState.progression
                )
            is OtaUpdatePartialState.UpdateStatus.UpdateAvailable ->
                when (currentState) {
                    is OtaUpdateContract.OtaUpdateState.Progression.Finished,
                    is OtaUpdateContract.OtaUpdateState.Progression.Error,
                    OtaUpdateContract.OtaUpdateState.Closed ->
                        OtaUpdateContract.OtaUpdateState.Requirements(
                            requirements = partialState.requirements,
                            isUpdateSkippable = !partialState.isUpdateMandatory,
                            isStartButtonEnabled = partialState.requirements.all { requirement -> requirement.isValid }
                        )
                    is OtaUpdateContract.OtaUpdateState.Progression.InProgress ->
                        OtaUpdateContract.OtaUpdateState.Progression.Error(
                            !partialState.isUpdateMandatory,
                            currentState.updateProgression
                        )
                    is OtaUpdateContract.OtaUpdateState.Requirements ->
                        currentState.copy(
                            requirements = partialState.requirements,
                            isUpdateSkippable = !partialState.isUpdateMandatory,
                            isStartButtonEnabled = partialState.requirements.all { requirement -> requirement.isValid }
                        )
                }
            is OtaUpdatePartialState.UpdateStatus.UpdateErrorWithUpdateAvailable ->
                when (currentState) {
                    is OtaUpdateContract.OtaUpdateState.Requirements,
                    is OtaUpdateContract.OtaUpdateState.Progression.Finished,
                    is OtaUpdateContract.OtaUpdateState.Closed ->
                        OtaUpdateContract.OtaUpdateState.Progression.Error(
                            !partialState.isUpdateMandatory,
                            0
                        )
                    is OtaUpdateContract.OtaUpdateState.Progression.InProgress ->
                        OtaUpdateContract.OtaUpdateState.Progression.Error(
                            !partialState.isUpdateMandatory,
                            currentState.updateProgression
                        )
                    is OtaUpdateContract.OtaUpdateState.Progression.Error ->
                        OtaUpdateContract.OtaUpdateState.Progression.Error(
                            !partialState.isUpdateMandatory,
                            currentState.updateProgression
                        )
                }
            is OtaUpdatePartialState.UpdateStatus.UpdateErrorWithoutAvailableUpdate ->
                OtaUpdateContract.OtaUpdateState.Closed
            // This case and UpdateErrorWithoutAvailableUpdate above always close, whatever the
            // current state. UpdateErrorWithUpdateAvailable instead shows Error: it keeps the
            // progression when coming from InProgress or Error and uses 0 otherwise.
            OtaUpdatePartialState.ClosedOtaUpdate ->
                OtaUpdateContract.OtaUpdateState.Closed
        }

    /**
     * Resume restarts the status observation each time, so returning to the screen re-reads the
     * robot's status instead of relying on the stored state.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<OtaUpdateAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume ->
                listOf(OtaUpdateAction.ObserveOtaUpdateCurrentState)
            // Returns no action but clears the lifecycle set as a side effect, which stops the
            // observation started on Resume. Work held in disposables keeps running.
            MviLifecycleEvent.Pause -> emptyList<OtaUpdateAction>().also { lifecycleDisposables.clear() }
            else -> emptyList()
        }

    /**
     * Translates each action result into a partial state for reduce. The one exception is the
     * failed priority lookup, which becomes a one-off toast event and leaves the state untouched.
     */
    override fun onActionResult(actionResult: OtaUpdateActionResult) {
        // UpdateStarting is shown as an in-progress update at 0. This makes the progress screen
        // appear as soon as the start request completes, before the robot reports any progress.
        when (actionResult) {
            is OtaUpdateActionResult.GoToRequirements ->
                publishPartialState(
                    OtaUpdatePartialState.Requirements(
                        isUpdateMandatory = actionResult.isUpdateMandatory,
                        requirements = actionResult.requirements
                    )
                )
            is OtaUpdateActionResult.UpdateStatus.UpdateStarting ->
                publishPartialState(
                    OtaUpdatePartialState.UpdateStatus.UpdateInProgress(
                        progression = 0,
                        isUpdateMandatory = actionResult.isUpdateMandatory
                    )
                )
            is OtaUpdateActionResult.UpdateStatus.UpdateInProgress ->
                publishPartialState(
                    OtaUpdatePartialState.UpdateStatus.UpdateInProgress(
                        progression = actionResult.progression,
                        isUpdateMandatory = actionResult.isUpdateMandatory
                    )
                )
            is OtaUpdateActionResult.UpdateStatus.UpdateErrorWithoutAvailableUpdate ->
                publishPartialState(
                    OtaUpdatePartialState.UpdateStatus.UpdateErrorWithoutAvailableUpdate(
                        isUpdateMandatory = actionResult.isUpdateMandatory
                    )
                )
            is OtaUpdateActionResult.UpdateStatus.UpdateErrorWithUpdateAvailable ->
                publishPartialState(
                    OtaUpdatePartialState.UpdateStatus.UpdateErrorWithUpdateAvailable(
                        isUpdateMandatory = actionResult.isUpdateMandatory,
                        requirements = actionResult.requirements
                    )
                )
            OtaUpdateActionResult.ErrorRetrievingUpdatePriority ->
                publishEvent(OtaUpdateContract.OtaUpdateEvent.DisplayToast())
            OtaUpdateActionResult.UpdateStatus.UpdateFinished ->
                publishPartialState(OtaUpdatePartialState.UpdateStatus.UpdateFinished)
            is OtaUpdateActionResult.UpdateStatus.UpdateAvailable ->
                publishPartialState(
                    OtaUpdatePartialState.UpdateStatus.UpdateAvailable(
                        actionResult.isUpdateMandatory,
                        actionResult.requirements
                    )
                )
            // Forwarded unchanged; reduce decides from the current state whether it means Finished
            // or Closed.
            OtaUpdateActionResult.UpdateStatus.NoUpdateAvailable ->
                publishPartialState(OtaUpdatePartialState.UpdateStatus.NoUpdateAvailable)
            OtaUpdateActionResult.CloseOtaUpdateScreen ->
                publishPartialState(OtaUpdatePartialState.ClosedOtaUpdate)
        }
    }

    /**
     * Runs each action. The asynchronous branches report back only through publishActionResult or
     * publishEvent and never change state directly.
     */
    override fun handleAction(action: OtaUpdateAction) {
        when (action) {
            is OtaUpdateAction.SendAnalyticsBtiEvent -> analyticsDelegate.sendButtonTouchInside(action.paramAction)
            // Waits for the robot to be ready, then pairs every update status with the latest
            // requirements. combineLatest emits only once both sources have emitted, so nothing
            // reaches the screen until an available robot status arrives. Any error is logged and
            // closes the screen. The subscription lives in lifecycleDisposables, so Pause stops
            // it.
            OtaUpdateAction.ObserveOtaUpdateCurrentState ->
                waitForRobotReady()
                    .andThen(
                        Observables.combineLatest(
                            observeOtaUpdateStatus(),
                            observeAvailableRobotStatus()
                        )
                    )
                    .flatMap { (otaUpdateStatus, requirements) ->
                        if (otaUpdateStatus is SharedOtaUpdatingStatus.Updating) {
                            // While the robot reports Updating, its progress and priority are
                            // forwarded as they are and no priority lookup is made.
                            Observable.just<OtaUpdateActionResult>(
                                OtaUpdateActionResult.UpdateStatus.UpdateInProgress(
                                    progression = otaUpdateStatus.progress,
                                    isUpdateMandatory = otaUpdateStatus.updatePriority == SharedOtaUpdatePriority.MANDATORY
                                )
                            )
                        } else {
                            // Otherwise the available priority is looked up for each combined
                            // emission. A priority yields UpdateAvailable with the current
                            // requirements, and an empty lookup yields NoUpdateAvailable, which
                            // reduce turns into Finished if progress was on screen. Because
                            // flatMap is used, lookups started by quick successive emissions can
                            // overlap and complete in any order.
                            getAvailableOtaUpdatePriority()
                                .map<OtaUpdateActionResult> { priority ->
                                    OtaUpdateActionResult.UpdateStatus.UpdateAvailable(
                                        isUpdateMandatory = priority == SharedOtaUpdatePriority.MANDATORY,
                                        requirements = requirements
                                    )
                                }
                                .defaultIfEmpty(OtaUpdateActionResult.UpdateStatus.NoUpdateAvailable)
                                .toObservable()
                        }
                    }
                    .subscribeBy(
                        onError = { error ->
                            Timber.e(error)
                            publishActionResult(OtaUpdateActionResult.CloseOtaUpdateScreen)
                        },
                        onNext = { result -> publishActionResult(result) }
                    )
                    .addTo(lifecycleDisposables)
            is OtaUpdateAction.StartUpdate -> {
                // Waits for readiness, sends the start request, emits UpdateStarting, then waits
                // up to five minutes for the first Updating status. Reaching that status completes
                // the stream with no further result, leaving progress reporting to the lifecycle
                // observation. A timeout or a status error is logged and replaced by
                // checkAvailableUpdate. Errors from readiness, the start request or that fallback
                // become UpdateErrorWithoutAvailableUpdate, which closes the screen. The
                // subscription lives in disposables, so a pause does not cancel it.
                waitForRobotReady()
                    .andThen(iotRxActionsDispatcher.startOtaUpdate())
                    .doOnComplete { Timber.d("Ota Update # Start update # Update requested") }
                    .andThen(
                        observeOtaUpdateStatus()
                            .ofType<SharedOtaUpdatingStatus.Updating>()
                            .timeout(5, TimeUnit.MINUTES)
                            .firstElement()
                            .ignoreElement()
                            .doOnError { error -> Timber.e(error) }
                            .toObservable<OtaUpdateActionResult>()
                            .onErrorResumeNext(checkAvailableUpdate())
                            .startWith(OtaUpdateActionResult.UpdateStatus.UpdateStarting(action.isUpdateMandatory))
                    )
                    .subscribeBy(
                        onError = { error ->
                            Timber.e(error)
                            publishActionResult(
                                OtaUpdateActionResult.UpdateStatus.UpdateErrorWithoutAvailableUpdate(action.isUpdateMandatory)
                            )
                        },
                        onNext = ::publishActionResult
                    )
                    .addTo(disposables)
            }
            // Closing goes through an action result, so it reaches reduce like any other result.
            OtaUpdateAction.ExitUpdate -> publishActionResult(OtaUpdateActionResult.CloseOtaUpdateScreen)
            // Clears the stored request date of the current appliance; failures of the store are
            // only logged. The elvis branch runs only when there is no current appliance, because
            // the let block returns the disposable. In that case the screen is closed.
            OtaUpdateAction.ClearOtaUpdateLastRequestedDate ->
                getCurrentIotAppliance()
                    ?.let { currentIotAppliance ->
                        otaUpdateRequestedDataSource.clearRequestedOtaUpdate(currentIotAppliance.applianceId)
                            .subscribeBy(
                                onError = { error -> Timber.e(error) },
                                onComplete = { Timber.d("Ota Update # Clear ota update last requested date # Done") }
                            )
                            .addTo(disposables)
                    }
                    ?: Timber.e("Ota Update # Clear ota update last requested date # No current Iot appliance found.").also {
                        publishActionResult(OtaUpdateActionResult.CloseOtaUpdateScreen)
                    }
            // Stores the current time as the appliance's last request date. Missing-appliance
            // handling and failure logging work as in the clear above.
            OtaUpdateAction.SaveOtaOptionalUpdateLastRequestedDate ->
                getCurrentIotAppliance()
                    ?.let { currentIotAppliance ->
                        otaUpdateRequestedDataSource.requestOtaUpdate(
                            iotApplianceId = currentIotAppliance.applianceId,
                            date = DateTime.now()
                        )
                            .subscribeBy(
                                onError = { error -> Timber.e(error) },
                                onComplete = { Timber.d("Ota Update # Save Ota optional update last requested date # Done") }
                            )
                            .addTo(disposables)
                    }
                    ?: Timber.e("Ota Update # Save Ota optional update last requested date # No current Iot appliance found").also {
                        publishActionResult(OtaUpdateActionResult.CloseOtaUpdateScreen)
                    }
            OtaUpdateAction.GoToHelpDockingStation -> publishEvent(OtaUpdateContract.OtaUpdateEvent.GoToHelpDockingStation)
            // Rebuilds the requirements from the available priority and the first available robot
            // status. An empty priority lookup completes with NoUpdateAvailable through toSingle,
            // and reduce turns that into Closed when coming from Error. Any error becomes the
            // toast result and leaves the state as it is. The single stays pending until an
            // available robot status arrives.
            OtaUpdateAction.ReturnToRequirements ->
                getAvailableOtaUpdatePriority()
                    .flatMap { priority ->
                        observeAvailableRobotStatus()
                            .firstElement()
                            .map<OtaUpdateActionResult> { requirements ->
                                OtaUpdateActionResult.GoToRequirements(
                                    isUpdateMandatory = priority == SharedOtaUpdatePriority.MANDATORY,
                                    requirements = requirements
                                )
                            }
                    }
                    .toSingle(OtaUpdateActionResult.UpdateStatus.NoUpdateAvailable)
                    .subscribeBy(
                        onError = { publishActionResult(OtaUpdateActionResult.ErrorRetrievingUpdatePriority) },
                        onSuccess = { result -> publishActionResult(result) }
                    )
                    .addTo(disposables)
        }
    }

    /**
     * Builds two requirement rows, docking first and battery second, from values supplied by the
     * caller; it does not compare the battery level itself. For example, battery 42 fills the
     * battery text's placeholders with the robot name, 30 and 42. Only the docking row carries a
     * help link.
     */
    internal fun getRequirements(
        batteryLevel: Int,
        isDocked: Boolean,
        isBatteryLevelReached: Boolean
    ): List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement> =
        listOf(
            OtaUpdateContract.OtaUpdateState.Requirements.Requirement(
                iconResId = R.drawable.ic_requirement_docking,
                text = TextResource.fromResourceId(
                    R.string.requirements_home_label_message,
                    listOf(getRobotName())
                ),
                helpLink = TextResource.fromResourceId(R.string.requirements_home_button_title, null),
                isValid = isDocked,
                type = OtaUpdateBottomSheetState.Requirements.RequirementType.DOCKING
            ),
            OtaUpdateContract.OtaUpdateState.Requirements.Requirement(
                iconResId = R.drawable.ic_requirement_battery_level,
                text = TextResource.fromResourceIdWithPlaceholders(
                    R.string.requirements_battery_level_minimum_reached_label_message,
                    mapOf(
                        "{robot_name}" to TextResource.fromString(getRobotName()),
                        "{battery_requirement_level}" to TextResource.fromString(BATTERY_REQUIREMENT_LEVEL.toString()),
                        "{battery_level}" to TextResource.fromString(batteryLevel.toString())
                    )
                ),
                helpLink = null,
                isValid = isBatteryLevelReached,
                type = OtaUpdateBottomSheetState.Requirements.RequirementType.BATTERY
            )
        )

    /**
     * Emits the update requirements each time an available robot status brings a change.
     */
    private fun observeAvailableRobotStatus(): Observable<List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>> =
        robotStateDataSource.robotStatusAvailabilityUpdates()
            .ofType(RobotStateManager.LocalRobotStatusAvailability.Available::class.java)
            .map(RobotStateManager.LocalRobotStatusAvailability.Available::robotStatus)
            .doOnSubscribe { Timber.d("Ota Update # Observe available robot status") }
            .map { robotStatus ->
                getRequirements(
                    batteryLevel = robotStatus.batteryLevel,
                    isDocked = robotStatus.chargingState.robotIsInItsDockingStation(),
                    isBatteryLevelReached = robotStatus.batteryLevel >= BATTERY_REQUIREMENT_LEVEL
                )
            }
            .distinctUntilChanged()

    /**
     * Emits the available update with its requirements, or NoUpdateAvailable when no update priority is found.
     */
    private fun checkAvailableUpdate(): Observable<OtaUpdateActionResult> =
        Observables.combineLatest<SharedOtaUpdatePriority, List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>, OtaUpdateActionResult>(
            getAvailableOtaUpdatePriority().toObservable(),
            observeAvailableRobotStatus()
        ) { priority, requirements ->
            OtaUpdateActionResult.UpdateStatus.UpdateAvailable(
                isUpdateMandatory = when (priority) {
                    // The when is exhaustive over the two priorities, so adding a priority value
                    // breaks compilation here instead of mapping it silently.
                    SharedOtaUpdatePriority.MANDATORY -> true
                    SharedOtaUpdatePriority.OPTIONAL -> false
                },
                requirements = requirements
            )
        }
            .firstElement()
            .defaultIfEmpty(OtaUpdateActionResult.UpdateStatus.NoUpdateAvailable)
            .doOnSuccess { result -> Timber.d("Ota Update # Check available update # $result") }
            .toObservable()

    /**
     * Partial states carry only what reduce needs to build the next screen state. UpdateStatus
     * groups those produced by status checks and by the update start.
     */
    sealed class OtaUpdatePartialState : MviPartialState {
        data object ClosedOtaUpdate : OtaUpdatePartialState()

        sealed class UpdateStatus : OtaUpdatePartialState() {
            data class UpdateInProgress(
                val progression: Int,
                val isUpdateMandatory: Boolean
            ) : UpdateStatus()

            data object NoUpdateAvailable : UpdateStatus()

            data class UpdateAvailable(
                val isUpdateMandatory: Boolean,
                val requirements: List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>
            ) : UpdateStatus()

            data class UpdateErrorWithUpdateAvailable(
                val isUpdateMandatory: Boolean,
                val requirements: List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>
            ) : UpdateStatus()

            data class UpdateErrorWithoutAvailableUpdate(
                val isUpdateMandatory: Boolean
            ) : UpdateStatus()

            data object UpdateFinished : UpdateStatus()
        }

        // Published only for ReturnToRequirements. Unlike UpdateAvailable, it always replaces the
        // current state with a fresh requirements screen.
        data class Requirements(
            val isUpdateMandatory: Boolean,
            val requirements: List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>
        ) : OtaUpdatePartialState()
    }

    /**
     * Work items for handleAction; those produced for one intent come in the order
     * actionsForUserIntent lists them.
     */
    sealed class OtaUpdateAction : MviAction {
        data object ObserveOtaUpdateCurrentState : OtaUpdateAction()
        /**
         * isUpdateMandatory is carried into UpdateStarting and into the error result, so the
         * screen keeps its skippable flag before the robot reports any priority.
         */
        data class StartUpdate(val isUpdateMandatory: Boolean) : OtaUpdateAction()
        data object ExitUpdate : OtaUpdateAction()
        data object SaveOtaOptionalUpdateLastRequestedDate : OtaUpdateAction()
        data object ClearOtaUpdateLastRequestedDate : OtaUpdateAction()
        data object GoToHelpDockingStation : OtaUpdateAction()
        /**
         * paramAction is the analytics event name sent as a button touch.
         */
        data class SendAnalyticsBtiEvent(val paramAction: String) : OtaUpdateAction()
        data object ReturnToRequirements : OtaUpdateAction()
    }

    /**
     * What the actions report back; onActionResult maps each one to a partial state or to an
     * event.
     */
    sealed class OtaUpdateActionResult : MviActionResult {
        sealed class UpdateStatus : OtaUpdateActionResult() {
            /**
             * Emitted right after the start request completes, before any status arrives from the
             * robot.
             */
            data class UpdateStarting(val isUpdateMandatory: Boolean) : UpdateStatus()
            data class UpdateInProgress(val progression: Int, val isUpdateMandatory: Boolean) : UpdateStatus()
            data class UpdateAvailable(
                val isUpdateMandatory: Boolean,
                val requirements: List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>
            ) : UpdateStatus()
            data object NoUpdateAvailable : UpdateStatus()
            data class UpdateErrorWithUpdateAvailable(
                val isUpdateMandatory: Boolean,
                val requirements: List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>
            ) : UpdateStatus()
            data class UpdateErrorWithoutAvailableUpdate(val isUpdateMandatory: Boolean) : UpdateStatus()
            data object UpdateFinished : UpdateStatus()
        }
        /**
         * Becomes a toast event rather than a state.
         */
        data object ErrorRetrievingUpdatePriority : OtaUpdateActionResult()
        data class GoToRequirements(
            val isUpdateMandatory: Boolean,
            val requirements: List<OtaUpdateContract.OtaUpdateState.Requirements.Requirement>
        ) : OtaUpdateActionResult()
        data object CloseOtaUpdateScreen : OtaUpdateActionResult()
    }

    companion object {
        /**
         * Minimum battery level for the battery requirement, compared with >=, so 30 counts as
         * reached and 29 does not.
         */
        private const val BATTERY_REQUIREMENT_LEVEL = 30
    }
}
