/*
 * Lets the user pick one of four frequency options, loads the current value from the robot when
 * the screen is created and sends the user's new choice back to it. Data moves one way: a user
 * intent or lifecycle event becomes an action, the action runs an asynchronous robot call, the
 * call's outcome is published as an action result, each result becomes a partial state, and reduce
 * folds that into the screen state. The state holds the item list with its selection flags and the
 * snackbar status.
 */
package com.zensavo.dralalor.settings.autodust

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.ui.TextResource
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Holds no mutable fields of its own. All screen data lives in the state that the base class keeps
 * and passes to reduce.
 */
class AutoDustFrequencyViewModel(
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<
    AutoDustFrequencyContract.AutoDustFrequencyUserIntent,
    AutoDustFrequencyViewModel.AutoDustFrequencyAction,
    AutoDustFrequencyViewModel.AutoDustFrequencyActionResult,
    AutoDustFrequencyViewModel.AutoDustFrequencyPartialState,
    AutoDustFrequencyContract.AutoDustFrequencyState,
    AutoDustFrequencyContract.AutoDustFrequencyEvent>(false) {

    /**
     * Builds one item per enum entry, in declaration order, with every item unselected. The screen
     * therefore shows no selection until the fetch started on Create publishes a result.
     */
    override fun initialState(): AutoDustFrequencyContract.AutoDustFrequencyState {
        val items = AutoDustFrequencyContract.AutoDustFrequency.entries.map { type ->
            val title = when (type) {
                AutoDustFrequencyContract.AutoDustFrequency.LIGHT -> R.string.auto_dust_frequency_light_mode_title
                AutoDustFrequencyContract.AutoDustFrequency.BALANCED -> R.string.auto_dust_frequency_balanced_mode_title
                AutoDustFrequencyContract.AutoDustFrequency.HIGH -> R.string.auto_dust_frequency_high_mode_title
                AutoDustFrequencyContract.AutoDustFrequency.MAX -> R.string.auto_dust_frequency_max_mode_title
            }

            val description = when (type) {
                AutoDustFrequencyContract.AutoDustFrequency.LIGHT -> R.string.auto_dust_frequency_light_mode_description
                AutoDustFrequencyContract.AutoDustFrequency.BALANCED -> R.string.auto_dust_frequency_balanced_mode_description
                AutoDustFrequencyContract.AutoDustFrequency.HIGH -> R.string.auto_dust_frequency_high_mode_description
                AutoDustFrequencyContract.AutoDustFrequency.MAX -> R.string.auto_dust_frequency_max_mode_description
            }

            AutoDustFrequencyContract.AutoDustFrequencyState.AutoDustFrequencyItem(
                title = TextResource.fromResourceId(title, null),
                description = TextResource.fromResourceId(description, null),
                isSelected = false,
                type = type,
            )
        }

        return AutoDustFrequencyContract.AutoDustFrequencyState(
            items = items,
            snackBarState = AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState.None
        )
    }

    /**
     * Only Create starts a fetch. Other lifecycle events return no actions, so the value is not
     * reloaded when the screen returns to the foreground.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<AutoDustFrequencyAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Create -> listOf(AutoDustFrequencyAction.FetchAutoDustFrequency)
        else -> emptyList()
    }

    override fun handleAction(action: AutoDustFrequencyAction) {
        when (action) {
            is AutoDustFrequencyAction.FetchAutoDustFrequency -> {
                // Runs on the IO dispatcher, so publishActionResult is called from that context
                // rather than from the main thread.
                viewModelScope.launch(context = dispatcherProvider.ioDispatcher) {
                    runCatching {
                        // await suspends until the Rx Single emits. An error from the Single is
                        // rethrown here and caught by runCatching.
                        robotInfoRxActionsDispatcher.getAutoDustEmptyingFrequencySingle().await()
                    }
                        .onFailure { exception ->
                            Timber.e("AutoDustFrequency # Fail to fetch AutoDustFrequency, error: $exception")
                            // When the fetch fails, LIGHT is marked as selected and no snackbar is
                            // shown. The user sees a selection even though the robot's real value
                            // is unknown.
                            publishActionResult(
                                AutoDustFrequencyActionResult.SelectedAutoDustFrequency(AutoDustFrequencyContract.AutoDustFrequency.LIGHT)
                            )
                        }
                        .onSuccess { frequency ->
                            Timber.d("AutoDustFrequency # Fetch AutoDustFrequency success: $frequency")
                            // Converts the robot-side enum to the screen enum one to one. For
                            // example, LocalAutoDustEmptyingFrequency.HIGH becomes
                            // AutoDustFrequency.HIGH.
                            val type = when (frequency) {
                                LocalAutoDustEmptyingFrequency.LIGHT -> AutoDustFrequencyContract.AutoDustFrequency.LIGHT
                                LocalAutoDustEmptyingFrequency.BALANCED -> AutoDustFrequencyContract.AutoDustFrequency.BALANCED
                                LocalAutoDustEmptyingFrequency.HIGH -> AutoDustFrequencyContract.AutoDustFrequency.HIGH
                                LocalAutoDustEmptyingFrequency.MAX -> AutoDustFrequencyContract.AutoDustFrequency.MAX
                            }
                            publishActionResult(AutoDustFrequencyActionResult.SelectedAutoDustFrequency(type))
                        }
                }
            }

            is AutoDustFrequencyAction.SendAutoDustFrequency -> {
                viewModelScope.launch(context = dispatcherProvider.ioDispatcher) {
                    val type = action.type
                    // Converts the chosen option in the opposite direction before sending it,
                    // mirroring the mapping used in the fetch branch.
                    val frequency = when (type) {
                        AutoDustFrequencyContract.AutoDustFrequency.LIGHT -> LocalAutoDustEmptyingFrequency.LIGHT
                        AutoDustFrequencyContract.AutoDustFrequency.BALANCED -> LocalAutoDustEmptyingFrequency.BALANCED
                        AutoDustFrequencyContract.AutoDustFrequency.HIGH -> LocalAutoDustEmptyingFrequency.HIGH
                        AutoDustFrequencyContract.AutoDustFrequency.MAX -> LocalAutoDustEmptyingFrequency.MAX
                    }
                    runCatching {
                        // Because runCatching wraps this block, a reply that takes longer than
                        // 2000 ms ends up in onFailure exactly like an error returned by the
                        // robot.
                        withTimeout(timeMillis = 2000L) { // TimeoutCancellationException is thrown on timeout
                            robotInfoRxActionsDispatcher.setAutoDustEmptyingFrequencySingle(frequency).await()
                        }
                    }
                        .onFailure { throwable ->
                            Timber.e("AutoDustFrequency # Fail to send AutoDustFrequency $type, error: $throwable")
                            // On failure only the snackbar changes. The item that was selected
                            // before the tap stays selected, so the list keeps showing the last
                            // value the robot confirmed.
                            publishActionResult(AutoDustFrequencyActionResult.SnackBarStateChanged.Show.SendSettingError)
                        }
                        .onSuccess {
                            Timber.d("AutoDustFrequency # Send AutoDustFrequency $type success")
                            // Turns the option into a lowercase label for the analytics event. For
                            // example, BALANCED becomes "balanced".
                            val analyticsType = when (type) {
                                AutoDustFrequencyContract.AutoDustFrequency.LIGHT -> "light"
                                AutoDustFrequencyContract.AutoDustFrequency.BALANCED -> "balanced"
                                AutoDustFrequencyContract.AutoDustFrequency.HIGH -> "high"
                                AutoDustFrequencyContract.AutoDustFrequency.MAX -> "max"
                            }
                            analyticsDelegate.sendEvent(DralalorCustomEvent.AutoDustEmptyingFrequency(analyticsType))
                            // The selection moves to the tapped item only after the robot accepts
                            // the value. A tap shows no change until the call succeeds.
                            publishActionResult(AutoDustFrequencyActionResult.SelectedAutoDustFrequency(type))
                        }
                }
            }

            is AutoDustFrequencyAction.HideSnackBar -> publishActionResult(AutoDustFrequencyActionResult.SnackBarStateChanged.Hide)
        }
    }

    /**
     * Maps each action result to exactly one partial state and does no other work.
     */
    override fun onActionResult(actionResult: AutoDustFrequencyActionResult) {
        when (actionResult) {
            is AutoDustFrequencyActionResult.SelectedAutoDustFrequency -> {
                publishPartialState(AutoDustFrequencyPartialState.SelectedAutoDustFrequency(type = actionResult.type))
            }

            is AutoDustFrequencyActionResult.SnackBarStateChanged -> {
                // Show has a single subtype, so these two branches cover every
                // SnackBarStateChanged value.
                when (actionResult) {
                    AutoDustFrequencyActionResult.SnackBarStateChanged.Hide -> {
                        publishPartialState(
                            AutoDustFrequencyPartialState.SnackBarState(state = AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState.None)
                        )
                    }

                    // Sets the snackbar state to the send-failure variant, which stays in the
                    // state until a SnackBarShowed intent resets it.
                    AutoDustFrequencyActionResult.SnackBarStateChanged.Show.SendSettingError -> {
                        publishPartialState(
                            AutoDustFrequencyPartialState.SnackBarState(
                                state = AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState.SendSettingError
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Once the view reports that the snackbar was shown, the state is reset to None, so the same
     * error is not shown again on the next render.
     */
    override fun actionsForUserIntent(userIntent: AutoDustFrequencyContract.AutoDustFrequencyUserIntent): List<AutoDustFrequencyAction> = when (userIntent) {
        is AutoDustFrequencyContract.AutoDustFrequencyUserIntent.AutoDustFrequencySelected -> listOf(
            AutoDustFrequencyAction.SendAutoDustFrequency(type = userIntent.frequency)
        )

        is AutoDustFrequencyContract.AutoDustFrequencyUserIntent.SnackBarShowed -> listOf(AutoDustFrequencyAction.HideSnackBar)
    }

    /**
     * Returns a new state and leaves currentState unchanged. Each partial state touches only one
     * field: either the items or the snackbar.
     */
    override fun reduce(
        currentState: AutoDustFrequencyContract.AutoDustFrequencyState,
        partialState: AutoDustFrequencyPartialState
    ): AutoDustFrequencyContract.AutoDustFrequencyState = when (partialState) {
        is AutoDustFrequencyPartialState.SelectedAutoDustFrequency -> {
            // Sets isSelected to true only on the item whose type matches. Each type appears once,
            // so exactly one item ends up selected. For example, with MAX, the LIGHT, BALANCED and
            // HIGH items get false and MAX gets true.
            currentState.copy(
                items = currentState.items.map { item ->
                    item.copy(isSelected = item.type == partialState.type)
                }
            )
        }

        is AutoDustFrequencyPartialState.SnackBarState -> currentState.copy(snackBarState = partialState.state)
    }

    /**
     * Defines the work the view model can start: fetching the value, sending a value, or clearing
     * the snackbar.
     */
    sealed class AutoDustFrequencyAction : MviAction {
        data object FetchAutoDustFrequency : AutoDustFrequencyAction()

        data class SendAutoDustFrequency(
            val type: AutoDustFrequencyContract.AutoDustFrequency
        ) : AutoDustFrequencyAction()

        data object HideSnackBar : AutoDustFrequencyAction()
    }

    /**
     * Defines the state changes reduce can apply: replacing the selected type or replacing the
     * snackbar status.
     */
    sealed class AutoDustFrequencyPartialState : MviPartialState {
        data class SelectedAutoDustFrequency(
            val type: AutoDustFrequencyContract.AutoDustFrequency
        ) : AutoDustFrequencyPartialState()

        data class SnackBarState(
            val state: AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState
        ) : AutoDustFrequencyPartialState()
    }

    /**
     * Defines the outcomes that asynchronous work publishes. The fetch branch and the send branch
     * both publish SelectedAutoDustFrequency, so one reduce path handles both.
     */
    sealed class AutoDustFrequencyActionResult : MviActionResult {
        data class SelectedAutoDustFrequency(
            val type: AutoDustFrequencyContract.AutoDustFrequency
        ) : AutoDustFrequencyActionResult()

        sealed class SnackBarStateChanged : AutoDustFrequencyActionResult() {
            data object Hide : SnackBarStateChanged()

            /**
             * Groups the snackbar states that display something, separate from Hide. A new visible
             * snackbar needs its own branch in onActionResult.
             */
            sealed class Show : SnackBarStateChanged() {
                data object SendSettingError : Show()
            }
        }
    }
}
