/*
 * Shows the data-point entry selector bottom sheet with a fixed list of six mode names and
 * callbacks that do nothing, so it can be viewed without a device.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetSample() {
    val data = listOf("smart", "goto_charge", "zone", "pose", "part", "select_room")
    // Starting expanded shows the whole list at once, with no drag needed.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
    )

    DpEntriesSelectorBottomSheet(
        items = data,
        onDismiss = { },
        onSelect = { },
        sheetState = sheetState,
    )
}
