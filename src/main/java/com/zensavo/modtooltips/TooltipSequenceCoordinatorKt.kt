@file:JvmName("TooltipSequenceCoordinatorKt")

package com.zensavo.modtooltips

import com.zensavo.modcore.ui.extension.dpToPx

/**
 * Padding of the overlay highlight around the anchor view on screen
 */
val overlayPadding = (-8).dpToPx()
