/*
 * Draws a horizontal row of rounded segments, one per step, where the first filledCount segments
 * are painted in the theme accent color over a light grey track. The step count and bar height
 * come from XML attributes at construction. When the view gets a size, onSizeChanged builds the
 * indicators list of segment positions and filled widths, which onDraw then paints. resetStepCount
 * rebuilds that list with nothing filled, and StepperAnimationListener grows one segment's width
 * in place during an animation. Only filledCount is kept across saved instance state.
 */
package com.zensavo.modpairingiotcore.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.ui.widget.model.PairingStepIndicator
import kotlin.math.ceil
import kotlin.math.max

class PairingIotStepperIndicator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    /**
     * Bar height in pixels, read from styleable index 0; it is also the measured height when the
     * parent does not fix the height.
     */
    private val indicatorHeight: Int
    var stepCount = 0
        private set
    /**
     * Width of one segment, set by computeIndicators; onDraw uses it for the track and the
     * animation listener uses it to scale a fill.
     */
    internal var stepWidth = 0
    /**
     * Gap between segments: 8 dp converted with the system display density.
     */
    private val gapWidth = (8 * Resources.getSystem().displayMetrics.density).toInt()

    internal var indicators: List<PairingStepIndicator> = emptyList()

    private val paintForeground = Paint()
    private val paintBackground = Paint()

    /**
     * Number of segments drawn as filled; changing it does not update indicators by itself, since
     * widths are recomputed only on a size change or a reset.
     */
    var filledCount = 0

    init {
        val styledArray = context.obtainStyledAttributes(attributeSet, R.styleable.PairingIotStepperIndicator, 0, 0)
        indicatorHeight = styledArray.getDimensionPixelSize(0, 0)

        paintForeground.apply {
            color = CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
            style = Paint.Style.FILL
        }

        paintBackground.apply {
            color = Color(0xFFF2F2F2).toArgb()
            style = Paint.Style.FILL
        }

        // Styleable index 1 holds the step count, defaulting to 2; a value below 2 makes the
        // constructor throw.
        setStepCount(styledArray.getInteger(1, 2))

        styledArray.recycle()

        // In the layout preview about half the steps are shown filled, e.g. 5 steps give ceil(2.5)
        // = 3 filled.
        if (isInEditMode) {
            filledCount = max(1, ceil(stepCount / 2f).toInt())
        }
    }

    private fun setStepCount(stepCount: Int) {
        if (stepCount < 2) {
            throw IllegalArgumentException("The steps count has to be more than 2")
        }

        this.stepCount = stepCount
    }

    private fun computeIndicators() {
        // Splits the width into equal segments after removing the gaps, and integer division drops
        // the remainder; e.g. 300 px wide, 4 steps and a 16 px gap give (300 - 48) / 4 = 63.
        stepWidth = (width - max(0, stepCount - 1) * gapWidth) / stepCount
        // Segment i starts at i * (stepWidth + gap); filled segments get full width and the rest
        // start at zero width so an animation can grow them.
        indicators = List(stepCount) { index ->
            PairingStepIndicator(
                x = (index * stepWidth + index * gapWidth).toFloat(),
                width = if (index < filledCount) stepWidth.toFloat() else 0f,
                height = indicatorHeight.toFloat())
        }
    }

    /**
     * Changes the number of steps at runtime, clears all fill and redraws.
     */
    fun resetStepCount(stepCount: Int) {
        if (stepCount < 2) {
            throw IllegalArgumentException("stepCount must be >= 2")
        }

        setStepCount(stepCount)
        filledCount = INITIAL_INDEX
        computeIndicators()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Relies on indicators holding stepCount entries, which is true once onSizeChanged or
        // resetStepCount has run.
        for (index in 0 until stepCount) {
            with(indicators[index]) {
                // Full-width background track, then the filled part on top
                canvas.drawRoundRect(
                    x,
                    y,
                    x + stepWidth,
                    y + height,
                    (height / 2f),
                    (height / 2f),
                    paintBackground
                )

                canvas.drawRoundRect(
                    x,
                    y,
                    x + width,
                    y + height,
                    (height / 2f),
                    (height / 2f),
                    paintForeground
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Despite its name this holds the width mode; the exact size is used only in EXACTLY mode,
        // otherwise the suggested minimum width.
        val parentWidth = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val computedWidth: Int
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val computedHeight: Int

        computedWidth = if (parentWidth == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            suggestedMinimumWidth
        }

        computedHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            indicatorHeight
        }

        setMeasuredDimension(computedWidth, computedHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Throws ClassCastException if the state was not produced by onSaveInstanceState.
        state as SavedState
        super.onRestoreInstanceState(state.superState)

        filledCount = state.filledCount

        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState == null) return null

        return SavedState(superState).also {
            it.filledCount = filledCount
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        computeIndicators()
    }

    class SavedState : BaseSavedState {

        /**
         * Stays -1 until set; onSaveInstanceState always overwrites it with the current
         * filledCount.
         */
        var filledCount = -1

        constructor(superState: Parcelable) : super(superState)

        /**
         * Must read fields in the same order that writeToParcel writes them.
         */
        private constructor(source: Parcel) : super(source) {
            filledCount = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeInt(filledCount)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
