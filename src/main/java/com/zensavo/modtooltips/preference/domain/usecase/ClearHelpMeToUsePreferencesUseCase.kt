package com.zensavo.modtooltips.preference.domain.usecase

/**
 * Clears all stored help-me-to-use preferences.
 */
interface ClearHelpMeToUsePreferencesUseCase {
    /**
     * Suspends until the stored help-me-to-use preferences have been cleared.
     */
    suspend fun clear()
}
