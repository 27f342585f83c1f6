/*
 * Drives a carpet settings screen in an MVI loop: user intents and lifecycle events become
 * actions, actions publish results, results become partial states, and reduce folds them into the
 * screen state. On Start it waits for the robot to be ready, then streams its carpet settings,
 * which turn each setting into an Available or Unavailable partial state. Toggling a setting sends
 * an analytics event and then calls the matching setter. If the setter fails, an error keyed by a
 * random uid is shown and then hidden after the toast duration.
 */
package com.zensavo.dralalor.settings.carpet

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
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.AutoBoostState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.AvoidCarpetState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsErrorState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsEvent
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsUserIntent
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID

class CarpetSettingsViewModel(
  private val getCustomToastVisibilityDuration: GetCustomToastVisibilityDurationUseCase,
  private val waitForRobotReady: WaitForRobotReadyUseCase,
  private val setRobotAvoidingCarpets: SetRobotAvoidingCarpetsUseCase,
  private val setAutoBoostEnabled: SetAutoBoostEnabledUseCase,
  private val observeCarpetSettingsValues: ObserveCarpetSettingsValuesUseCase,
  private val dispatcherProvider: DispatcherProvider,
  private val analyticsDelegate: AnalyticsDelegate,
) :
  AbsLifecycleObserverMviViewModel<
    CarpetSettingsUserIntent,
    CarpetSettingsViewModel.CarpetSettingsAction,
    CarpetSettingsViewModel.CarpetSettingsActionResult,
    CarpetSettingsViewModel.CarpetSettingsPartialState,
    CarpetSettingsState,
    CarpetSettingsEvent,
    >(false) {

  /**
   * The screen stays Loading until the first avoid-carpets or auto-boost partial state arrives,
   * and error partial states are ignored while Loading.
   */
  override fun initialState(): CarpetSettingsState = CarpetSettingsState.Loading

  sealed class CarpetSettingsAction : MviAction {
    data object ObserveCarpetSettingsValues : CarpetSettingsAction()
    data class ToggleAvoidCarpets(val isChecked: Boolean) : CarpetSettingsAction()
    data class ToggleAutoBoost(val isChecked: Boolean) : CarpetSettingsAction()
    data class SendCustomAnalyticsEvent(val event: DralalorAnalyticsEvent) : CarpetSettingsAction()
  }

  sealed class CarpetSettingsActionResult : MviActionResult {
    /**
     * A null value means the robot did not report that setting, and onActionResult turns it into
     * the matching Unavailable partial state.
     */
    data class SettingsValues(
      val isRobotAvoidingCarpets: Boolean?,
      val isAutoBoostEnabled: Boolean?,
    ) : CarpetSettingsActionResult()

    sealed class Error : CarpetSettingsActionResult() {
      /**
       * The uid pairs a shown error with its later Hide, so each toast hides only itself.
       */
      data class ShowSettingsChangeError(val uid: String) : Error()
      data class Hide(val uid: String) : Error()
    }
  }

  sealed class CarpetSettingsPartialState : MviPartialState {
    sealed class AvoidCarpets : CarpetSettingsPartialState() {
      data object Unavailable : AvoidCarpets()
      data class Available(val isChecked: Boolean) : AvoidCarpets()
    }

    sealed class AutoBoost : CarpetSettingsPartialState() {
      data object Unavailable : AutoBoost()
      /**
       * isChecked is the setting's value, while isEnabled tells whether the control can be used,
       * which depends on the avoid-carpets value.
       */
      data class Available(
        val isChecked: Boolean,
        val isEnabled: Boolean,
      ) : AutoBoost()
    }

    sealed class Error : CarpetSettingsPartialState() {
      data class SettingsChangeError(val uid: String) : Error()
      data class Hide(val uid: String) : Error()
    }
  }

  /**
   * Every AvoidCarpets or AutoBoost partial state first promotes Loading to Loaded, then
   * overwrites only its own field. For example, from Loading, AutoBoost.Available(true, false)
   * gives Loaded with avoid Unavailable, auto boost Available(true, false) and error Hidden.
   */
  override fun reduce(
    currentState: CarpetSettingsState,
    partialState: CarpetSettingsPartialState,
  ) = when (partialState) {
    is CarpetSettingsPartialState.AvoidCarpets.Unavailable -> currentState.toLoadedState().copy(
      avoidCarpetState = AvoidCarpetState.Unavailable,
    )
    is CarpetSettingsPartialState.AvoidCarpets.Available -> currentState.toLoadedState().copy(
      avoidCarpetState = AvoidCarpetState.Available(isChecked = partialState.isChecked),
    )
    is CarpetSettingsPartialState.AutoBoost.Unavailable -> currentState.toLoadedState().copy(
      autoBoostState = AutoBoostState.Unavailable,
    )
    is CarpetSettingsPartialState.AutoBoost.Available -> currentState.toLoadedState().copy(
      autoBoostState = AutoBoostState.Available(
        isChecked = partialState.isChecked,
        isEnabled = partialState.isEnabled,
      ),
    )
    is CarpetSettingsPartialState.Error.Hide -> when (currentState) {
      is CarpetSettingsState.Loading -> currentState
      is CarpetSettingsState.Loaded -> {
        // The error is cleared only when the uid matches, so an older toast's timer cannot hide a
        // newer error. For example, if error A is shown and then replaced by B, A's Hide arrives
        // while B is current and leaves B visible.
        val errorState = when (currentState.errorState) {
          is CarpetSettingsErrorState.Hidden -> currentState.errorState
          is CarpetSettingsErrorState.SettingChangeError -> {
            if (currentState.errorState.uid == partialState.uid) {
              CarpetSettingsErrorState.Hidden
            } else {
              currentState.errorState
            }
          }
        }
        currentState.copy(errorState = errorState)
      }
    }
    is CarpetSettingsPartialState.Error.SettingsChangeError -> when (currentState) {
      is CarpetSettingsState.Loading -> currentState
      is CarpetSettingsState.Loaded -> {
        // A new error replaces whatever error is current, with no check of the previous uid.
        currentState.copy(
          errorState = CarpetSettingsErrorState.SettingChangeError(partialState.uid),
        )
      }
    }
  }

  /**
   * Defaults used when the first setting arrives: both settings Unavailable and no error, so the
   * field that has not been reported yet reads Unavailable.
   */
  private fun CarpetSettingsState.toLoadedState() = when (this) {
    is CarpetSettingsState.Loading -> CarpetSettingsState.Loaded(
      avoidCarpetState = AvoidCarpetState.Unavailable,
      autoBoostState = AutoBoostState.Unavailable,
      errorState = CarpetSettingsErrorState.Hidden,
    )
    is CarpetSettingsState.Loaded -> this
  }

  /**
   * Observing runs as a long-lived job handed to addStopJob, while each toggle launches its own
   * short coroutine on the IO dispatcher.
   */
  override fun handleAction(action: CarpetSettingsAction) {
    when (action) {
      is CarpetSettingsAction.ObserveCarpetSettingsValues ->
        addStopJob(
          viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // Any failure while waiting for readiness or collecting ends this observation and is
            // only logged, so the state keeps whatever it last showed.
            runCatching {
              // Settings are not subscribed to until the readiness call completes, so nothing is
              // published before that.
              waitForRobotReady().await()
              // Null emissions are dropped, so a screen with no values yet stays Loading rather
              // than showing both settings as Unavailable.
              observeCarpetSettingsValues()
                .filterNotNull()
                .collect { settings ->
                  publishActionResult(
                    CarpetSettingsActionResult.SettingsValues(
                      isRobotAvoidingCarpets = settings.isAvoidingCarpets,
                      isAutoBoostEnabled = settings.isAutoBoostEnabled,
                    ),
                  )
                }
            }
              .onFailure { exception ->
                Timber.e("CarpetSettings # An error occurred when observing carpet settings values # $exception")
              }
          },
        )
      is CarpetSettingsAction.ToggleAvoidCarpets -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
        // The setter's failure is logged unless it is a cancellation. The screen's checked value
        // is not changed here and only moves when the observed settings emit a new value.
        runCatching { setRobotAvoidingCarpets.setRobotAvoidingCarpets(action.isChecked) }
          .onFailureExceptCancellation { exception ->
            Timber.e("CarpetSettings # An error occurred when toggling avoiding carpet setting # $exception")
          }
          .onSuccess {
            // Returns on success, and on a cancellation below, so the error toast is shown just
            // when the setting change failed.
            return@launch
          }
          .onFailure { if (it is CancellationException) return@launch }

        // Reached only when the setter failed with a non-cancellation exception. It suspends this
        // coroutine for the whole toast duration.
        runCatching {
          showSettingsChangeError()
        }.onFailureExceptCancellation { exception ->
          Timber.e("CarpetSettings # An error occurred when showing settings change error # $exception")
        }
      }
      is CarpetSettingsAction.ToggleAutoBoost -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
        // Same flow as the avoid-carpets toggle: return on success or cancellation, otherwise show
        // the change error.
        runCatching { setAutoBoostEnabled.setAutoBoostEnabled(action.isChecked) }
          .onFailureExceptCancellation { exception ->
            Timber.e(
              "CarpetSettings # An error occurred when toggling auto boost setting # $exception",
            )
          }
          .onSuccess {
            return@launch
          }
          .onFailure { if (it is CancellationException) return@launch }

        runCatching {
          showSettingsChangeError()
        }.onFailureExceptCancellation { exception ->
          Timber.e("CarpetSettings # An error occurred when showing settings change error # $exception")
        }
      }
      is CarpetSettingsAction.SendCustomAnalyticsEvent ->
        analyticsDelegate.sendEvent(action.event)
    }
  }

  /**
   * Each SettingsValues result publishes two partial states, avoid carpets first and then auto
   * boost, and each one goes through reduce separately.
   */
  override fun onActionResult(actionResult: CarpetSettingsActionResult) {
    when (actionResult) {
      is CarpetSettingsActionResult.SettingsValues -> with(actionResult) {
        isRobotAvoidingCarpets?.let {
          publishPartialState(
            CarpetSettingsPartialState.AvoidCarpets.Available(
              isChecked = it,
            ),
          )
        } ?: publishPartialState(CarpetSettingsPartialState.AvoidCarpets.Unavailable)
        // Traced example: avoid null and boost true give AvoidCarpets.Unavailable and
        // AutoBoost.Available(checked true, enabled true). Avoid true and boost false give
        // Available(false) and Available(checked false, enabled false).
        isAutoBoostEnabled?.let {
          publishPartialState(
            CarpetSettingsPartialState.AutoBoost.Available(
              isChecked = it,
              // Auto boost is enabled unless the robot is known to avoid carpets
              isEnabled = isRobotAvoidingCarpets != true,
            ),
          )
        } ?: publishPartialState(CarpetSettingsPartialState.AutoBoost.Unavailable)
      }
      is CarpetSettingsActionResult.Error.Hide ->
        publishPartialState(
          CarpetSettingsPartialState.Error.Hide(
            uid = actionResult.uid,
          ),
        )
      is CarpetSettingsActionResult.Error.ShowSettingsChangeError ->
        publishPartialState(
          CarpetSettingsPartialState.Error.SettingsChangeError(
            uid = actionResult.uid,
          ),
        )
    }
  }

  /**
   * Only Start produces actions, so each Start launches a fresh observation and sends the
   * page-load event again.
   */
  override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<CarpetSettingsAction> = when (lifecycleEvent) {
    MviLifecycleEvent.Start -> listOf(
      CarpetSettingsAction.ObserveCarpetSettingsValues,
      CarpetSettingsAction.SendCustomAnalyticsEvent(
        event = DralalorPageLoadEvent.CarpetSettings,
      ),
    )
    else -> emptyList()
  }

  /**
   * The analytics event is listed before the toggle, and both carry the new checked value taken
   * from the intent.
   */
  override fun actionsForUserIntent(userIntent: CarpetSettingsUserIntent): List<CarpetSettingsAction> = when (userIntent) {
    is CarpetSettingsUserIntent.AvoidCarpetCheckedChanged -> listOf(
      CarpetSettingsAction.SendCustomAnalyticsEvent(
        DralalorBtiEvent.CarpetSettings.AvoidCarpet(
          isEnabled = userIntent.isChecked,
        ),
      ),
      CarpetSettingsAction.ToggleAvoidCarpets(userIntent.isChecked),
    )
    is CarpetSettingsUserIntent.AutoBoostCheckedChanged -> listOf(
      CarpetSettingsAction.SendCustomAnalyticsEvent(
        DralalorBtiEvent.CarpetSettings.AutoBoost(
          isEnabled = userIntent.isChecked,
        ),
      ),
      CarpetSettingsAction.ToggleAutoBoost(userIntent.isChecked),
    )
  }

  /**
   * Shows the error, waits for the toast's visibility duration, and then hides that same error by
   * its uid.
   */
  private suspend fun showSettingsChangeError() {
    // A fresh uid per call tells overlapping errors apart when reduce handles Hide.
    val uid = UUID.randomUUID().toString()
    publishActionResult(CarpetSettingsActionResult.Error.ShowSettingsChangeError(uid))
    val visibilityDuration = getCustomToastVisibilityDuration.getVisibilityDuration()
    // If the launching coroutine is cancelled during this delay, the Hide result is not published.
    delay(visibilityDuration)
    publishActionResult(CarpetSettingsActionResult.Error.Hide(uid))
  }
}
