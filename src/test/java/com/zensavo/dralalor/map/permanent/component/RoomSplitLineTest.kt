package com.zensavo.dralalor.map.permanent.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionSplitInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomSplitLineTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun square() = Room(3, Polygon.Builder()
        .addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(100f, 0f)).addVertex(MapPoint(100f, 100f)).addVertex(MapPoint(0f, 100f))
        .build())

    private fun SplittingComponent.touch(action: Int, x: Float, y: Float) = onTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))

    /**
     * The split screen's line: while no room is picked the map pans; on the picked room a line
     * drawn across it (its end snapped straight) is handed on in map coordinates, one that stops
     * inside the room is refused.
     */
    @Test
    fun aLineDrawnAcrossThePickedRoomIsHandedOnInMapCoordinates() {
        val reports = mutableListOf<String>()
        val split = SplittingComponent(context).apply {
            permanentMapActionSplitInterface = object : PermanentMapActionSplitInterface {
                override fun onSplitIsReady(roomId: Int, startPoint: MapPoint, endPoint: MapPoint) { reports += "ready $roomId $startPoint $endPoint" }
                override fun onSplitIsNotReady() { reports += "not ready" }
            }
        }
        assertTrue(split.isDirty())
        split.roomSelected = square()
        assertFalse(split.isDirty())

        // Drawn at scale 2 and offset (10, 20): the screen point (x, y) is the map point ((x - 10) / 2, (y - 20) / 2)
        split.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), 10f, 20f, 2f, 0f)
        split.touch(MotionEvent.ACTION_DOWN, 110f, 10f)
        split.touch(MotionEvent.ACTION_MOVE, 112f, 250f)
        split.touch(MotionEvent.ACTION_MOVE, 112f, 120f)
        assertEquals(listOf("ready 3 (50.00;-5.00) (50.00;115.00)", "not ready"), reports)

        split.eraseCurrentSelection()
        assertTrue(split.isDirty())
    }
}
