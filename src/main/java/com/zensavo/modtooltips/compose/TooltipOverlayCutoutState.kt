package com.zensavo.modtooltips.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape

/**
 * Sealed class representing the current state of the overlay cutout.
 *
 * This state is used to describes whether the overlay is currently visible or hidden and, when visible,
 * what shape, position and size the cutout highlight should have.
 */
sealed class TooltipOverlayCutoutState {
    /**
     * The cutout overlay is hidden.
     */
    data object Hidden : TooltipOverlayCutoutState()

    /**
     * The cutout overlay is visible.
     *
     * @param size the size of the cutout
     * @param position the position of the cutout
     * @param shape the shape of the cutout
     */
    data class Visible(
        val size: Size,
        val position: Offset,
        val shape: TooltipOverlayCutoutShape
    ) : TooltipOverlayCutoutState()
}
