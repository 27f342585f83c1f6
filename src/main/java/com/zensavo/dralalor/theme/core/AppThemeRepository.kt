/*
 * Contract for reading and changing the selected theme and dark-mode choice; theme changes are
 * emitted on the relay.
 */
package com.zensavo.dralalor.theme.core

import com.zensavo.dralalor.theme.SmartForceTheme
import com.jakewharton.rxrelay2.PublishRelay

interface AppThemeRepository {
    val themeRelay: PublishRelay<SmartForceTheme>
    val theme: SmartForceTheme
    val isDarkMode: Boolean?
    fun setTheme(theme: SmartForceTheme)
    fun setDarkMode(darkMode: Boolean?)
}
