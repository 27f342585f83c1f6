package com.zensavo.dralalor.map.polygon

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.component.AreasMapComponent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolygonMapZonesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theTutorialMapPlacesItsCleaningZoneAndATapSelectsTheZoneAndTheRoomUnderIt() {
        // The tutorial's stub map (x 0..400, y 50..450), with a no-go zone in room 1
        val stub = StubbedPermanentMapBuilder().permanentMap
        val noGoZone = Room(7, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), roomState = RoomState.NO_GO_ZONE)
        val map = stub.copy(rooms = (stub.rooms + noGoZone).toMutableList())

        // Built as the tutorial builds it
        val noGo = NoGoZoneMapComponent(context)
        val cleaning = ZoneInteractiveMapComponent(context, ZoneType.CLEANING, 0, 60)
        val container = PolygonMapViewContainer(context).also {
            it.addDrawingInterface(noGo)
            it.addDrawingInterface(cleaning)
        }
        PolygonMapViewContainer.configureMap(container, maxSelection = -1, needSelectionPerRoom = false)
        container.setSelectableRoomStates(listOf(RoomState.CLEAN))
        val picked = mutableListOf<Int>()
        val changed = mutableListOf<Int>()
        container.addRoomSelectionListener(object : PermanentMapRoomSelectionInterface {
            override fun onRoomSelectionChanged(room: Room) { changed += room.roomId }
            override fun onRoomDeselected(room: Room) { picked += room.roomId }
        })
        // The tutorial adds the container to its page before showing the map
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(container)
        PolygonMapViewContainer.showMap(container, map)
        shadowOf(Looper.getMainLooper()).idle()

        // The map has no cleaning zone: a 60-unit square is placed on its centre (200, 250)
        assertEquals(listOf(7), noGo.zones.map { it.roomId })
        val zone = cleaning.zones.single()
        assertTrue(zone.polygon.contains(MapPoint(200f, 250f)))
        assertFalse(zone.polygon.contains(MapPoint(235f, 250f)))
        assertNull(cleaning.selectedZone)

        // A tap in the zone, over room 2, selects both
        container.polygonMapView.onMapPointPicked(MapPoint(210f, 250f))
        assertSame(zone, cleaning.selectedZone)
        assertEquals(listOf(2), picked)
        assertTrue(map.rooms.first { it.roomId == 2 }.isSelected)

        // A tap outside the zone clears it; a tap on the selected room unselects it
        container.polygonMapView.onMapPointPicked(MapPoint(300f, 400f))
        assertNull(cleaning.selectedZone)
        assertFalse(map.rooms.first { it.roomId == 2 }.isSelected)
        assertEquals(listOf(2), changed)

        // A zone state is not a selectable room: a tap in the no-go zone picks room 1 around it
        container.polygonMapView.onMapPointPicked(MapPoint(40f, 80f))
        assertEquals(listOf(2, 1), picked)
    }

    /** A room picking screen (the targeted cleaning's selectable rooms): a tapped room is filled as selected. */
    @Test
    fun aTappedRoomIsFilledAsSelected() {
        val container = PolygonMapViewContainer(context)
        PolygonMapViewContainer.configureMap(container, maxSelection = -1, needSelectionPerRoom = false)
        container.setSelectableRoomStates(listOf(RoomState.CLEAN))
        container.setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context, isSelectable = true))
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(container)
        PolygonMapViewContainer.showMap(container, StubbedPermanentMapBuilder().permanentMap)
        shadowOf(Looper.getMainLooper()).idle()
        val rooms = container.polygonMapView.drawingInterfaces.filterIsInstance<AreasMapComponent>().single()
        val fills = {
            val colours = mutableListOf<Int>()
            rooms.draw(object : Canvas() { override fun drawPath(path: Path, paint: Paint) { colours += paint.color } }, 0f, 0f, 1f, 1f)
            colours
        }

        val unselected = fills()
        container.polygonMapView.onMapPointPicked(MapPoint(210f, 250f))
        assertNotEquals(unselected, fills())
    }
}
