/*
 * Saves shown tooltip ids through HelpMeToUsePreferences and logs the outcome with Timber, so
 * failures are not passed on to the caller.
 */
package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferences
import timber.log.Timber

class SetShownTooltipsUseCaseImpl constructor(
        private val helpMeToUsePreferences: HelpMeToUsePreferences): SetShownTooltipsUseCase {

    override suspend fun save(ids: Set<String>, type: HelpMeToUseType) {
        try {
            helpMeToUsePreferences.setShownHelpMeToUseIds(ids, type)
            Timber.d("Tooltips # Saving # Success - Tooltips with ids $ids saved as shown")
        } catch (throwable: Throwable) {
            Timber.e("Tooltips # Saving # Error - Save shown tooltips with ids $ids failed: $throwable")
        }
    }
}
