/*
 * Drives a comfort settings screen with a child lock switch through an MVI pipeline. Lifecycle
 * events and user intents become actions, actions publish action results, results become partial
 * states, and reduce folds those into the screen state. On start it waits for the robot to be
 * ready and then streams the child lock flag; if that stream fails, the switch becomes
 * unavailable. Toggling sends an analytics event and writes the new value, and a failed write
 * shows a change error that hides itself after the custom toast visibility duration. The state
 * stays Loading until the first child lock result arrives, and errors that arrive before then are
 * dropped.
 */
package com.zensavo.dralalor.settings.comfort

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorPageLoadEvent
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.settings.carpet.CarpetSettingsCallback
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ChildLockState
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsErrorState
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsEvent
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsState
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsUserIntent
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID

/**
 * Child lock reads and writes run on the IO dispatcher from dispatcherProvider, while analytics
 * events are sent directly from handleAction.
 */
class ComfortSettingsViewModel(
    private val getCustomToastVisibilityDuration: GetCustomToastVisibilityDurationUseCase,
    private val observeIsChildLockEnabled: ObserveIsChildLockEnabledUseCase,
    private val setIsChildLockEnabled: SetIsChildLockEnabledUseCase,
    private val waitForRobotReady: WaitForRobotReadyUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsLifecycleObserverMviViewModel<
        ComfortSettingsUserIntent,
        ComfortSettingsViewModel.ComfortSettingsAction,
        ComfortSettingsViewModel.ComfortSettingsActionResult,
        ComfortSettingsViewModel.ComfortSettingsPartialState,
        ComfortSettingsState,
        ComfortSettingsEvent
        >(false) {

    // Only a child lock partial state moves the screen out of Loading; error partial states leave
    // Loading as it is.
    override fun initialState(): ComfortSettingsState {
        return ComfortSettingsState.Loading
    }

    // Pure fold of one partial state into the current state; child lock partial states replace
    // only childLockState and error partial states replace only errorState.
    override fun reduce(
        state: ComfortSettingsState,
        partialState: ComfortSettingsPartialState
    ): ComfortSettingsState {
        return when (partialState) {
            is ComfortSettingsPartialState.ChildLock.Unavailable -> {
                // Leaving Loading builds a Loaded with a placeholder lock state and the error
                // hidden, and the copy then sets the real lock state.
                when (state) {
                    is ComfortSettingsState.Loaded -> state
                    is ComfortSettingsState.Loading -> ComfortSettingsState.Loaded(
                        ChildLockState.Unavailable,
                        ComfortSettingsErrorState.Hidden
                    )
                }.copy(childLockState = ChildLockState.Unavailable)
            }
            is ComfortSettingsPartialState.ChildLock.Available -> {
                // Example: Loading plus Available(true) gives Loaded(Available(true), Hidden),
                // while an existing Loaded keeps its errorState and only swaps the lock state.
                when (state) {
                    is ComfortSettingsState.Loaded -> state
                    is ComfortSettingsState.Loading -> ComfortSettingsState.Loaded(
                        ChildLockState.Unavailable,
                        ComfortSettingsErrorState.Hidden
                    )
                }.copy(
                    childLockState = ChildLockState.Available(partialState.isChecked)
                )
            }
            is ComfortSettingsPartialState.Error.Hide -> {
                when (state) {
                    is ComfortSettingsState.Loaded -> {
                        state.copy(
                            errorState = when (val errorState = state.errorState) {
                                is ComfortSettingsErrorState.Hidden -> errorState
                                is ComfortSettingsErrorState.SettingChangeError -> {
                                    // Only the hide carrying the same uid clears the error, so if
                                    // error A is replaced by error B before A's timer ends,
                                    // Hide(A) leaves B on screen.
                                    if (errorState.uid == partialState.uid) {
                                        ComfortSettingsErrorState.Hidden
                                    } else {
                                        errorState
                                    }
                                }
                            }
                        )
                    }
                    is ComfortSettingsState.Loading -> state
                }
            }
            is ComfortSettingsPartialState.Error.SettingsChangeError -> {
                // A newer change error replaces any shown one, including its uid, so only its own
                // Hide clears it.
                when (state) {
                    is ComfortSettingsState.Loaded -> {
                        state.copy(
                            errorState = ComfortSettingsErrorState.SettingChangeError(
                                partialState.uid
                            )
                        )
                    }
                    is ComfortSettingsState.Loading -> state
                }
            }
        }
    }

    override fun actionsForLifecycleEvent(
        lifecycleEvent: MviLifecycleEvent
    ): List<ComfortSettingsAction> {
        return when (lifecycleEvent) {
            // Every Start launches a fresh observation and sends the page load event again.
            MviLifecycleEvent.Start -> {
                listOf(
                    ComfortSettingsAction.ObserveChildLockSettingsValues,
                    ComfortSettingsAction.SendCustomAnalyticsEvent(
                        DralalorPageLoadEvent.ComfortSettings
                    )
                )
            }
            else -> emptyList()
        }
    }

    override fun handleAction(action: ComfortSettingsAction) {
        when (action) {
            is ComfortSettingsAction.ObserveChildLockSettingsValues -> {
                // The job is registered through addStopJob, unlike the toggle job below.
                addStopJob(viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    runCatching {
                        // The Rx readiness signal must complete before the child lock flag is
                        // collected; if it fails, collection never starts and the failure branch
                        // runs.
                        waitForRobotReady().await()
                        observeIsChildLockEnabled().collect { isEnabled ->
                            Timber.d("ComfortSettings # ChildLock # isEnabled: $isEnabled")
                            publishActionResult(
                                ComfortSettingsActionResult.ChildLock(isEnabled)
                            )
                        }
                    }.onFailure {
                        Timber.e("ComfortSettings # ChildLock # An error occurred when observing child lock settings values # $it")
                        // A cancelled collection also ends in onFailure, and this check keeps it
                        // from marking the switch unavailable.
                        if (it !is CancellationException) {
                            publishActionResult(ComfortSettingsActionResult.ChildLock(null))
                        }
                    }
                })
            }
            is ComfortSettingsAction.ToggleChildLock -> {
                // This write runs in viewModelScope until it finishes, whatever lifecycle events
                // happen meanwhile.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    val result = runCatching {
                        // A successful write does not change the state here; the switch only shows
                        // the new value once the observed flow emits it.
                        setIsChildLockEnabled.setChildLockEnabled(action.isChecked)
                    }
                    result.onFailureExceptCancellation(CarpetSettingsCallback(5)::invoke)
                    // Only a failed change goes on to show the error; a cancellation is neither
                    // reported through the callback above nor shown.
                    if (result.isSuccess || result.exceptionOrNull() is CancellationException) return@launch
                    // The change could not be applied: show the error for a while
                    runCatching {
                        showSettingsChangeError()
                    }.onFailureExceptCancellation(CarpetSettingsCallback(6)::invoke)
                }
            }
            is ComfortSettingsAction.SendCustomAnalyticsEvent -> {
                analyticsDelegate.sendEvent(action.event)
            }
        }
    }

    override fun actionsForUserIntent(
        intent: ComfortSettingsUserIntent
    ): List<ComfortSettingsAction> {
        return when (intent) {
            is ComfortSettingsUserIntent.ChildLockCheckedChanged -> {
                // Actions are listed in this order, analytics event first and then the toggle.
                listOf(
                    ComfortSettingsAction.SendCustomAnalyticsEvent(
                        DralalorBtiEvent.ComfortSettings.ChildLock(
                            intent.isChecked
                        )
                    ),
                    ComfortSettingsAction.ToggleChildLock(intent.isChecked),
                )
            }
        }
    }

    // Turns each action result into the partial state that reduce consumes; only the child lock
    // result is reshaped, and both error results keep their uid.
    override fun onActionResult(result: ComfortSettingsActionResult) {
        when (result) {
            is ComfortSettingsActionResult.ChildLock -> {
                // A flag reported without a value leaves the child lock unavailable.
                publishPartialState(
                    result.isChecked?.let { ComfortSettingsPartialState.ChildLock.Available(it) }
                        ?: ComfortSettingsPartialState.ChildLock.Unavailable
                )
            }
            is ComfortSettingsActionResult.Error.Hide -> {
                publishPartialState(ComfortSettingsPartialState.Error.Hide(result.uid))
            }
            is ComfortSettingsActionResult.Error.ShowSettingsChangeError -> {
                publishPartialState(
                    ComfortSettingsPartialState.Error.SettingsChangeError(result.uid)
                )
            }
        }
    }

    // The random uid ties the show to its own hide, so overlapping errors from repeated failed
    // toggles do not clear each other early.
    private suspend fun showSettingsChangeError() {
        val errorUid = UUID.randomUUID().toString()
        publishActionResult(ComfortSettingsActionResult.Error.ShowSettingsChangeError(errorUid))
        // If this suspension is cancelled, the Hide below is never published and the error stays
        // until a later error and its matching hide.
        delay(getCustomToastVisibilityDuration.getVisibilityDuration())
        publishActionResult(ComfortSettingsActionResult.Error.Hide(errorUid))
    }

    // Work items produced from lifecycle events and user intents and carried out by handleAction.
    sealed class ComfortSettingsAction : MviAction {
        data object ObserveChildLockSettingsValues : ComfortSettingsAction()

        data class ToggleChildLock(
            val isChecked: Boolean
        ) : ComfortSettingsAction()

        data class SendCustomAnalyticsEvent(
            val event: DralalorAnalyticsEvent
        ) : ComfortSettingsAction()
    }

    // Outputs of actions, published with publishActionResult and mapped in onActionResult.
    sealed class ComfortSettingsActionResult : MviActionResult {
        /**
         * A null value means the child lock could not be observed.
         */
        data class ChildLock(val isChecked: Boolean?) : ComfortSettingsActionResult()

        sealed class Error : ComfortSettingsActionResult() {
            data class Hide(val uid: String) : Error()
            data class ShowSettingsChangeError(val uid: String) : Error()
        }
    }

    // Changes applied to the screen state by reduce.
    sealed class ComfortSettingsPartialState : MviPartialState {
        sealed class ChildLock : ComfortSettingsPartialState() {
            data class Available(val isChecked: Boolean) : ChildLock()
            data object Unavailable : ChildLock()
        }

        sealed class Error : ComfortSettingsPartialState() {
            data class Hide(val uid: String) : Error()
            data class SettingsChangeError(val uid: String) : Error()
        }
    }
}
