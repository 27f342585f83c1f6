/*
 * Exposes one type's stored shown-tooltip ids as a Flow, turning each emitted collection into a
 * List.
 */
package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetShownTooltipsUseCaseImpl constructor(
        private val helpMeToUsePreferences: HelpMeToUsePreferences) : GetShownTooltipsUseCase {
    /**
     * map runs once per upstream emission, so collectors get a fresh list on each stored change.
     */
    override fun observeShownTooltips(type: HelpMeToUseType): Flow<List<String>> =
            helpMeToUsePreferences.getHelpMeToUsePreferencesFlow(type).map { it.toList() }
}
