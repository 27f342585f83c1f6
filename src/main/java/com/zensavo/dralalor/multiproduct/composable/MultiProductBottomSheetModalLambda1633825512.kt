package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the product selection title, shown on a surface.
 */
@Preview
@Composable
private fun ProductSelectionTitlePreview() {
    // The Surface supplies the theme's background and content colour, which the title would lack
    // alone.
    Surface {
        MultiProductBottomSheetHeader(productCount = 3, onManageClick = {})
    }
}
