package com.zensavo.dralalor.theme.usecase

import com.zensavo.dralalor.theme.core.AppThemeRepository

internal class GetCurrentAppThemeUseCaseImpl(
    private val appThemeRepository: AppThemeRepository,
) : GetCurrentAppThemeUseCase {
    /**
     * Get the app theme based on the theme selected by the user and the selected dark mode.
     * Without a selected dark mode, the theme's default style is used.
     */
    override fun invoke(): Int {
        val theme = appThemeRepository.theme
        // With no stored choice, the theme's own style is used; true and false pick its dark or
        // light variant.
        return when (appThemeRepository.isDarkMode) {
            null -> theme.theme
            true -> theme.darkTheme
            false -> theme.lightTheme
        }
    }
}
