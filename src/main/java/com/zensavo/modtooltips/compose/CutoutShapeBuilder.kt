/*
 * Traces the overlay outline for a tooltip cutout: a rectangle from the root origin to the
 * overlay's far corner, then one hole shaped as an oval or a rounded rectangle around the target.
 * Cutout positions arrive in root coordinates and are shifted by cutoutOffset, the overlay's own
 * root position, into the overlay's local space. Inner padding enlarges the hole on each side and
 * outer padding shrinks it. GenericShape calls invoke with the path it fills.
 */
package com.zensavo.modtooltips.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import kotlin.math.pow
import kotlin.math.sqrt

internal class CutoutShapeBuilder(
    private val cutoutOffset: Offset,
    private val cutoutState: TooltipOverlayCutoutState,
    private val innerPadding: Padding,
    private val outerPadding: Padding
) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        LocalTooltipOverlayController
        // Starting at minus the offset puts the outer rectangle's corner at the root origin, so
        // the covered area also reaches above and to the left of the overlay.
        path.moveTo(-cutoutOffset.x, -cutoutOffset.y)
        path.lineTo(size.width, -cutoutOffset.y)
        path.lineTo(size.width, size.height)
        path.lineTo(-cutoutOffset.x, size.height)
        // The state must be Visible; any other state fails this cast.
        val shape = (cutoutState as TooltipOverlayCutoutState.Visible).shape

        val innerButton = innerPadding.bottom
        val innerEnd = innerPadding.end
        val innerTop = innerPadding.top
        val innerStart = innerPadding.start

        val outerButton = outerPadding.bottom
        val outerEnd = outerPadding.end
        val outerTop = outerPadding.top
        val outerStart = outerPadding.start

        val position = cutoutState.position
        val cutoutSize = cutoutState.size

        // The circle branch adds an oval in a square sized from the cutout's diagonal, so a circle
        // of that width encloses the whole cutout.
        if (shape is TooltipOverlayCutoutShape.Circle) {
            // For a 40 by 30 cutout the diameter is 50, so the square is 10 wider and 20 taller,
            // and the corner moves 5 left and 10 up to keep it centred.
            val diameter =
                sqrt(cutoutSize.width.pow(2) + cutoutSize.height.pow(2))
            val horizontalDiff = diameter - cutoutSize.width
            val verticalDiff = diameter - cutoutSize.height
            val topLeftX = position.x - innerStart + outerStart - (horizontalDiff / 2.0f)
            val topLeftY=  position.y - innerTop + outerTop - (verticalDiff / 2.0f)

            val rectTopLeft = Offset(
                x = topLeftX - cutoutOffset.x,
                y = topLeftY - cutoutOffset.y
            )
            // With inner padding 4 and no outer padding on every side, the 50 square becomes 58 by
            // 58.
            val rectWidth = diameter + innerStart + innerEnd - outerStart - outerEnd
            val rectHeight = diameter + innerTop + innerButton - outerTop - outerButton
            val rectSize = Size(
                width = rectWidth,
                height = rectHeight
            )
            val rectangle =
                Rect(offset = rectTopLeft, size = rectSize)
            // Counterclockwise runs opposite to the outer rectangle's on-screen winding, which
            // leaves the oval unfilled under the path's default non-zero rule.
            path.addOval(
                rectangle,
                Path.Direction.CounterClockwise
            )
        } else if (shape is TooltipOverlayCutoutShape.RoundedRectangle) {
            // Position 100,50 with inner padding 4 on every side gives a corner at 96,46 before
            // the offset is removed, and a 40 by 30 cutout grows to 48 by 38.
            val topLeftX = position.x - innerStart + outerStart
            val topLeftY = position.y - innerTop + outerTop
            val rectTopLeft = Offset(
                x = topLeftX - cutoutOffset.x,
                y = topLeftY - cutoutOffset.y
            )

            val width = cutoutSize.width + innerStart + innerEnd - outerStart - outerEnd
            val height = cutoutSize.height + innerTop + innerButton - outerTop - outerButton

            val rectSize = Size(
                width = width,
                height = height
            )
            val rectangle = Rect(offset = rectTopLeft, size = rectSize)
            val roundRectangle = RoundRect(
                rect = rectangle,
                cornerRadius = shape.cornerRadius
            )
            // The corner radius comes from the shape unchanged; padding does not scale it.
            path.addRoundRect(roundRectangle)
        } else {
            throw NoWhenBranchMatchedException()
        }
        path.close()
    }
}
