/*
 * Records a dark-mode choice; null means no explicit choice.
 */
package com.zensavo.dralalor.theme.usecase

interface UpdateIsDarkThemeModeSelectedUseCase {
    fun updateDarkThemeMode(darkMode: Boolean?)
}
