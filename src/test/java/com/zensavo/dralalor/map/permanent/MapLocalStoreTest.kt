package com.zensavo.dralalor.map.permanent

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapLocalStoreTest {

    private fun square(x: Float) = Polygon.Builder().apply {
        listOf(MapPoint(x, 0f), MapPoint(x + 2f, 0f), MapPoint(x + 2f, 2f), MapPoint(x, 2f)).forEach { addPoint(it) }
    }.build()

    @Test
    fun aStoredMapIsReadBackWithItsRooms() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val dataSource = PermanentGlobalMapLocalDataSourceImpl()
        dataSource.clearAll().blockingAwait()
        // Nothing fetched yet: no list at all
        assertNull(dataSource.getMaps("robot-1"))

        val kitchen = Room(1, square(0f)).apply { name = "Kitchen"; roomType = LocalRoomType.KITCHEN }
        val hall = Room(2, square(5f)).apply { name = "Hall"; roomOrdinal = 1 }
        val map = PolygonGlobalMap("robot-1", mapId = 4L, timestamp = 100L, rooms = mutableListOf(kitchen, hall), mapName = "Ground floor")
        dataSource.saveMaps(listOf(map)).blockingAwait()
        dataSource.renameMap(4L, "robot-1", "Upstairs").blockingAwait()

        val stored = dataSource.getMaps("robot-1")!!.single()
        assertEquals("Upstairs", stored.mapName)
        assertEquals(listOf(1 to "Kitchen", 2 to "Hall"), stored.rooms.map { it.roomId to it.name })
        assertEquals(LocalRoomType.KITCHEN, stored.rooms[0].roomType)
        assertEquals(4, stored.rooms[1].polygon.sides.size)
        // The map came with no located dock (the default pose): the stored map still hides it
        assertEquals(false, stored.dockingPose.isValid)
        // Another appliance was never fetched: no list either, so it gets fetched
        assertNull(dataSource.getMaps("robot-2"))

        // The robot confirmed the removal of room 2
        dataSource.deleteRoom(2, 4L, "robot-1").blockingAwait()
        assertEquals(listOf(1), dataSource.getMap(4L, "robot-1")!!.rooms.map { it.roomId })

        dataSource.deleteMap(4L, "robot-1").blockingAwait()
        assertNull(dataSource.getMap(4L, "robot-1"))
    }

    @Test
    fun roomsOfTwoMapsWithTheSameDigitsKeepTheirOwnRecords() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val dataSource = PermanentGlobalMapLocalDataSourceImpl()
        dataSource.clearAll().blockingAwait()
        // Map 1 room 23 and map 12 room 3 both read "123" when their ids are run together
        val office = Room(23, square(0f)).apply { name = "Office" }
        val cellar = Room(3, square(5f)).apply { name = "Cellar" }
        dataSource.saveMaps(listOf(
            PolygonGlobalMap("robot-1", mapId = 1L, rooms = mutableListOf(office)),
            PolygonGlobalMap("robot-1", mapId = 12L, rooms = mutableListOf(cellar)),
        )).blockingAwait()

        assertEquals(listOf(23 to "Office"), dataSource.getMap(1L, "robot-1")!!.rooms.map { it.roomId to it.name })
        assertEquals(listOf(3 to "Cellar"), dataSource.getMap(12L, "robot-1")!!.rooms.map { it.roomId to it.name })
    }
}
