package com.calverex.smart.camera.middleware

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.calverex.smart.camera.utils.chaos.DensityUtil

/** The outline PositioningFrameView draws over its video: [frameRect] in [framePaint]'s stroke. */
class FrameOverlayView(context: Context) : View(context) {

    val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = DensityUtil.dip2px(2f).toFloat()
    }

    val frameRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(frameRect, framePaint)
    }
}
