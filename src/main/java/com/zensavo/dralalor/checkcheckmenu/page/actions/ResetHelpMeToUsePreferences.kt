/*
 * Clears the help-me-to-use preferences through the view model's clear use case, then posts a
 * confirmation toast; any Throwable from either step is logged and no toast follows.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions

import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent
import timber.log.Timber

internal suspend fun ActionsCheckCheckMenuViewModel.resetHelpMeToUsePreferences() {
    try {
        clearHelpMeToUsePreferences.clear()
        publishEvent(ActionsCheckCheckMenuEvent.ShowToast("Reset help me to use preferences done"))
    } catch (error: Throwable) {
        Timber.e("Error occurred when calling reset help me to use prefs : $error")
    }
}
