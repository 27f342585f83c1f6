/*
 * Delegates storage of the theme and dark-mode choice to the local data source and reads both back
 * on every access, with no caching. Only theme changes are also pushed to relay subscribers.
 */
package com.zensavo.dralalor.theme.core

import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSource
import com.jakewharton.rxrelay2.PublishRelay

internal class AppThemeRepositoryImpl(
    val localDataSource: AppThemeLocalDataSource,
) : AppThemeRepository {

    /**
     * PublishRelay replays nothing, so a subscriber sees only themes set after it subscribes.
     */
    override val themeRelay: PublishRelay<SmartForceTheme> = PublishRelay.create()

    override val isDarkMode: Boolean? get() = localDataSource.isDarkMode

    override val theme: SmartForceTheme get() = localDataSource.theme

    override fun setDarkMode(darkMode: Boolean?) = localDataSource.setDarkMode(darkMode)

    override fun setTheme(theme: SmartForceTheme) {
        // Stored before emitting, so a subscriber that reads theme on receipt already gets the new
        // value.
        localDataSource.setTheme(theme)
        themeRelay.accept(theme)
    }
}
