/*
 * Stores and observes, per help type, the set of tooltip ids already shown, and can wipe them all.
 */
package com.zensavo.modtooltips.preference.data

import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.flow.Flow

interface HelpMeToUsePreferences {
    suspend fun clearPreferences()
    suspend fun setShownHelpMeToUseIds(preferenceKeys: Set<String>, helpMeToUseType: HelpMeToUseType)
    fun getHelpMeToUsePreferencesFlow(type: HelpMeToUseType): Flow<Set<String>>
}
