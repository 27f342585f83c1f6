/*
 * Changes the dark-mode choice in three ordered steps: store it, apply it as AppCompat's default
 * night mode, then publish the brand configuration. The true, false and null mapping matches the
 * one in PublishAppDefaultNightModeUseCaseImpl, so the two should change together.
 */
package com.zensavo.dralalor.theme.usecase

import androidx.appcompat.app.AppCompatDelegate

import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository

internal class UpdateIsDarkThemeModeSelectedUseCaseImpl(
    private val appThemeRepository: AppThemeRepository,
    private val publishUpdatedBrandConfiguration: PublishUpdatedBrandConfigurationUseCase,
) : UpdateIsDarkThemeModeSelectedUseCase {

    /**
     * Updates the current night mode and publishes a brand configuration. (cf [AppCompatDelegate.setDefaultNightMode].)
     */
    override fun updateDarkThemeMode(darkMode: Boolean?) {
        // Stored before the night mode changes, because setDefaultNightMode can recreate running
        // activities and they should read the new choice when they rebuild.
        appThemeRepository.setDarkMode(darkMode)
        when (darkMode) {
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            false -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // With no stored choice the app follows the system setting, so turning on the device's
            // dark theme switches the app too.
            null -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        publishUpdatedBrandConfiguration.invoke()
    }
}
