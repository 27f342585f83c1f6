package com.zensavo.modtooltips

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import com.zensavo.modtooltips.model.BalloonWithOverlay
import com.zensavo.modtooltips.model.DefaultTooltipAnchor
import com.zensavo.modtooltips.model.GSBalloon
import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipOverlay
import com.zensavo.modtooltips.model.TooltipOverlayShape
import com.skydoves.balloon.Balloon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TooltipSequenceTest {

    @Test
    fun theNextTooltipComesOnlyOnceThePreviousOneIsClosed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.GSTheme)
        val anchors = listOf(View(activity), View(activity))
        activity.setContentView(LinearLayout(activity).apply { anchors.forEach { addView(it, 100, 100) } })
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val balloons = anchors.map { Balloon.Builder(activity).setText("tip").setLifecycleOwner(activity).build() }
        val tooltips = ArrayList<Pair<TooltipAnchor, BalloonWithOverlay>>()
        anchors.forEachIndexed { index, view ->
            tooltips += DefaultTooltipAnchor("tip$index", view) to BalloonWithOverlay(GSBalloon(balloons[index]), TooltipOverlay(TooltipOverlayShape.Circle()))
        }
        val displayed = mutableListOf<Int>()
        val coordinator = TooltipSequenceCoordinator(activity)

        coordinator.showTooltipsSequentially(tooltips, { 0 }, { displayed += it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), displayed)
        assertTrue(balloons[0].isShowing)
        assertFalse(balloons[1].isShowing)

        // The second tooltip waits for the first one to be closed
        balloons[0].dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1), displayed)
        coordinator.dismiss()
    }
}
