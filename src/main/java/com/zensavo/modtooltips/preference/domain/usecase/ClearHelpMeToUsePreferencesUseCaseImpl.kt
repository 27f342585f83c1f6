/*
 * Implements the clear use case by delegating straight to the injected HelpMeToUsePreferences,
 * with no logic of its own.
 */
package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferences

class ClearHelpMeToUsePreferencesUseCaseImpl constructor(
        private val helpMeToUsePreferences: HelpMeToUsePreferences) : ClearHelpMeToUsePreferencesUseCase {

    override suspend fun clear() {
        helpMeToUsePreferences.clearPreferences()
    }
}
