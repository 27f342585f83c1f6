package com.zensavo.modtooltips.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * Draws the small triangle arrow of a tooltip, pointing at its anchor.
 *
 * The arrow is centred horizontally on the anchor and its direction follows [alignment]:
 * - [TooltipAlignment.Bottom] - arrow on the top edge of the tooltip box, pointing up
 * - [TooltipAlignment.Top] - arrow on the bottom edge of the tooltip box, pointing down
 *
 * @param tooltipPosition position of the tooltip box, used to express the arrow in its coordinate space
 * @param alignment placement of the tooltip relative to its anchor
 * @param tooltipSize size of the tooltip box
 * @param anchorPosition position of the anchor element
 * @param anchorSize size of the anchor element
 * @param color arrow fill colour
 */
class TooltipArrowDrawer(
    val tooltipPosition: Offset,
    val alignment: TooltipAlignment,
    val tooltipSize: Size,
    val anchorPosition: Offset,
    val anchorSize: Size,
    val color: Color
) : (DrawScope) -> Unit {
    /**
     * All coordinates are relative to the tooltip box, so the anchor's screen x is shifted by
     * tooltipPosition.x.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // x is the anchor's centre in tooltip space, for example anchor at 100 with width 40
            // and tooltip at 60 gives x 60; y is the top edge (0) or the bottom edge (height).
            val arrowAnchor = Offset(
                x = anchorPosition.x + anchorSize.width / 2 - tooltipPosition.x,
                y = when (alignment) {
                    is TooltipAlignment.Bottom -> 0f
                    is TooltipAlignment.Top -> tooltipSize.height
                }
            )

            // The arrow is not clamped to the tooltip's width, so an anchor beyond the box draws
            // the arrow off its edge.
            drawPath(
                path = Path().apply {
                    // The base starts half an arrow width to the left, so the triangle is as wide
                    // as the arrow is tall and centred on the anchor.
                    moveTo(
                        x = arrowAnchor.x - TooltipArrowSize.toPx() / 2,
                        y = arrowAnchor.y
                    )
                    // Bottom draws the tip above the edge at negative y; Top draws it below at
                    // height plus the arrow size. Both rely on drawing outside the box not being
                    // clipped.
                    when (alignment) {
                        is TooltipAlignment.Bottom -> {
                            // The tip is drawn one full arrow size away from the edge, upward.
                            lineTo(
                                x = arrowAnchor.x,
                                y = arrowAnchor.y - TooltipArrowSize.toPx()
                            )
                            // The base's right corner mirrors the left one at half an arrow width.
                            lineTo(
                                x = arrowAnchor.x + TooltipArrowSize.toPx() / 2,
                                y = arrowAnchor.y
                            )
                        }
                        is TooltipAlignment.Top -> {
                            // The tip is drawn one full arrow size below the bottom edge.
                            lineTo(
                                x = arrowAnchor.x,
                                y = arrowAnchor.y + TooltipArrowSize.toPx()
                            )
                            // The base's right corner mirrors the left one, closing the triangle
                            // along the bottom edge.
                            lineTo(
                                x = arrowAnchor.x + TooltipArrowSize.toPx() / 2,
                                y = arrowAnchor.y
                            )
                        }
                    }
                    // Closing the path draws the base along the tooltip edge, so the arrow is
                    // filled as a solid triangle.
                    close()
                },
                color = color,
            )
        }
    }
}
