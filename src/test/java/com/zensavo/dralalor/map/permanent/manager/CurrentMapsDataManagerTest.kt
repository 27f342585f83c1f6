package com.zensavo.dralalor.map.permanent.manager

import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved map reaching the maps manager is turned by its suggested orientation before it is relayed. */
@RunWith(RobolectricTestRunner::class)
class CurrentMapsDataManagerTest {

    @Test
    fun savedMapIsRelayedTurnedBySuggestedOrientation() {
        val square = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(2f, 0f))
            .addVertex(MapPoint(2f, 2f)).addVertex(MapPoint(0f, 2f)).build()
        val map = PolygonGlobalMap(iotApplianceId = "tuya-7", mapId = 3L, suggestedOrientation = (Math.PI / 2).toFloat(),
            dockingPose = LocalDockingPose(MapPoint(1f, 0f), 0f, true), rooms = mutableListOf(Room(1, square)))
        val manager = CurrentMapsDataManager()
        val states = manager.mapStateUpdates.test()

        manager.onCurrentMapStateChanged(CurrentMapState.Available.Saved(map, LocalCleaningGridAvailability.Unavailable,
            LocalRobotPositionAvailability.Unavailable))

        // no angle stored for the map: turned by minus a quarter turn, the dock at (1, 0) stands at (0, 1)
        val relayed = (states.values().last() as CurrentMapState.Available.Saved).currentPermanentMap
        assertEquals(0f, relayed.dockingPose.vertex.x, 1e-4f)
        assertEquals(1f, relayed.dockingPose.vertex.y, 1e-4f)
        val corner = relayed.rooms.single().polygon.sides[2].start
        assertEquals(-2f, corner.x, 1e-4f)
        assertEquals(2f, corner.y, 1e-4f)
        assertEquals(3L, manager.getCurrentMapId())
    }
}
