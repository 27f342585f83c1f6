package com.zensavo.dralalor.theme.usecase

import androidx.appcompat.app.AppCompatDelegate

import com.zensavo.dralalor.theme.core.AppThemeRepository

internal class PublishAppDefaultNightModeUseCaseImpl(
    private val appThemeRepository: AppThemeRepository,
) : PublishAppDefaultNightModeUseCase {

    /**
     * Call [AppCompatDelegate]'s [setDefaultNightMode][AppCompatDelegate.setDefaultNightMode] with the expected value,
     * depending on whether dark mode was selected or not.
     */
    override fun invoke() {
        // Null maps to following the system, matching the unset state written by setDarkMode.
        when (appThemeRepository.isDarkMode) {
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            false -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            null -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
