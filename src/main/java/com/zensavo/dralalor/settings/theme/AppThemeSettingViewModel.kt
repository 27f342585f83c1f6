/*
 * Drives the theme settings screen as an MVI loop. Each click intent becomes two actions: a theme
 * update and an analytics event. The update writes the dark-mode flag, then reads the current
 * setting back, and that reading replaces the whole state. The initial state comes from the same
 * read, so the screen opens on the stored choice.
 */
package com.zensavo.dralalor.settings.theme

import androidx.annotation.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import io.reactivex.Observable

class AppThemeSettingViewModel(
    private val getCurrentAppThemeSetting: GetCurrentAppThemeSettingUseCase,
    private val updateIsDarkThemeModeSelected: UpdateIsDarkThemeModeSelectedUseCase,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<AppThemeSettingContract.AppThemeSettingUserIntent, AppThemeSettingViewModel.AppThemeSettingAction,
    AppThemeSettingViewModel.AppThemeUpdatedActionResult, AppThemeSettingViewModel.AppThemeSettingPartialState,
    AppThemeSettingContract.AppThemeSettingState, AppThemeSettingContract.AppThemeSettingEvent>(false) {

    /**
     * Reads the setting once when the initial state is built, so the state starts from the stored
     * mode rather than a fixed default.
     */
    override fun initialState(): AppThemeSettingContract.AppThemeSettingState {
        return AppThemeSettingContract.AppThemeSettingState(appThemeMode = getCurrentAppThemeSetting.invoke())
    }

    /**
     * Every intent yields the update action first and the analytics action second. The `when` has
     * no else branch, so a new intent type must be added here before this compiles.
     */
    override fun actionsForUserIntent(userIntent: AppThemeSettingContract.AppThemeSettingUserIntent): List<AppThemeSettingAction> {
        return when (userIntent) {
            AppThemeSettingContract.AppThemeSettingUserIntent.LightModeItemClicked -> listOf(
                AppThemeSettingAction.UpdateAppTheme(AppThemeMode.Light),
                AppThemeSettingAction.SendAnalyticsBtiEvent("display_theme_light")
            )
            AppThemeSettingContract.AppThemeSettingUserIntent.DarkModeItemClicked -> listOf(
                AppThemeSettingAction.UpdateAppTheme(AppThemeMode.Dark),
                AppThemeSettingAction.SendAnalyticsBtiEvent("display_theme_dark")
            )
            AppThemeSettingContract.AppThemeSettingUserIntent.SystemModeItemClicked -> listOf(
                AppThemeSettingAction.UpdateAppTheme(AppThemeMode.System),
                AppThemeSettingAction.SendAnalyticsBtiEvent("display_theme_system")
            )
        }
    }

    override fun actionToActionResult(action: AppThemeSettingAction): Observable<AppThemeUpdatedActionResult> {
        return when (action) {
            is AppThemeSettingAction.SendAnalyticsBtiEvent -> {
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                Observable.empty()
            }
            is AppThemeSettingAction.UpdateAppTheme -> {
                // null means "follow the system setting"
                updateIsDarkThemeModeSelected.updateDarkThemeMode(
                    darkMode = when (action.appThemeMode) {
                        AppThemeMode.Light -> false
                        AppThemeMode.Dark -> true
                        AppThemeMode.System -> null
                    }
                )
                // The read runs after the update rather than reusing `action.appThemeMode`, so the
                // result carries whatever the use case now reports. For example, clicking Dark
                // writes true and then publishes the mode read back.
                val appThemeSettingActionResult = AppThemeUpdatedActionResult(getCurrentAppThemeSetting.invoke())
                Observable.just(appThemeSettingActionResult)
            }
        }
    }

    /**
     * Wraps the read-back mode in a partial state and hands it to publishPartialState. Each update
     * action therefore publishes exactly one partial state.
     */
    override fun onActionResult(actionResult: AppThemeUpdatedActionResult) {
        val pendingState = AppThemeSettingPartialState(appThemeMode = actionResult.appThemeMode)
        this.publishPartialState(pendingState)
    }

    override fun reduce(
        currentState: AppThemeSettingContract.AppThemeSettingState,
        partialState: AppThemeSettingPartialState
    ): AppThemeSettingContract.AppThemeSettingState {
        // Ignores currentState, because the mode is the only field and the new mode fully defines
        // the state.
        return AppThemeSettingContract.AppThemeSettingState(partialState.appThemeMode)
    }

    /**
     * Two action kinds only: a theme update carrying the chosen mode, and an analytics event
     * carrying its parameter string.
     */
    @VisibleForTesting
    sealed class AppThemeSettingAction : MviAction {
        data class SendAnalyticsBtiEvent(internal val paramAction: String) : AppThemeSettingAction()
        data class UpdateAppTheme(internal val appThemeMode: AppThemeMode) : AppThemeSettingAction()
    }

    @VisibleForTesting
    data class AppThemeSettingPartialState(internal val appThemeMode: AppThemeMode) : MviPartialState

    @VisibleForTesting
    data class AppThemeUpdatedActionResult(internal val appThemeMode: AppThemeMode) : MviActionResult
}
