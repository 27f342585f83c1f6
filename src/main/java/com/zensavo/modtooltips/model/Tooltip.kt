/*
 * Describes one tooltip: circle overlay, title string resource, optional description, analytics
 * text and display flags.
 */
package com.zensavo.modtooltips.model

import androidx.annotation.StringRes

data class Tooltip(
    val overlayShape: TooltipOverlayShape.Circle,
    @StringRes val title: Int,
    val description: Int? = null,
    val analyticsDescription: String,
    val alignment: TooltipAlignment = TooltipAlignment.Top,
    val isCloseable: Boolean = true,
    val displayStep: Boolean = true
)
