/*
 * Drives a bottom sheet with three station action cards (clean mop, dry mop, empty dust box) and a
 * confirmation dialog before each station command. actionsForUserIntent turns each user intent
 * into a list of actions, and handleAction runs each action: it launches coroutines for the status
 * observers and commands, builds dialog state at once, or sends analytics. Results come back
 * through onActionResult, which maps them to partial states, and reduce writes each partial state
 * into one field of the screen state. The three observers are requested on the Create lifecycle
 * event. A card click only opens a dialog, and a station command is queued only by a dialog's
 * Confirm intent.
 */
package com.zensavo.dralalor.home.station

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalEvent
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.ActionState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel.StationControlBottomSheetModalAction.SendCommand
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The robot state manager serves two purposes: handleAction reads a one-off status snapshot from
 * it for the dialogs, and observeRobotStatus reads its availability stream. The four command use
 * cases are internal rather than private, so other code in the same module can reach them.
 */
class StationControlBottomSheetModalViewModel(
    private val robotStateDataSource: RobotStateManager,
    internal val sendStartCleanMopStationCommand: SendStartCleanMopStationCommandUseCase,
    internal val sendStartDryingMopStationCommand: SendStartDryingMopStationCommandUseCase,
    internal val sendStopDryingMopStationCommand: SendStopDryingMopStationCommandUseCase,
    internal val sendStartEmptyDustBoxStationCommand: SendStartEmptyDustBoxStationCommandUseCase,
    private val getMopDryingDurationFromStation: GetMopDryingDurationFromStationUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsLifecycleObserverMviViewModel<StationControlBottomSheetModalUserIntent, StationControlBottomSheetModalViewModel.StationControlBottomSheetModalAction, StationControlBottomSheetModalViewModel.StationControlBottomSheetModalActionResult, StationControlBottomSheetModalViewModel.StationControlBottomSheetModalPartialState, StationControlBottomSheetModalState, StationControlBottomSheetModalEvent>(false) {

    /**
     * Every card starts disabled with a START button and no dialog is shown. The cards stay that
     * way until a status emission produces a partial state for them.
     */
    override fun initialState(): StationControlBottomSheetModalState =
        StationControlBottomSheetModalState(
            cleanMopActionState = ActionState(buttonState = ActionState.ButtonState.START, enabled = false),
            dryMopActionState = ActionState(buttonState = ActionState.ButtonState.START, enabled = false),
            emptyDustBoxActionState = ActionState(buttonState = ActionState.ButtonState.START, enabled = false),
            dialogState = DialogState.None,
        )

    /**
     * Only Create yields actions, so each observer is requested once per Create event. Every other
     * lifecycle event maps to an empty list.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<StationControlBottomSheetModalAction> =
        when (lifecycleEvent) {
            // Each of these observe actions makes handleAction launch a separate coroutine in
            // viewModelScope. Those coroutines stop when the view model's scope is cancelled.
            MviLifecycleEvent.Create -> listOf(
                StationControlBottomSheetModalAction.ObserveCleanMopActionState,
                StationControlBottomSheetModalAction.ObserveDryMopActionState,
                StationControlBottomSheetModalAction.ObserveEmptyDustBoxActionState
            )

            else -> emptyList()
        }

    /**
     * The when below is an expression with no else branch, so it must cover every intent subtype.
     * A new intent will not compile until it gets a branch here.
     */
    override fun actionsForUserIntent(userIntent: StationControlBottomSheetModalUserIntent): List<StationControlBottomSheetModalAction> {
        // One Dismiss object is reused in every branch. Each Confirm list puts SendCommand before
        // Dismiss, and each Cancel list holds Dismiss and analytics with no command, so cancelling
        // never sends a station command.
        val dialogDismissedAction = StationControlBottomSheetModalAction.Dialog.Dismiss
        return when (userIntent) {
            is StationControlBottomSheetModalUserIntent.ActionCardClicked.StartCleanMop -> listOf(
                StationControlBottomSheetModalAction.Dialog.Show.StartCleanMop,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.StartCleanMop),
            )

            is StationControlBottomSheetModalUserIntent.ActionCardClicked.StartDryMop -> listOf(
                StationControlBottomSheetModalAction.Dialog.Show.StartDryMop,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.StartDryMop),
            )

            is StationControlBottomSheetModalUserIntent.ActionCardClicked.StopDryMop -> listOf(
                StationControlBottomSheetModalAction.Dialog.Show.StopDryMop,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.StopDryMop),
            )

            is StationControlBottomSheetModalUserIntent.ActionCardClicked.StartEmptyDustBox -> listOf(
                StationControlBottomSheetModalAction.Dialog.Show.StartEmptyDustBox,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.StartEmptyDustBox),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.StartCleanMop.Confirm -> listOf(
                StationControlBottomSheetModalAction.SendCommand.StartCleanMop,
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StartCleanMop.Confirm),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.StartCleanMop.Cancel -> listOf(
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StartCleanMop.Cancel),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.DryMop.Start.Confirm -> listOf(
                StationControlBottomSheetModalAction.SendCommand.StartDryMop,
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StartDryMop.Confirm),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.DryMop.Start.Cancel -> listOf(
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StartDryMop.Cancel),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.DryMop.Stop.Confirm -> listOf(
                StationControlBottomSheetModalAction.SendCommand.StopDryMop,
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StopDryMop.Confirm),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.DryMop.Stop.Cancel -> listOf(
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StopDryMop.Cancel),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.StartEmptyDustBox.Confirm -> listOf(
                StationControlBottomSheetModalAction.SendCommand.StartEmptyDustBox,
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StartEmptyDustBox.Confirm),
            )

            is StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked.StartEmptyDustBox.Cancel -> listOf(
                dialogDismissedAction,
                StationControlBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.StationControl.ConfirmationDialog.StartEmptyDustBox.Cancel),
            )

            is StationControlBottomSheetModalUserIntent.DialogDismissed -> listOf(
                dialogDismissedAction
            )
        }
    }

    /**
     * The IO dispatcher is read once per action and used only by the branches that launch a
     * coroutine. The Dialog and analytics branches run on the calling thread.
     */
    override fun handleAction(action: StationControlBottomSheetModalAction) {
        val ioDispatcher = dispatcherProvider.ioDispatcher
        when (action) {
            // Launches CleanMopActionLambda, built with this view model, as the coroutine body on
            // the IO dispatcher. The next two branches do the same for the dry-mop and dust-box
            // observers.
            StationControlBottomSheetModalAction.ObserveCleanMopActionState -> viewModelScope.launch(ioDispatcher, block = CleanMopActionLambda(this))

            StationControlBottomSheetModalAction.ObserveDryMopActionState -> viewModelScope.launch(ioDispatcher, block = DryMopActionLambda(this))

            StationControlBottomSheetModalAction.ObserveEmptyDustBoxActionState -> viewModelScope.launch(ioDispatcher, block = EmptyDustBoxActionLambda(this))

            is StationControlBottomSheetModalAction.SendCommand -> {
                // All four SendCommand subtypes share this single branch. The concrete action is
                // handed to StationCommandLambda along with this view model.
                viewModelScope.launch(ioDispatcher, block = StationCommandLambda(action, this))
            }

            is StationControlBottomSheetModalAction.Dialog -> {
                // The status is read once, as a snapshot shared by both branches that need it. It
                // may be null, and the null case is handled below.
                val robotStatus = robotStateDataSource.currentStatus
                val dialogState = when (action) {
                    // Dismiss clears the dialog by publishing DialogState.None rather than by
                    // skipping the publish. This way reduce overwrites any dialog that is
                    // currently shown.
                    StationControlBottomSheetModalAction.Dialog.Dismiss -> DialogState.None
                    // A null status makes isRobotCleaning false, so with no known status the
                    // dialog is built as if the robot were idle.
                    StationControlBottomSheetModalAction.Dialog.Show.StartCleanMop -> DialogState.StartCleanMop(
                        isRobotCleaning = robotStatus?.isInCleaningSession() ?: false,
                    )

                    // The use case is invoked for its value, which can be null. A null value
                    // becomes 0, so a station that reports no drying duration produces a Start
                    // dialog with durationInHours = 0.
                    StationControlBottomSheetModalAction.Dialog.Show.StartDryMop -> DialogState.DryMop.Start(
                        durationInHours = getMopDryingDurationFromStation() ?: 0,
                    )

                    // The stop dialog carries no data, so it needs neither the status snapshot nor
                    // the duration.
                    StationControlBottomSheetModalAction.Dialog.Show.StopDryMop -> DialogState.DryMop.Stop

                    StationControlBottomSheetModalAction.Dialog.Show.StartEmptyDustBox -> DialogState.StartEmptyDustBox(
                        isRobotCleaning = robotStatus?.isInCleaningSession() ?: false,
                    )
                }
                // The dialog state reaches the screen in two hops: onActionResult wraps it in a
                // DialogState partial state, and reduce replaces only the dialogState field.
                publishActionResult(
                    StationControlBottomSheetModalActionResult.DialogStateChanged(
                        dialogState = dialogState,
                    )
                )
            }

            is StationControlBottomSheetModalAction.SendAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
        }
    }

    // Robot status stream shared by the three station action observers
    internal fun observeRobotStatus(): Flow<LocalRobotStatus> =
        robotStateDataSource.robotStatusAvailabilityUpdates().asFlow().filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
            .map { onlineStatus -> onlineStatus.robotStatus }

    /**
     * Unused: the observe actions launch CleanMopActionLambda, DryMopActionLambda and EmptyDustBoxActionLambda,
     * the fuller observers (mop detection, docking, station mode); these copies stay.
     * Enabled follows robotStatus.isConnected(), not merely being Online, so an Online but
     * unconnected robot still greys out the card. Only Online emissions reach this map, so going
     * offline leaves the last published state in place.
     */
    private suspend fun observeCleanMopActionState() {
        observeRobotStatus()
            .map { robotStatus ->
                StationControlBottomSheetModalActionResult.CleanMopActionStateChanged(
                    isEnabled = robotStatus.isConnected(),
                    isMopCleaning = robotStatus.isMopCleaning(),
                )
            }.collect { actionResult -> publishActionResult(actionResult) }
    }

    /**
     * Built the same way as the clean-mop observer: every Available emission becomes a
     * DryMopActionStateChanged result. Its enabled flag comes from isConnected and its drying flag
     * from isMopDrying.
     */
    private suspend fun observeDryMopActionState() {
        observeRobotStatus()
            .map { robotStatus ->
                StationControlBottomSheetModalActionResult.DryMopActionStateChanged(
                    isEnabled = robotStatus.isConnected(),
                    isMopDrying = robotStatus.isMopDrying(),
                )
            }.collect { actionResult -> publishActionResult(actionResult) }
    }

    /**
     * Every Available emission becomes an EmptyDustBoxActionStateChanged result, combining
     * isConnected with isDustBoxEmptying. Emissions that are not Available never reach the map
     * step.
     */
    private suspend fun observeEmptyDustBoxActionState() {
        observeRobotStatus()
            .map { robotStatus ->
                StationControlBottomSheetModalActionResult.EmptyDustBoxActionStateChanged(
                    isEnabled = robotStatus.isConnected(),
                    isDustBoxEmptying = robotStatus.isDustBoxEmptying(),
                )
            }.collect { actionResult -> publishActionResult(actionResult) }
    }

    /**
     * Turns the boolean results into button states and publishes one partial state per result. The
     * enabled flag is passed through unchanged.
     */
    override fun onActionResult(actionResult: StationControlBottomSheetModalActionResult) {
        when (actionResult) {
            is StationControlBottomSheetModalActionResult.CleanMopActionStateChanged -> publishPartialState(
                StationControlBottomSheetModalPartialState.CleanMopActionState(
                    isEnabled = actionResult.isEnabled,
                    buttonState = when {
                        // A cleaning mop shows IN_PROGRESS, not STOP. For example, isMopCleaning =
                        // true with isEnabled = false gives CleanMopActionState(false,
                        // IN_PROGRESS).
                        actionResult.isMopCleaning -> ActionState.ButtonState.IN_PROGRESS
                        else -> ActionState.ButtonState.START
                    },
                )
            )

            is StationControlBottomSheetModalActionResult.DryMopActionStateChanged -> publishPartialState(
                StationControlBottomSheetModalPartialState.DryMopActionState(
                    isEnabled = actionResult.isEnabled,
                    buttonState = when {
                        // Drying is the only card that switches to STOP, which matches the
                        // StopDryMop card-click and dialog intents. For example, isMopDrying =
                        // true gives DryMopActionState(isEnabled, STOP).
                        actionResult.isMopDrying -> ActionState.ButtonState.STOP
                        else -> ActionState.ButtonState.START
                    },
                )
            )

            is StationControlBottomSheetModalActionResult.EmptyDustBoxActionStateChanged -> publishPartialState(
                StationControlBottomSheetModalPartialState.EmptyDustBoxActionState(
                    isEnabled = actionResult.isEnabled,
                    buttonState = when {
                        // Like clean mop, an emptying dust box shows IN_PROGRESS. Otherwise the
                        // button falls back to START.
                        actionResult.isDustBoxEmptying -> ActionState.ButtonState.IN_PROGRESS
                        else -> ActionState.ButtonState.START
                    },
                )
            )

            is StationControlBottomSheetModalActionResult.DialogStateChanged -> publishPartialState(
                StationControlBottomSheetModalPartialState.DialogState(
                    dialogState = actionResult.dialogState,
                )
            )
        }
    }

    /**
     * Each branch copies the current state and replaces exactly one field, so an update to one
     * card never resets another card or the dialog. For example, a DryMopActionState(true, STOP)
     * leaves cleanMopActionState and dialogState as they were.
     */
    override fun reduce(
        currentState: StationControlBottomSheetModalState,
        partialState: StationControlBottomSheetModalPartialState,
    ): StationControlBottomSheetModalState =
        when (partialState) {
            is StationControlBottomSheetModalPartialState.CleanMopActionState -> currentState.copy(
                cleanMopActionState = ActionState(
                    enabled = partialState.isEnabled,
                    buttonState = partialState.buttonState,
                )
            )

            is StationControlBottomSheetModalPartialState.DryMopActionState -> currentState.copy(
                dryMopActionState = ActionState(
                    enabled = partialState.isEnabled,
                    buttonState = partialState.buttonState,
                )
            )

            is StationControlBottomSheetModalPartialState.EmptyDustBoxActionState -> currentState.copy(
                emptyDustBoxActionState = ActionState(
                    enabled = partialState.isEnabled,
                    buttonState = partialState.buttonState,
                )
            )

            is StationControlBottomSheetModalPartialState.DialogState -> currentState.copy(
                dialogState = partialState.dialogState,
            )
        }

    /**
     * Actions are the internal commands produced by actionsForUserIntent and
     * actionsForLifecycleEvent and then run by handleAction.
     */
    sealed class StationControlBottomSheetModalAction : MviAction {
        /**
         * The three observe actions are objects with no payload. Each one only selects which
         * status observer to launch.
         */
        data object ObserveCleanMopActionState : StationControlBottomSheetModalAction()
        data object ObserveDryMopActionState : StationControlBottomSheetModalAction()
        data object ObserveEmptyDustBoxActionState : StationControlBottomSheetModalAction()

        /**
         * The event is passed straight to analyticsDelegate.sendEvent on the calling thread, with
         * no coroutine launched.
         */
        data class SendAnalyticsEvent(val event: DralalorAnalyticsEvent) :
            StationControlBottomSheetModalAction()

        /**
         * handleAction treats the whole Dialog hierarchy in one branch, which has a nested
         * exhaustive when. A new Show subtype therefore needs a matching DialogState mapping
         * there.
         */
        sealed class Dialog : StationControlBottomSheetModalAction() {
            sealed class Show : Dialog() {
                data object StartCleanMop : Show()
                data object StartDryMop : Show()
                data object StopDryMop : Show()
                data object StartEmptyDustBox : Show()
            }

            /**
             * Dismiss is the one Dialog action that clears the dialog. It comes from the Confirm,
             * Cancel and DialogDismissed intents.
             */
            data object Dismiss : Dialog()
        }

        /**
         * There is one object per station command, and all of them are handed to
         * StationCommandLambda without being unpacked here.
         */
        sealed class SendCommand : StationControlBottomSheetModalAction() {
            data object StartCleanMop : SendCommand()
            data object StartDryMop : SendCommand()
            data object StopDryMop : SendCommand()
            data object StartEmptyDustBox : SendCommand()
        }
    }

    /**
     * Results carry raw booleans from the status stream or a prepared dialog state. onActionResult
     * is the only place that turns them into partial states.
     */
    sealed class StationControlBottomSheetModalActionResult : MviActionResult {
        /**
         * isEnabled mirrors the robot's connection flag and isMopCleaning the cleaning flag, which
         * later becomes START or IN_PROGRESS.
         */
        data class CleanMopActionStateChanged(
            val isEnabled: Boolean,
            val isMopCleaning: Boolean,
        ) : StationControlBottomSheetModalActionResult()

        data class DryMopActionStateChanged(
            val isEnabled: Boolean,
            val isMopDrying: Boolean,
        ) : StationControlBottomSheetModalActionResult()

        data class EmptyDustBoxActionStateChanged(
            val isEnabled: Boolean,
            val isDustBoxEmptying: Boolean,
        ) : StationControlBottomSheetModalActionResult()

        /**
         * The dialog state is fully built in handleAction, so it passes through onActionResult
         * unchanged.
         */
        data class DialogStateChanged(
            val dialogState: DialogState,
        ) : StationControlBottomSheetModalActionResult()
    }

    /**
     * Partial states hold already-chosen button states. reduce copies them into ActionState
     * without applying any further logic.
     */
    sealed class StationControlBottomSheetModalPartialState : MviPartialState {
        data class CleanMopActionState(
            val isEnabled: Boolean,
            val buttonState: ActionState.ButtonState,
        ) : StationControlBottomSheetModalPartialState()

        data class DryMopActionState(
            val isEnabled: Boolean,
            val buttonState: ActionState.ButtonState,
        ) : StationControlBottomSheetModalPartialState()

        data class EmptyDustBoxActionState(
            val isEnabled: Boolean,
            val buttonState: ActionState.ButtonState,
        ) : StationControlBottomSheetModalPartialState()

        /**
         * This class shares its name with the contract's DialogState, so the field type is written
         * out in full to refer to the contract type rather than to this class.
         */
        data class DialogState(
            val dialogState: StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState
        ) : StationControlBottomSheetModalPartialState()
    }
}
