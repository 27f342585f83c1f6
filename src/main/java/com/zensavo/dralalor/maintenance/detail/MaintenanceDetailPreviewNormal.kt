package com.zensavo.dralalor.maintenance.detail

import androidx.compose.runtime.Composable
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.aspitefal.R

/**
 * Previews AccessoryDetails on its own with the brush asset, the normal state and 123 remaining,
 * without tabs or dialogs.
 */
@Composable
@FullPreviews
private fun MaintenanceDetailPreviewNormal() {
    AccessoryDetails(
        toolbarAsset = R.drawable.maintenance_state_brush_s220,
        state = MaintenanceAccessoryState.NORMAL,
        lifeRemaining = 123,
    )
}
