/*
 * Handles a tap on one entry: onSelect gets the entry first, then a coroutine in the given scope
 * hides the sheet, and onDismiss runs once that coroutine completes.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class DpEntryClickAction(
    private val onSelect: (Any) -> Unit,
    private val item: Any,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        // Hide the sheet, then dismiss once hiding has finished
        val job = scope.launch(block = DpEntrySheetHide(sheetState))
        // invokeOnCompletion also fires on cancellation or failure, so onDismiss runs even when
        // hiding does not finish.
        job.invokeOnCompletion(DpEntryDismissOnCompletion(onDismiss))
    }
}
