package com.zensavo.modtooltips.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import com.zensavo.modtooltips.model.TooltipAlignment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltipArrowTest {

    // Density 1: the 8dp arrow is 8px
    private class RecordingScope(val paths: MutableList<Pair<Rect, Color>> = mutableListOf()) : DrawScope by CanvasDrawScope() {
        override fun drawPath(path: Path, color: Color, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
            paths += path.getBounds() to color
        }
    }

    @Test
    fun theArrowPointsFromTheBodysEdgeAtTheAnchorsCentre() {
        // A tooltip at x 60 and an anchor at x 100, 40 wide: the arrow is centred 60px into the body
        val below = RecordingScope()
        TooltipArrowDrawer(Offset(60f, 300f), TooltipAlignment.Bottom, Size(200f, 80f), Offset(100f, 250f), Size(40f, 40f), Color.Red)(below)
        assertEquals(listOf(Rect(56f, -8f, 64f, 0f) to Color.Red), below.paths)

        val above = RecordingScope()
        TooltipArrowDrawer(Offset(60f, 100f), TooltipAlignment.Top, Size(200f, 80f), Offset(100f, 190f), Size(40f, 40f), Color.Red)(above)
        assertEquals(listOf(Rect(56f, 80f, 64f, 88f) to Color.Red), above.paths)
    }
}
