/*
 * Supplies a cleaning method picker with fixed data, plus the same picker inside a flat Surface.
 * The Surface version composes the first one through its property, so changes to the picker's data
 * show up in both.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
object RemoteBottomSheetCleaningMethodPickerSingletons {

    /**
     * WALL_FOLLOW is selected and is one of the three listed elements, and onSelectElement ignores
     * taps, so the shown selection never changes.
     */
    val cleaningMethodPickerLambda: @Composable () -> Unit = {
        RemoteBottomSheetCleaningMethodPicker(
            elements = listOf(
                CleaningMethodItem.SMART,
                CleaningMethodItem.WALL_FOLLOW,
                CleaningMethodItem.EXPRESS,
            ),
            selectedElement = CleaningMethodItem.WALL_FOLLOW,
            onSelectElement = {},
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    val pickerSurfaceLambda: @Composable () -> Unit = {
        Surface(
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = cleaningMethodPickerLambda
        )
    }

}
