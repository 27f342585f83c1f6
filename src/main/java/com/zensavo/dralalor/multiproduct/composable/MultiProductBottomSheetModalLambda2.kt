/*
 * Shows the add-product card by itself in a Compose preview, with a click handler that does
 * nothing.
 */
package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of the add-product card.
 */
@Preview
@Composable
private fun AddProductButtonPreview() {
    // Fixed at a 180 dp square so the preview draws the card at one set size.
    AddProductCard(
        onClick = {},
        modifier = Modifier
            .size(size = 180.dp)
    )
}
