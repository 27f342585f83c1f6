package com.zensavo.dralalor.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.aspitefal.R

@Composable
@PreviewLightDark
private fun MaintenanceScreenPreview() {
    // One accessory for each state used here: replacement required, cleaning required and normal,
    // so the preview shows each look side by side.
    val accessories = listOf(
        MaintenanceListAccessoryData(
            type = Maintenance.MaintenanceType.BRUSH,
            name = "Brush",
            iconRes = R.drawable.ic_maintenance_brush,
            state = MaintenanceAccessoryState.REPLACEMENT_REQUIRED,
            enabled = true,
        ),
        MaintenanceListAccessoryData(
            type = Maintenance.MaintenanceType.FILTERS,
            name = "Filters",
            iconRes = R.drawable.ic_maintenance_filters,
            state = MaintenanceAccessoryState.CLEANING_REQUIRED,
            enabled = true,
        ),
        MaintenanceListAccessoryData(
            type = Maintenance.MaintenanceType.MOP,
            name = "Mop",
            iconRes = R.drawable.ic_maintenance_mop,
            state = MaintenanceAccessoryState.NORMAL,
            enabled = true,
        ),
    )

    // The first argument is null and there is no dialog or snack bar, so only the list is shown.
    // Every callback does nothing.
    MaintenanceScreen(
        null,
        accessories = accessories,
        dialogState = MaintenanceContract.MaintenanceState.DialogState.None,
        snackBarState = MaintenanceContract.MaintenanceState.SnackBarState.None,
        onResetClick = {},
        onClearError = {},
        onShowReplaceDialog = {},
        onDismissDialog = {},
        onEnterInstructionsClick = {},
        onBackClick = {},
    )
}
