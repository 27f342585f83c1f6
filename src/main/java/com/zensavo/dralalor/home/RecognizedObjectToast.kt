package com.zensavo.dralalor.home

import kotlinx.coroutines.delay

private suspend fun HomeViewModel.showRecognizedObjectToast(action: HomeViewModel.HomeAction) {
    publishActionResult(
        HomeViewModel.HomeActionResult.RecognizedObjectToast.Show(
            (action as HomeViewModel.HomeAction.ShowRecognizedObjectToast).recognizedObject.label
        )
    )
    delay(customToastVisibilityDurationUseCase())
    publishActionResult(HomeViewModel.HomeActionResult.RecognizedObjectToast.Hide)
}
