package com.zensavo.dralalor.map.permanent.render

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.ui.extension.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomRenderingTest {

    private val square = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(100f, 0f))
        .addVertex(MapPoint(100f, 100f)).addVertex(MapPoint(0f, 100f)).build()

    private fun room(state: RoomState, selected: Boolean = false, mop: LocalMopPermission = LocalMopPermission.UNAVAILABLE) =
        Room(3, square, isSelected = selected, roomOrdinal = 2, roomState = state, mopPermission = mop)

    /** Each room state gets its look: selection, forbidden rooms, no-go hatching and the no-mop zone centre. */
    @Test
    fun eachRoomStateIsDrawnWithItsFillStrokeDecorAndCentre() {
        val factory = MapRoomComponentRenderingFactory(ApplicationProvider.getApplicationContext<Context>(), showRoomCenter = true)

        val plain = factory.getRendering(room(RoomState.CLEAN))
        val selected = factory.getRendering(room(RoomState.CLEAN, selected = true))
        assertEquals(1.dpToPx(), (plain.strokeRendering as StrokeRendering.Stroke).strokeWidth)
        assertEquals(2.dpToPx(), (selected.strokeRendering as StrokeRendering.Stroke).strokeWidth)
        // The room's number is drawn on its inner centre, inside the square
        val centre = plain.centerRendering as CenterRendering.Visible
        assertEquals("2", centre.textToDraw)
        assertTrue(square.contains(centre.innerCenterResult.center))
        assertTrue(centre.isCircleBackgroundVisible)

        // A forbidden room is drawn disabled, with the cross at its centre's corner
        val forbidden = factory.getRendering(room(RoomState.FORBIDDEN))
        assertFalse(room(RoomState.FORBIDDEN).isEnabled)
        assertEquals(factory.getRendering(room(RoomState.INACTIVE)).fillRendering, forbidden.fillRendering)
        assertNotNull((forbidden.centerRendering as CenterRendering.Visible).bottomRightIcon)

        // A no-go zone is hatched and has no centre; a cleaning zone is dashed
        val noGo = factory.getRendering(room(RoomState.NO_GO_ZONE))
        assertTrue(noGo.decorRendering is DecorRendering.Hatching)
        assertSame(CenterRendering.Hidden, noGo.centerRendering)
        assertTrue((factory.getRendering(room(RoomState.CLEANING_ZONE)).strokeRendering as StrokeRendering.Stroke).isDashed)
        // A cleaning zone where mopping is not allowed shows the no-mop icon alone, without the circle
        val noMopCleaningZone = factory.getRendering(room(RoomState.CLEANING_ZONE, mop = LocalMopPermission.NOT_ALLOWED)).centerRendering as CenterRendering.Visible
        assertFalse(noMopCleaningZone.isCircleBackgroundVisible)
        assertNotNull(noMopCleaningZone.icon)
    }
}
