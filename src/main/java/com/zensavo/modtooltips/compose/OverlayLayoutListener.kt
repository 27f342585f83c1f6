/*
 * Runs on each layout callback to copy this node's root position and pixel size into Compose
 * states, or to rebuild the overlay's cutout shape. The kind set by the constructor picks the
 * branch. secondState holds a MutableState for kinds 0 and 1 but the cutout state for the shape
 * kind. Kinds 0 and 1 write the same two values and only swap which state receives which.
 */
package com.zensavo.modtooltips.compose

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import com.zensavo.modtooltips.compose.model.Padding

/**
 * Layout callback writing measured values into states.
 * Kind 0 stores the root position then the size, kind 1 the size then the root position,
 * any other kind stores the overlay shape cut out around the given cutout state.
 */
@Suppress("UNCHECKED_CAST")
internal class OverlayLayoutListener private constructor(
    private val kind: Int,
    private val firstState: MutableState<Any>,
    private val secondState: Any,
) : (LayoutCoordinates) -> Unit {

    /**
     * Kinds 0 and 1 cast secondState back to a MutableState, so only those kinds fit this
     * constructor.
     */
    constructor(
        firstState: MutableState<Any>,
        secondState: MutableState<Any>,
        kind: Int,
    ) : this(kind, firstState, secondState)

    /**
     * Fixes the kind at 2, so the shape branch always receives a cutout state.
     */
    constructor(
        cutoutState: TooltipOverlayCutoutState,
        shapeState: MutableState<Any>,
    ) : this(2, shapeState, cutoutState)

    override fun invoke(coordinate: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // localToRoot of the origin gives this node's top-left corner in root coordinates.
                val pixelTooltip: Offset =
                    coordinate.localToRoot(Offset.Zero)
                firstState.value = pixelTooltip
                val pixelWindow: Size = coordinate.size.toSize()
                (secondState as MutableState<Any>).value = pixelWindow
            }

            1 -> {
                val pixelWindow: Size = coordinate.size.toSize()
                firstState.value = pixelWindow
                val pixelTooltip: Offset = coordinate.localToRoot(Offset.Zero)
                (secondState as MutableState<Any>).value = pixelTooltip
            }

            else -> {
                val shape: Shape
                LocalTooltipOverlayController
                // This root offset becomes the builder's cutoutOffset, which moves root-based
                // cutout positions into this node's local space.
                val pixelWindow: Offset = coordinate.localToRoot(Offset.Zero)
                if (secondState is TooltipOverlayCutoutState.Hidden) {
                    shape = RectangleShape
                } else if (secondState is TooltipOverlayCutoutState.Visible) {
                    // Missing padding or margin counts as zero on every side, so the hole matches
                    // the cutout exactly.
                    val resolvedPadding: Padding = secondState.shape.padding ?: Padding(0.0f, 0.0f, 0.0f, 0.0f)
                    val resolvedMargin: Padding = secondState.shape.margin ?: Padding(0.0f, 0.0f, 0.0f, 0.0f)
                    shape = GenericShape(CutoutShapeBuilder(pixelWindow, secondState, resolvedPadding, resolvedMargin))
                } else {
                    throw NoWhenBranchMatchedException()
                }
                firstState.value = shape
            }
        }
    }
}
