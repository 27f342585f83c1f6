/*
 * Shows a toast with the recognized object's type, waits the configured visibility duration, then
 * hides it.
 */
package com.zensavo.dralalor.home

import kotlinx.coroutines.delay

internal suspend fun HomeViewModel.showRecognizedObjectToast(action: HomeViewModel.HomeAction) {
    // The cast throws for any action other than ShowRecognizedObjectToast, and this function does
    // not catch it.
    publishActionResult(
        HomeViewModel.HomeActionResult.RecognizedObjectToast.Show(
            (action as HomeViewModel.HomeAction.ShowRecognizedObjectToast).recognizedObject.type
        )
    )
    delay(getCustomToastVisibilityDuration.getVisibilityDuration())
    publishActionResult(HomeViewModel.HomeActionResult.RecognizedObjectToast.Hide)
}
