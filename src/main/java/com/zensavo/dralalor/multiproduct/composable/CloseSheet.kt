/*
 * Suspends until the given sheet state finishes hiding the sheet, so callers must run it inside a
 * coroutine.
 */
package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun closeSheet(sheetState: SheetState) {
    sheetState.hide()
}
