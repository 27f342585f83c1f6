package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.material3.SheetState

internal suspend fun closeSheet(sheetState: SheetState) {
    // Suspends until the hide animation ends, so it must run in a coroutine.
    sheetState.hide()
}
