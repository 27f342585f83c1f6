package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import androidx.compose.runtime.Composable

object ComposableSingletonsMultiMapBottomSheetModalKt {
    // Shared, non-capturing content of the bottom sheet preview.
    val bottomSheetContent: @Composable () -> Unit = {
        ComposableSingletonsMultiMapBottomSheetModalKtLambda1293965575.Content()
    }
}
