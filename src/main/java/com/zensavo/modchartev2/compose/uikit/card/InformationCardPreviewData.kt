/*
 * Holds one set of inputs for an information card preview: a description, an image scale type, and
 * four flags for optional icons and a video overlay, all false unless given.
 */
package com.zensavo.modchartev2.compose.uikit.card

import android.widget.ImageView

@Suppress("detekt.MagicNumber")
internal data class InformationCardPreviewData(
    private val description: String,
    private val scaleType: ImageView.ScaleType,
    private val withLargeTrailingIcon: Boolean = false,
    private val withSmallLeadingIcon: Boolean = false,
    private val withActionIcon: Boolean = false,
    private val withVideoOverlay: Boolean = false
)
