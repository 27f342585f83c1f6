/*
 * Renders each annotated composable preview at 100% and 130% font scale.
 */
package com.zensavo.dralalor.utils

import androidx.compose.ui.tooling.preview.Preview

@Preview(fontScale = 1f, group = "Font scale", name = "100%")
@Preview(fontScale = 1.3f, group = "Font scale", name = "130%")
annotation class FontScalePreviews
