/*
 * Suspends until sheetState.hide() returns, so the coroutine launched in DpEntryClickAction
 * completes only once the sheet is hidden or the hide is cancelled.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DpEntrySheetHide(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
