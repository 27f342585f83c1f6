/*
 * Previews MaintenanceHeader with its default arguments in light and dark themes.
 */
package com.zensavo.dralalor.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Composable
@PreviewLightDark
private fun MaintenanceHeaderPreview() {
    MaintenanceHeader()
}
