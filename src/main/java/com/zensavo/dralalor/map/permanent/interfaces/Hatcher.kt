/*
 * Fills a path with a repeating diagonal hatch. A small tile holding two strokes is drawn into a
 * bitmap, wrapped in a repeating BitmapShader and set on repeatPaint. Drawing the path with that
 * paint tiles the pattern inside it. The tile is rebuilt only when the hatch colour or width
 * differs from the last call.
 */
package com.zensavo.dralalor.map.permanent.interfaces

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.zensavo.modscheduling.ui.core.extension.dpToPx

internal class Hatcher {

    /**
     * Tile size in pixels; the bitmap size uses toInt(), so fractional pixel values are truncated.
     */
    private val tileWidth: Float = 6.dpToPx()
    private val tileHeight: Float = 6.dpToPx()
    private val hatchingPaint: Paint
    private val hatchingPath: Path
    private val repeatPaint: Paint

    private lateinit var hatchingBitmap: Bitmap
    private lateinit var hatchingCanvas: Canvas
    private lateinit var hatchingShader: BitmapShader

    /**
     * Records the colour and width the current tile was drawn with; drawHatch compares against
     * them to skip rebuilding.
     */
    private var lastUsedHatchColor: Int = Color.WHITE
    private var lastUsedHatchWidth: Float = 0F

    init {
        hatchingPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.SQUARE
        }

        hatchingPath = Path().apply {
            // Origin is top left, X to the right, Y to the bottom.
            // Axis X = horizontal, Y = vertical.

            moveTo(tileWidth / 2, 0F)
            lineTo(0F, tileHeight / 2)

            // For a tile 6 pixels square, this draws (3,0)→(0,3) and (6,3)→(3,6); when tiled, each
            // half meets its neighbour's to form continuous diagonals.
            moveTo(tileWidth, tileHeight / 2)
            lineTo(tileWidth / 2, tileHeight)
        }

        // Sets only the dither flag, because the colour comes from the shader assigned later.
        repeatPaint = Paint(Paint.DITHER_FLAG)
    }

    fun drawHatch(canvas: Canvas, zonePath: Path, @ColorInt hatchColor: Int, hatchWidth: Float = 1.dpToPx()) {
        recreateHatchShaderIfNeeded(hatchColor, hatchWidth)
        // The shader is in canvas coordinates, so the pattern lines up across separate paths
        // instead of restarting at each one.
        canvas.drawPath(zonePath, repeatPaint)
    }

    private fun recreateHatchShaderIfNeeded(@ColorInt hatchColor: Int, hatchWidth: Float) {
        if (lastUsedHatchColor != hatchColor || lastUsedHatchWidth != hatchWidth) {
            hatchingPaint.color = hatchColor
            hatchingPaint.strokeWidth = hatchWidth

            lastUsedHatchColor = hatchColor
            lastUsedHatchWidth = hatchWidth

            // Each change allocates a fresh bitmap, since drawing into the old tile would layer
            // the new strokes over the previous ones.
            hatchingBitmap = Bitmap.createBitmap(tileWidth.toInt(), tileHeight.toInt(), Bitmap.Config.ARGB_8888)
            hatchingCanvas = Canvas(hatchingBitmap)
            hatchingCanvas.drawPath(hatchingPath, hatchingPaint)

            hatchingShader = BitmapShader(hatchingBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            repeatPaint.shader = hatchingShader
        } else {
            // Hatch already generated using the lastUsedHatchWidth and lastUsedHatchColor
            // We can return now.
        }
    }
}
