package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the first product card, displayed as selected.
 */
@Preview
@Composable
private fun MultiProductBottomSheetModal() {
    // Reads the first entry directly, so bottomSheetProducts must hold at least one product or the
    // preview fails to render.
    ProductCard(product = bottomSheetProducts[0], isSelected = true, onClick = {})
}
