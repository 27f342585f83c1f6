/*
 * Bundles a device-state pill's drawable icon id, label text and accent colour.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.composable

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class IconDeviceState(
    @DrawableRes val icon: Int,
    val text: String,
    val color: Color
)
