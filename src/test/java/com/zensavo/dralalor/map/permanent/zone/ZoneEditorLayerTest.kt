package com.zensavo.dralalor.map.permanent.zone

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoneEditorLayerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun square(id: Int, from: Float, to: Float, state: RoomState) = Room(id, Polygon.Builder()
        .addVertex(MapPoint(from, from)).addVertex(MapPoint(to, from)).addVertex(MapPoint(to, to)).addVertex(MapPoint(from, to))
        .build(), roomState = state)

    /**
     * The zone editors' layer: a zone being created is placed on the map's centre and reported as
     * drawn; an edited zone is reported as it stands; a tap outside every zone reports it undrawn.
     */
    @Test
    fun theEditedZoneIsReportedDrawnUntilATapLeavesIt() {
        val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(
            square(1, 0f, 200f, RoomState.CLEAN), square(5, 10f, 30f, RoomState.NO_GO_ZONE)))
        val reports = mutableListOf<String>()
        val listener = object : PermanentMapActionZoneMapInterface {
            override fun onZoneMapAction() { reports += "undrawn" }
            override fun onRoomZoneSelected(room: Room) { reports += "drawn ${room.roomId} ${room.polygon.sides.first().start}" }
        }

        val creation = ZoneInteractiveMapComponent(context, ZoneType.NO_GO, -1L, 60).apply { mapInterface = listener }
        creation.onMapChanged(map)
        assertEquals(listOf(5, -1), creation.zones.map { it.roomId })
        assertEquals(listOf("drawn -1 (70.00;70.00)"), reports)

        reports.clear()
        val edition = ZoneInteractiveMapComponent(context, ZoneType.NO_GO, 5L, 60).apply { mapInterface = listener }
        edition.onMapChanged(map)
        edition.onPointAdded(MapPoint(150f, 150f))
        assertEquals(listOf("drawn 5 (10.00;10.00)", "undrawn"), reports)
    }
}
