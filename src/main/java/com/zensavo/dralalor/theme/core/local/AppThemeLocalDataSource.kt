/*
 * Storage contract for the selected theme and the optional dark-mode choice.
 */
package com.zensavo.dralalor.theme.core.local

import com.zensavo.dralalor.theme.SmartForceTheme

internal interface AppThemeLocalDataSource {
    val theme: SmartForceTheme
    val isDarkMode: Boolean?
    fun setTheme(theme: SmartForceTheme)
    fun setDarkMode(darkMode: Boolean?)
}
