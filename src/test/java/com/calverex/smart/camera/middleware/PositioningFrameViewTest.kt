package com.calverex.smart.camera.middleware

import android.app.Activity
import android.graphics.RectF
import android.os.Looper
import android.widget.RelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PositioningFrameViewTest {

    private fun shownIn(): Pair<RelativeLayout, PositioningFrameView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = RelativeLayout(activity)
        val view = PositioningFrameView(activity)
        parent.addView(view, RelativeLayout.LayoutParams(300, 200))
        activity.setContentView(parent)
        shadowOf(Looper.getMainLooper()).idle()
        return parent to view
    }

    @Test
    fun theCropRectIsDrawnInPixelsAndShiftedInsideTheOutline() {
        val (_, view) = shownIn()
        val overlay = view.getChildAt(1) as FrameOverlayView

        // 0.8..1.0 of 300 wide and 0.5..0.9 of 200 high; a 2px stroke keeps 1px clear of each edge.
        view.setFrameRect(RectF(0.8f, 0.5f, 1.0f, 0.9f))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RectF(239f, 100f, 299f, 180f), overlay.frameRect)
    }

    @Test
    fun shownTheViewIsPlacedInTheBottomRightSafeCorner() {
        val (parent, view) = shownIn()
        parent.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()

        view.setShown(true)
        shadowOf(Looper.getMainLooper()).idle()

        val params = view.layoutParams as RelativeLayout.LayoutParams
        assertEquals((parent.width - view.mSafeDisX - 300).toInt(), params.leftMargin)
        assertEquals((parent.height - view.mSafeDisY - 200).toInt(), params.topMargin)
    }
}
