package com.zensavo.dralalor.theme.core.local

import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.variantTheme
import com.zensavo.aspitefal.R
import com.orhanobut.hawk.Hawk

private const val CURRENT_THEME_KEY = "CURRENT_SMART_FORCE_THEME_ID"

private const val CURRENT_IS_DARK_MODE_KEY = "CURRENT_IS_DARK_MODE_KEY"

private val defaultTheme = SmartForceTheme.Rowenta

/**
 * Implementation of [AppThemeLocalDataSource].
 */
internal class AppThemeLocalDataSourceImpl : AppThemeLocalDataSource {

    @get:Suppress("ForbiddenInComment")
    /**
     * If the current theme ID applies to the current flavor, return it.
     * Otherwise, return the default theme for the current flavor based on the R theme attribute.
     */
    override val theme: SmartForceTheme
        get() {
            // The flavor's variant theme id is passed along with the key when reading the stored
            // id.
            val storedId: String = Hawk.get(CURRENT_THEME_KEY, variantTheme.id)
            // Falls back to the entry whose theme matches R.style.AppTheme, or Rowenta if none
            // matches.
            return SmartForceTheme.fromId(
                storedId,
                SmartForceTheme.entries.firstOrNull { it.theme == R.style.AppTheme }
                    ?: defaultTheme
            )
        }

    /**
     * Returns null when the check fails, so callers treat it as no explicit choice.
     */
    override val isDarkMode: Boolean?
        get() = if (!Hawk.isBuilt()) null else Hawk.get<Boolean>(CURRENT_IS_DARK_MODE_KEY)


    override fun setDarkMode(darkMode: Boolean?) {
        // Null clears the stored key rather than storing null, so a later read yields no choice.
        if (darkMode == null) {
            Hawk.delete(CURRENT_IS_DARK_MODE_KEY)
        } else {
            Hawk.put(CURRENT_IS_DARK_MODE_KEY, darkMode)
        }
    }

    override fun setTheme(theme: SmartForceTheme) {
        // Only the id is stored; theme maps it back to an entry through fromId.
        Hawk.put(CURRENT_THEME_KEY, theme.id)
    }
}
