package com.zensavo.dralalor.settings.theme

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.settings.theme.model.AppThemeMode

/**
 * MVI types of the app theme setting screen: light, dark or the system's theme.
 */
object AppThemeSettingContract {

    sealed class AppThemeSettingUserIntent : MviUserIntent {
        object LightModeItemClicked : AppThemeSettingUserIntent()
        object DarkModeItemClicked : AppThemeSettingUserIntent()
        object SystemModeItemClicked : AppThemeSettingUserIntent()
    }

    /** The selected theme mode. */
    data class AppThemeSettingState(val appThemeMode: AppThemeMode) : MviState

    /** The screen has no one-shot events. */
    sealed class AppThemeSettingEvent : MviEvent
}
