/*
 * Shows the map-saved toast after a short pause, skips it while Compose tooltips are visible, and
 * hides it after the configured duration.
 */
package com.zensavo.dralalor.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun HomeViewModel.showMapSavedToast() {
    delay(250)
    if (observeAreComposeTooltipsVisible.invoke().first() == true) return
    publishActionResult(HomeViewModel.HomeActionResult.InfoToast.MapSaved.Show)
    delay(getCustomToastVisibilityDuration.getVisibilityDuration())
    publishActionResult(HomeViewModel.HomeActionResult.InfoToast.MapSaved.Hide)
}
