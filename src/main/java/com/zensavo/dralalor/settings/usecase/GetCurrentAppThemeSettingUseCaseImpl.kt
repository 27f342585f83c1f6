/*
 * Maps the repository's nullable dark-mode flag onto the three theme modes.
 */
package com.zensavo.dralalor.settings.usecase

import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.theme.core.AppThemeRepository

internal class GetCurrentAppThemeSettingUseCaseImpl(
    private val appThemeRepository: AppThemeRepository,
) : GetCurrentAppThemeSettingUseCase {

    override fun invoke(): AppThemeMode =
        when (appThemeRepository.isDarkMode) {
            // A null flag maps to System, so there is no default of Light or Dark.
            null -> AppThemeMode.System
            true -> AppThemeMode.Dark
            false -> AppThemeMode.Light
        }
}
