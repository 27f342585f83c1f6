/*
 * Previews MaintenanceScreen in light and dark themes. It feeds the screen a fixed accessory list
 * built inline, using drawable resources from the app's R class.
 */
package com.zensavo.dralalor.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.aspitefal.R

@Composable
@PreviewLightDark
private fun MaintenanceScreenPreview() {
    // Each entry uses a different MaintenanceAccessoryState: REPLACEMENT_REQUIRED for the brush,
    // CLEANING_REQUIRED for the filters and NORMAL for the mop. One preview therefore shows all
    // three of these states side by side, and every entry offers the buy button.
    val accessories = listOf(
        MaintenanceListAccessoryData(
            id = Maintenance.MaintenanceType.BRUSH,
            title = "Brush",
            iconResId = R.drawable.ic_maintenance_brush,
            accessoryState = MaintenanceAccessoryState.REPLACEMENT_REQUIRED,
            isBuyButtonAvailable = true,
        ),
        MaintenanceListAccessoryData(
            id = Maintenance.MaintenanceType.FILTERS,
            title = "Filters",
            iconResId = R.drawable.ic_maintenance_filters,
            accessoryState = MaintenanceAccessoryState.CLEANING_REQUIRED,
            isBuyButtonAvailable = true,
        ),
        MaintenanceListAccessoryData(
            id = Maintenance.MaintenanceType.MOP,
            title = "Mop",
            iconResId = R.drawable.ic_maintenance_mop,
            accessoryState = MaintenanceAccessoryState.NORMAL,
            isBuyButtonAvailable = true,
        ),
    )

    // There is no dialog or snack bar, so only the list is shown. Every callback does nothing.
    MaintenanceScreen(
        accessories = accessories,
        dialogState = MaintenanceContract.MaintenanceState.DialogState.None,
        snackBarState = MaintenanceContract.MaintenanceState.SnackBarState.None,
        accessoryClick = {},
        seeOnTheShopClick = {},
        onBuyClick = {},
        onStoreRedirectionDialogConfirm = {},
        onDialogDismiss = {},
        onSnackBarShowed = {},
    )
}
