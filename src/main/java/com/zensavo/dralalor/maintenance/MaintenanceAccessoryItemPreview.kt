/*
 * Previews one AccessoryItem in light and dark themes, showing the brush icon in the
 * replacement-required state, with the item enabled and a reset callback that does nothing.
 */
package com.zensavo.dralalor.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.aspitefal.R

@Composable
@PreviewLightDark
private fun MaintenanceAccessoryItemPreview() {
    AccessoryItem(
        name = "Brush ",
        iconRes = R.drawable.ic_maintenance_brush,
        state = MaintenanceAccessoryState.REPLACEMENT_REQUIRED,
        enabled = true,
        onResetClick = {},
    )
}
