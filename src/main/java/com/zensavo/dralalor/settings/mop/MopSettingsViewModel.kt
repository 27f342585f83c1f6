/*
 * Drives the mop settings screen through the MVI flow, turning user intents and lifecycle events
 * into actions, actions into action results, results into partial states, and partial states into
 * the screen state. On Start it reads wash-frequency and auto-drying settings from the robot in
 * that order, then starts a separate read of the mops-extension state once both succeed. Changes
 * from the user are shown at once and sent to the robot. A failed change reverts the value and
 * shows a toast that is matched by a random id. Each user change also sends an analytics event,
 * whether or not the robot accepts it.
 */
package com.zensavo.dralalor.settings.mop

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCase
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import com.zensavo.dralalor.extension.onFailureExceptCancellation

/**
 * Robot reads and writes go through Rx Singles on robotInfoRxActionsDispatcher, each awaited
 * inside coroutines on the IO dispatcher. The availability use cases decide, per current
 * appliance, which of the three sections get real data.
 */
class MopSettingsViewModel(
    internal val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val isAutoReturnMopWashAvailable: IsAutoReturnMopWashAvailableUseCase,
    internal val getCustomToastVisibilityDuration: GetCustomToastVisibilityDurationUseCase,
    private val isAutoMopDryingAvailable: IsAutoMopDryingAvailableUseCase,
    private val isMopsExtensionAvailable: IsMopsExtensionAvailableUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val waitForRobotReady: WaitForRobotReadyUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsLifecycleObserverMviViewModel<
        MopSettingsContract.MopSettingsUserIntent,
        MopSettingsViewModel.MopSettingsAction,
        MopSettingsViewModel.MopSettingsActionResult,
        MopSettingsViewModel.MopSettingsPartialState,
        MopSettingsContract.MopSettingsState,
        MopSettingsContract.MopSettingsEvent>(false) {

    /**
     * Holds only the private conversion that reduce uses whenever a whole section result arrives.
     */
    companion object {
        // While still loading, every section starts as unavailable until its own result arrives
        private fun MopSettingsContract.MopSettingsState.toLoadedState() = when (this) {
            is MopSettingsContract.MopSettingsState.Loading -> MopSettingsContract.MopSettingsState.Loaded(
                mopWashFrequencyState = MopSettingsContract.MopWashFrequencyState.Unavailable,
                autoMopDryingState = MopSettingsContract.AutoMopDryingState.Unavailable,
                mopsExtensionState = MopSettingsContract.MopsExtensionState.Unavailable,
                errorState = MopSettingsContract.MopSettingsErrorState.Hidden,
            )
            is MopSettingsContract.MopSettingsState.Loaded -> this
        }
    }

    /**
     * The screen starts as Loading built with its default arguments, and stays there until the
     * first section result is reduced through toLoadedState.
     */
    override fun initialState() = MopSettingsContract.MopSettingsState.Loading()

    /**
     * Only Start produces actions, so every Start refetches all settings and sends the page-load
     * event again; other lifecycle events do nothing here.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent) = when (lifecycleEvent) {
        MviLifecycleEvent.Start -> listOf(
            MopSettingsAction.FetchInitialData,
            MopSettingsAction.SendPageLoadEvent,
        )
        else -> emptyList()
    }

    /**
     * Work the view model performs, produced by actionsForUserIntent and actionsForLifecycleEvent
     * and executed one by one in handleAction.
     */
    sealed class MopSettingsAction : MviAction {
        /**
         * Emitted before a retry fetch so the screen drops back to Loading with no error shown.
         */
        data object ShowLoading : MopSettingsAction()

        /**
         * The Initial data of the user appliance, like value of the Mop Wash Frequency.
         */
        data object FetchInitialData : MopSettingsAction()

        /**
         * Analytics only; it does not touch the screen state.
         */
        data object SendPageLoadEvent : MopSettingsAction()

        /**
         * Carries the value shown before the pick, so a refused change can restore it.
         */
        data class ChangeMopWashFrequency(val currentMopWashFrequency: String?, val newMopWashFrequencyId: String) :
            MopSettingsAction()

        /**
         * The new switch position picked by the user.
         */
        data class ToggleAutoMopDrying(
            val isEnabled: Boolean,
        ) : MopSettingsAction()

        /**
         * As with wash frequency, the previous duration is kept for a revert.
         */
        data class ChangeAutoMopDryingDuration(
            val currentMopDryDuration: String?,
            val newMopDryingDurationId: String,
        ) : MopSettingsAction()

        /**
         * The id is mapped to an analytics event in handleAction; ids outside the three known ones
         * send nothing.
         */
        data class SendMopWashFrequencyAnalyticsEvent(
            val mopWashFrequencyId: String,
        ) : MopSettingsAction()

        data class SendAutoMopDryingToggleAnalyticsEvent(
            val isEnabled: Boolean,
        ) : MopSettingsAction()

        data class SendAutoMopDryingDurationAnalyticsEvent(
            val mopDryingDurationId: String,
        ) : MopSettingsAction()

        /**
         * The new extension switch position.
         */
        data class ToggleMopsExtension(val isEnabled: Boolean) : MopSettingsAction()

        data class SendMopExtensionAnalyticsEvent(
            val isEnabled: Boolean,
        ) : MopSettingsAction()
    }

    /**
     * Outcomes published by handleAction and the fetch and change helpers, then mapped one to one
     * onto partial states in onActionResult.
     */
    sealed class MopSettingsActionResult : MviActionResult {
        sealed class MopWashFrequency : MopSettingsActionResult() {
            data object Unavailable : MopWashFrequency()

            data class Available(
                val currentMopWashFrequency: LocalMopWashFrequency?,
                val availableMopWashFrequencies: List<LocalMopWashFrequency>,
            ) : MopWashFrequency()
        }

        /**
         * Nullable because a revert passes back the previous value, which may itself be null.
         */
        data class UpdateMopWashFrequencyValue(val mopWashFrequencyId: String?) : MopSettingsActionResult()

        sealed class AutoMopDrying : MopSettingsActionResult() {
            data object Unavailable : AutoMopDrying()

            data class Available(
                val isAutoMopDryingEnabled: Boolean,
                val currentMopDryingDuration: LocalMopDryingDuration?,
                val availableMopDryingDurations: List<LocalMopDryingDuration>,
            ) : AutoMopDrying()
        }

        data class UpdateAutoMopDryingEnabled(val isAutoMopDryingEnabled: Boolean) : MopSettingsActionResult()

        data class UpdateAutoMopDryingDurationValue(val mopDryingDurationId: String?) : MopSettingsActionResult()

        sealed class MopExtension : MopSettingsActionResult() {
            data object Unavailable : MopExtension()

            data class Available(val isMopExtensionEnabled: Boolean) : MopExtension()
        }

        /**
         * The uid ties a Hide to the exact error it belongs to, so an older toast timer cannot
         * hide a newer error.
         */
        sealed class Error : MopSettingsActionResult() {
            data class ShowSettingChangeError(val uid: String) : Error()
            data class Hide(val uid: String) : Error()
        }

        /**
         * With isErrorVisible true it tells the screen that loading failed, rather than that it is
         * still in progress.
         */
        data class ShowLoading(val isErrorVisible: Boolean = false) : MopSettingsActionResult()
    }

    /**
     * Inputs to reduce; each mirrors an action result of the same shape.
     */
    sealed class MopSettingsPartialState : MviPartialState {

        sealed class MopWashFrequency : MopSettingsPartialState() {
            data object Unavailable : MopWashFrequency()

            data class Available(
                val currentMopWashFrequency: LocalMopWashFrequency?,
                val availableMopWashFrequencies: List<LocalMopWashFrequency>,
            ) : MopWashFrequency()
        }

        /**
         * Replaces only the selected id inside an already available wash-frequency section.
         */
        data class MopWashFrequencyValue(val mopWashFrequencyId: String?) : MopSettingsPartialState()

        sealed class AutoMopDrying : MopSettingsPartialState() {
            data object Unavailable : AutoMopDrying()

            data class Available(
                val isAutoMopDryingEnabled: Boolean,
                val currentMopDryingDuration: LocalMopDryingDuration?,
                val availableMopDryingDurations: List<LocalMopDryingDuration>,
            ) : AutoMopDrying()
        }

        data class AutoMopDryingEnabled(val isAutoMopDryingEnabled: Boolean) : MopSettingsPartialState()

        data class AutoMopDryingDurationValue(val mopDryingDurationId: String?) : MopSettingsPartialState()

        sealed class MopExtension : MopSettingsPartialState() {
            data object Unavailable : MopExtension()

            data class Available(val isMopExtensionEnabled: Boolean) : MopExtension()
        }

        sealed class Error : MopSettingsPartialState() {
            data class SettingChangeError(val uid: String) : Error()
            data class Hidden(val uid: String) : Error()
        }

        /**
         * Reduced to a fresh Loading state, which drops every loaded section.
         */
        data class LoadingScreen(val isErrorVisible: Boolean = false) : MopSettingsPartialState()
    }

    /**
     * Each picker or toggle intent becomes a pair, the robot change followed by its analytics
     * event, so the event is sent even if the change later fails. RetryLoading puts ShowLoading
     * first, so the error flag is cleared before the new fetch starts.
     */
    override fun actionsForUserIntent(userIntent: MopSettingsContract.MopSettingsUserIntent) = when (userIntent) {
        is MopSettingsContract.MopSettingsUserIntent.MopWashFrequencyPicked -> listOf(
            MopSettingsAction.ChangeMopWashFrequency(
                userIntent.currentMopWashFrequency,
                userIntent.newMopWashFrequencyId,
            ),
            MopSettingsAction.SendMopWashFrequencyAnalyticsEvent(userIntent.newMopWashFrequencyId),
        )

        is MopSettingsContract.MopSettingsUserIntent.AutoMopDryingToggled -> listOf(
            MopSettingsAction.ToggleAutoMopDrying(userIntent.isEnabled),
            MopSettingsAction.SendAutoMopDryingToggleAnalyticsEvent(userIntent.isEnabled),
        )

        is MopSettingsContract.MopSettingsUserIntent.AutoMopDryingDurationPicked -> listOf(
            MopSettingsAction.ChangeAutoMopDryingDuration(
                userIntent.currentMopDryingDuration,
                userIntent.newMopDryingDurationId,
            ),
            MopSettingsAction.SendAutoMopDryingDurationAnalyticsEvent(userIntent.newMopDryingDurationId),
        )

        is MopSettingsContract.MopSettingsUserIntent.MopsExtensionToggled -> listOf(
            MopSettingsAction.ToggleMopsExtension(userIntent.isEnabled),
            MopSettingsAction.SendMopExtensionAnalyticsEvent(userIntent.isEnabled),
        )

        is MopSettingsContract.MopSettingsUserIntent.RetryLoading -> listOf(
            MopSettingsAction.ShowLoading,
            MopSettingsAction.FetchInitialData,
        )
    }

    /**
     * Robot work is launched on the IO dispatcher in viewModelScope; loading and analytics actions
     * run directly on the calling thread.
     */
    override fun handleAction(action: MopSettingsAction) {
        when (action) {
            is MopSettingsAction.FetchInitialData -> addStopJob(
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Only this job is handed to addStopJob; the change jobs below are launched
                    // without it.
                    fetchInitialData()
                },
            )
            is MopSettingsAction.ChangeMopWashFrequency -> viewModelScope
                .launch(dispatcherProvider.ioDispatcher) {
                    // The change is shown, then written, and on refusal reverted with a toast, all
                    // inside this coroutine.
                    changeMopWashFrequency(action)
                }

            is MopSettingsAction.ToggleAutoMopDrying -> viewModelScope
                .launch(dispatcherProvider.ioDispatcher) {
                    // Runs on the IO dispatcher in viewModelScope, like the other change actions.
                    toggleAutoMopDryingChange(action)
                }
            is MopSettingsAction.ChangeAutoMopDryingDuration -> viewModelScope
                .launch(dispatcherProvider.ioDispatcher) {
                    // Runs on the IO dispatcher in viewModelScope, like the other change actions.
                    changeAutoMopDryingDurationChange(action)
                }
            is MopSettingsAction.ToggleMopsExtension -> viewModelScope
                .launch(dispatcherProvider.ioDispatcher) {
                    // Runs on the IO dispatcher in viewModelScope, like the other change actions.
                    toggleMopsExtensionChange(action)
                }
            is MopSettingsAction.ShowLoading -> publishActionResult(MopSettingsActionResult.ShowLoading())

            is MopSettingsAction.SendPageLoadEvent -> analyticsDelegate.sendPageLoad(
                "mop",
                "mop_management",
            )
            is MopSettingsAction.SendMopWashFrequencyAnalyticsEvent -> {
                // The id is first turned into a local frequency and then into an event. For
                // example, "mop_wash_frequency_medium" gives Medium, which sends
                // WashMopFrequency.Medium.
                val localMopWashFrequency = when (action.mopWashFrequencyId) {
                    "mop_wash_frequency_short" -> LocalMopWashFrequency.Short(1)
                    "mop_wash_frequency_medium" -> LocalMopWashFrequency.Medium(2)
                    "mop_wash_frequency_long" -> LocalMopWashFrequency.Long(3)
                    else -> null
                }
                // An unknown id leaves this null, so no event is sent.
                localMopWashFrequency?.let {
                    // The when over the sealed frequency type must list every subtype, so a new
                    // frequency subtype will not compile until an event is chosen for it.
                    analyticsDelegate.sendEvent(
                        when (it) {
                            is LocalMopWashFrequency.Short -> DralalorBtiEvent.MopSettings.WashMopFrequency.Short
                            is LocalMopWashFrequency.Medium -> DralalorBtiEvent.MopSettings.WashMopFrequency.Medium
                            is LocalMopWashFrequency.Long -> DralalorBtiEvent.MopSettings.WashMopFrequency.Long
                        },
                    )
                }
            }
            is MopSettingsAction.SendAutoMopDryingToggleAnalyticsEvent -> {
                // Sends the new switch position whether or not the robot accepted it.
                analyticsDelegate.sendEvent(
                    DralalorBtiEvent.MopSettings.AutoMopDrying.ToggleAutoMopDrying(action.isEnabled),
                )
            }
            is MopSettingsAction.SendAutoMopDryingDurationAnalyticsEvent -> {
                // Same id-to-event mapping as wash frequency, using the drying-duration ids.
                val mopDryingDuration = when (action.mopDryingDurationId) {
                    "mop_drying_duration_short" -> LocalMopDryingDuration.Short(1)
                    "mop_drying_duration_medium" -> LocalMopDryingDuration.Medium(2)
                    "mop_drying_duration_long" -> LocalMopDryingDuration.Long(3)
                    else -> null
                }
                // Unknown duration ids send no event.
                mopDryingDuration?.let {
                    // Each duration subtype maps to its own Duration event.
                    analyticsDelegate.sendEvent(
                        when (it) {
                            is LocalMopDryingDuration.Short -> DralalorBtiEvent.MopSettings.AutoMopDrying.Duration.Short
                            is LocalMopDryingDuration.Medium -> DralalorBtiEvent.MopSettings.AutoMopDrying.Duration.Medium
                            is LocalMopDryingDuration.Long -> DralalorBtiEvent.MopSettings.AutoMopDrying.Duration.Long
                        },
                    )
                }
            }
            is MopSettingsAction.SendMopExtensionAnalyticsEvent -> {
                // Sends the new extension position whether or not the robot accepted it.
                analyticsDelegate.sendEvent(
                    DralalorBtiEvent.MopSettings.ToggleMopsExtension(action.isEnabled),
                )
            }
        }
    }

    /**
     * The two reads run in sequence inside one runCatching, so a failure in the wash-frequency
     * read skips the drying read entirely.
     */
    private suspend fun fetchInitialData() {
        // runCatching also catches CancellationException, so a cancelled fetch still ends up as a
        // failed result here.
        val result = runCatching {
            fetchAutoReturnMopWashPreferencesLogic()
            fetchAutoMopDryingPreferencesLogic()
        }
        // On a real failure the screen becomes Loading with the error shown, discarding any
        // section already published, for example a wash frequency that loaded before the drying
        // read threw.
        result.onFailureExceptCancellation {
            logError("Error fetching mop settings", it)
            publishActionResult(MopSettingsActionResult.ShowLoading(isErrorVisible = true))
        }
        // isFailure is true for cancellation too, so a cancelled fetch never starts the extension
        // read.
        if (result.isFailure) return
        // Started only after both other sections loaded; it runs in its own coroutine and is not
        // passed to addStopJob.
        initMopExtensionPreferencesObservation()
    }

    /**
     * Publishes Available with the current and the offered frequencies, or Unavailable when there
     * is no current appliance or the feature is off for it.
     */
    private suspend fun fetchAutoReturnMopWashPreferencesLogic() {
        // A null appliance makes the let yield null, which is not true, so the section becomes
        // Unavailable.
        if (getCurrentIotAppliance()?.let { isAutoReturnMopWashAvailable.isAutoReturnMopWashAvailable(it) } == true) {
            // The two Singles are awaited one after the other, and either can throw into
            // fetchInitialData's runCatching.
            publishActionResult(
                MopSettingsActionResult.MopWashFrequency.Available(
                    currentMopWashFrequency = robotInfoRxActionsDispatcher.getMopWashFrequencySingle().await(),
                    availableMopWashFrequencies = robotInfoRxActionsDispatcher.getAvailableMopWashFrequenciesSingle().await(),
                ),
            )
        } else {
            // Reduces the state to Loaded with wash frequency hidden; this is not an error.
            publishActionResult(MopSettingsActionResult.MopWashFrequency.Unavailable)
        }
    }

    /**
     * Three Singles are awaited in turn: enabled flag, current duration, and offered durations.
     * The offered durations are turned into a persistent list, while wash frequencies are passed
     * through unchanged.
     */
    private suspend fun fetchAutoMopDryingPreferencesLogic() {
        // Same null-appliance rule as wash frequency: no appliance means Unavailable.
        if (getCurrentIotAppliance()?.let { isAutoMopDryingAvailable.isAutoMopDryingAvailable(it) } == true) {
            publishActionResult(
                MopSettingsActionResult.AutoMopDrying.Available(
                    isAutoMopDryingEnabled = robotInfoRxActionsDispatcher.isAutoMopDryingEnabledSingle().await(),
                    currentMopDryingDuration = robotInfoRxActionsDispatcher.getAutoMopDryingDurationSingle().await(),
                    availableMopDryingDurations = robotInfoRxActionsDispatcher.getAvailableAutoMopDryingDurationsSingle().await().toPersistentList(),
                ),
            )
        } else {
            // Drying is hidden, but the screen still loads.
            publishActionResult(MopSettingsActionResult.AutoMopDrying.Unavailable)
        }
    }

    /**
     * Reads the extension state once per call; nothing here re-reads it later.
     */
    private fun initMopExtensionPreferencesObservation() {
        // Launched in viewModelScope on the IO dispatcher, apart from the fetch coroutine that
        // called it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // Availability check and read share one runCatching, so an exception in either lands
            // in the failure handler below.
            val result = runCatching {
                // With no appliance, or with the feature off, the section is published as
                // Unavailable.
                if (getCurrentIotAppliance()?.let { isMopsExtensionAvailable.isMopsExtensionAvailable(it) } == true) {
                    publishActionResult(
                        MopSettingsActionResult.MopExtension.Available(
                            robotInfoRxActionsDispatcher.getMopsExtensionStateSingle().await(),
                        ),
                    )
                } else {
                    publishActionResult(MopSettingsActionResult.MopExtension.Unavailable)
                }
            }
            // A failure here also switches the screen to Loading with the error shown, even though
            // the other sections had loaded.
            result.onFailureExceptCancellation {
                logError("Error fetching mops extension state", it)
                publishActionResult(MopSettingsActionResult.ShowLoading(isErrorVisible = true))
            }
        }
    }

    /**
     * The picked value is shown at once; a refused change shows the value before it again, with the
     * error toast for the toast's visibility duration; a cancelled change shows neither.
     */
    private suspend fun changeMopWashFrequency(action: MopSettingsAction.ChangeMopWashFrequency) {
        // Optimistic update: the picked id is shown before the robot answers.
        publishActionResult(MopSettingsActionResult.UpdateMopWashFrequencyValue(action.newMopWashFrequencyId))

        // Any exception from the write Single, cancellation included, becomes a failed result.
        val result = runCatching {
            robotInfoRxActionsDispatcher.setMopWashFrequencySingle(action.newMopWashFrequencyId).await()
        }
        // Logs every failure except cancellation.
        result.onFailureExceptCancellation { logError("Error changing mop wash frequency", it) }
        // The explicit type check keeps a cancelled coroutine from reverting the value or showing
        // the toast, so the optimistic value stays on screen.
        if (result.isFailure && result.exceptionOrNull() !is CancellationException) {
            publishActionResult(MopSettingsActionResult.UpdateMopWashFrequencyValue(action.currentMopWashFrequency))
            // A fresh random id per failure lets the later Hide clear only this toast.
            val errorMessageId = UUID.randomUUID().toString()
            publishActionResult(MopSettingsActionResult.Error.ShowSettingChangeError(errorMessageId))
            // Suspends this coroutine for the toast duration. If viewModelScope is cancelled
            // during the wait, the Hide below is never published.
            delay(getCustomToastVisibilityDuration.getVisibilityDuration())
            // The reducer hides the error only when this id still matches the one shown.
            publishActionResult(MopSettingsActionResult.Error.Hide(errorMessageId))
        }
    }

    /**
     * Timber takes the throwable first, so the stack trace is logged along with the message.
     */
    internal fun logError(message: String, throwable: Throwable) = Timber.e(throwable, message)

    /**
     * A direct one-to-one translation with no logic; every action-result subtype has a partial
     * state of the same shape.
     */
    override fun onActionResult(actionResult: MopSettingsActionResult) {
        when (actionResult) {
            is MopSettingsActionResult.MopWashFrequency.Unavailable ->
                publishPartialState(MopSettingsPartialState.MopWashFrequency.Unavailable)

            is MopSettingsActionResult.MopWashFrequency.Available -> publishPartialState(
                MopSettingsPartialState.MopWashFrequency.Available(
                    actionResult.currentMopWashFrequency,
                    actionResult.availableMopWashFrequencies,
                ),
            )

            is MopSettingsActionResult.UpdateMopWashFrequencyValue -> publishPartialState(
                MopSettingsPartialState.MopWashFrequencyValue(actionResult.mopWashFrequencyId),
            )

            is MopSettingsActionResult.AutoMopDrying.Unavailable ->
                publishPartialState(MopSettingsPartialState.AutoMopDrying.Unavailable)

            is MopSettingsActionResult.AutoMopDrying.Available -> publishPartialState(
                MopSettingsPartialState.AutoMopDrying.Available(
                    actionResult.isAutoMopDryingEnabled,
                    actionResult.currentMopDryingDuration,
                    actionResult.availableMopDryingDurations,
                ),
            )

            is MopSettingsActionResult.UpdateAutoMopDryingEnabled -> publishPartialState(
                MopSettingsPartialState.AutoMopDryingEnabled(actionResult.isAutoMopDryingEnabled),
            )

            is MopSettingsActionResult.UpdateAutoMopDryingDurationValue -> publishPartialState(
                MopSettingsPartialState.AutoMopDryingDurationValue(actionResult.mopDryingDurationId),
            )

            is MopSettingsActionResult.MopExtension.Unavailable ->
                publishPartialState(MopSettingsPartialState.MopExtension.Unavailable)

            is MopSettingsActionResult.MopExtension.Available -> publishPartialState(
                MopSettingsPartialState.MopExtension.Available(actionResult.isMopExtensionEnabled),
            )

            is MopSettingsActionResult.Error.Hide -> publishPartialState(
                MopSettingsPartialState.Error.Hidden(actionResult.uid),
            )

            is MopSettingsActionResult.Error.ShowSettingChangeError -> publishPartialState(
                MopSettingsPartialState.Error.SettingChangeError(actionResult.uid),
            )

            is MopSettingsActionResult.ShowLoading -> publishPartialState(
                MopSettingsPartialState.LoadingScreen(actionResult.isErrorVisible),
            )
        }
    }

    /**
     * Whole-section results always produce Loaded through toLoadedState, keeping the other
     * sections as they are. Single-value updates are ignored while Loading and change a section
     * only when it is Available. LoadingScreen always replaces everything.
     */
    override fun reduce(
        currentState: MopSettingsContract.MopSettingsState,
        partialState: MopSettingsPartialState,
    ) = when (partialState) {
        is MopSettingsPartialState.MopWashFrequency.Unavailable -> currentState.toLoadedState().copy(
            mopWashFrequencyState = MopSettingsContract.MopWashFrequencyState.Unavailable,
        )

        is MopSettingsPartialState.MopWashFrequency.Available ->
            currentState.toLoadedState().copy(
                mopWashFrequencyState = MopSettingsContract.MopWashFrequencyState.Available(
                    mopWashFrequencies = partialState.availableMopWashFrequencies,
                    currentMopWashFrequencyId = partialState.currentMopWashFrequency?.key,
                ),
            )

        is MopSettingsPartialState.MopWashFrequencyValue -> when (currentState) {
            is MopSettingsContract.MopSettingsState.Loading -> currentState
            is MopSettingsContract.MopSettingsState.Loaded -> currentState.copy(
                mopWashFrequencyState = currentState.mopWashFrequencyState.let { washWeekFrequencyState ->
                    when (washWeekFrequencyState) {
                        is MopSettingsContract.MopWashFrequencyState.Available -> {
                            // Only an Available section gets the new id; an Unavailable section
                            // stays as it is.
                            washWeekFrequencyState.copy(currentMopWashFrequencyId = partialState.mopWashFrequencyId)
                        }
                        else -> washWeekFrequencyState
                    }
                },
            )
        }

        is MopSettingsPartialState.AutoMopDrying.Unavailable -> currentState.toLoadedState().copy(
            autoMopDryingState = MopSettingsContract.AutoMopDryingState.Unavailable,
        )

        is MopSettingsPartialState.AutoMopDrying.Available -> currentState.toLoadedState().copy(
            autoMopDryingState = MopSettingsContract.AutoMopDryingState.Available(
                currentMopDryingDurationId = partialState.currentMopDryingDuration?.key,
                mopDryingDurations = partialState.availableMopDryingDurations,
                isEnabled = partialState.isAutoMopDryingEnabled,
            ),
        )

        is MopSettingsPartialState.AutoMopDryingEnabled -> when (currentState) {
            is MopSettingsContract.MopSettingsState.Loading -> currentState
            is MopSettingsContract.MopSettingsState.Loaded -> currentState.copy(
                autoMopDryingState = currentState.autoMopDryingState.let { autoDryingMopState ->
                    when (autoDryingMopState) {
                        is MopSettingsContract.AutoMopDryingState.Available -> {
                            // Only the enabled flag changes; the duration and the list of
                            // durations are kept.
                            autoDryingMopState.copy(isEnabled = partialState.isAutoMopDryingEnabled)
                        }
                        else -> currentState.autoMopDryingState
                    }
                },
            )
        }

        is MopSettingsPartialState.AutoMopDryingDurationValue -> when (currentState) {
            is MopSettingsContract.MopSettingsState.Loading -> currentState
            is MopSettingsContract.MopSettingsState.Loaded -> currentState.copy(
                autoMopDryingState = currentState.autoMopDryingState.let { autoDryingMopState ->
                    when (autoDryingMopState) {
                        is MopSettingsContract.AutoMopDryingState.Available -> {
                            // A null id, from reverting to an unknown previous duration, leaves no
                            // duration selected.
                            autoDryingMopState.copy(currentMopDryingDurationId = partialState.mopDryingDurationId)
                        }
                        else -> autoDryingMopState
                    }
                },
            )
        }

        is MopSettingsPartialState.MopExtension.Unavailable -> currentState.toLoadedState().copy(
            mopsExtensionState = MopSettingsContract.MopsExtensionState.Unavailable,
        )

        is MopSettingsPartialState.MopExtension.Available -> currentState.toLoadedState().copy(
            mopsExtensionState = MopSettingsContract.MopsExtensionState.Available(
                isEnabled = partialState.isMopExtensionEnabled,
            ),
        )

        is MopSettingsPartialState.Error.Hidden -> when (currentState) {
            is MopSettingsContract.MopSettingsState.Loading -> currentState
            is MopSettingsContract.MopSettingsState.Loaded -> currentState.copy(
                errorState = currentState.errorState.let { errorState ->
                    when (errorState) {
                        is MopSettingsContract.MopSettingsErrorState.SettingChangeError ->
                            if (errorState.uid == partialState.uid) {
                                // Ids match, so this is the Hide for the error now shown. For
                                // example, if failure A is followed by failure B, A's Hide arrives
                                // with A's id while B is shown, so B stays visible.
                                MopSettingsContract.MopSettingsErrorState.Hidden
                            } else {
                                // A stale Hide from an earlier failure leaves the newer error in
                                // place.
                                errorState
                            }
                        else -> errorState
                    }
                },
            )
        }
        is MopSettingsPartialState.Error.SettingChangeError -> when (currentState) {
            is MopSettingsContract.MopSettingsState.Loading -> currentState
            is MopSettingsContract.MopSettingsState.Loaded -> currentState.copy(
                errorState = MopSettingsContract.MopSettingsErrorState.SettingChangeError(
                    uid = partialState.uid,
                ),
            )
        }

        is MopSettingsPartialState.LoadingScreen -> MopSettingsContract.MopSettingsState.Loading(partialState.isErrorVisible)
    }
}
