package com.zensavo.dralalor.map.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent.RobotPositionStatus
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapView
import com.zensavo.dralalor.map.polygon.component.PixelizedMapRobotLiveComponent
import com.zensavo.dralalor.map.polygon.component.RecognizedObjectsComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The layers home's current map draws: the pixelized map with the robot's marker, and the polygon map's objects and zones. */
@RunWith(RobolectricTestRunner::class)
class HomeMapLayersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Records the points and the bitmaps' centres (in map units) a map view draws. */
    private class RecordingCanvas(private val scale: () -> Float) : Canvas() {
        val points = mutableListOf<Pair<Float, Float>>()
        val bitmapCentres = mutableListOf<Pair<Float, Float>>()
        override fun drawPoint(x: Float, y: Float, paint: Paint) { points += x to y }
        override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
            val centre = floatArrayOf(bitmap.width / 2f, bitmap.height / 2f)
            matrix.mapPoints(centre)
            bitmapCentres += centre[0] / scale() to centre[1] / scale()
        }
    }

    /** Runs the marker's animation steps, each drawn on the main thread before the next. */
    private fun animate(io: TestScheduler) {
        io.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(15) {
            io.advanceTimeBy(40, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun pixelizedMap(robot: MapPoint) = PixelizedGlobalMap(
        "robot-1", 3L,
        map = listOf(MapPoint(10f, 10f, MapPointType.CLEANED), MapPoint(0f, 0f, MapPointType.WALL),
            MapPoint(20f, 20f, MapPointType.CLIFF), robot),
        robotPosition = LocalRobotPosition(3L, robot.copy(), 0f, 0L)
    )

    @Test
    fun thePixelizedMapShowsItsFloorWallsAndTheRobotMarkerThatFollowsTheRobotWhileItCleans() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val view = PixelizedMapView(context, RobotShapeResourcesProvider(RobotShape.S80))
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        val map = pixelizedMap(MapPoint(30f, 40f, MapPointType.CURRENT))
        view.updateMap(map)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(map, view.inputMap)

        // Cleaned floor and walls are drawn, cliffs hidden; the marker stands on the robot
        val canvas = RecordingCanvas { view.currentScaleFactor }
        view.draw(canvas)
        assertTrue(canvas.points.containsAll(listOf(10f to 10f, 0f to 0f)))
        assertTrue(20f to 20f !in canvas.points)
        val marker = canvas.bitmapCentres.single()
        assertEquals(30f, marker.first, 0.01f)
        assertEquals(40f, marker.second, 0.01f)

        // The robot moves: the marker slides there in the animation's steps
        view.updateMap(pixelizedMap(MapPoint(50f, 40f, MapPointType.CURRENT)))
        shadowOf(Looper.getMainLooper()).idle()
        animate(io)
        val moved = RecordingCanvas { view.currentScaleFactor }.also { view.draw(it) }
        assertEquals(50f, moved.bitmapCentres.single().first, 0.01f)

        // A lost robot's marker stays where it was
        view.drawingInterfaces.filterIsInstance<PixelizedMapRobotLiveComponent>().single().status = RobotPositionStatus.LOST
        view.updateMap(pixelizedMap(MapPoint(90f, 90f, MapPointType.CURRENT)))
        shadowOf(Looper.getMainLooper()).idle()
        animate(io)
        val lost = RecordingCanvas { view.currentScaleFactor }.also { view.draw(it) }
        assertEquals(50f, lost.bitmapCentres.single().first, 0.01f)
    }

    @Test
    fun aTapOnARecognizedObjectOfThePolygonMapHandsItOnAndTheNoMopZonesAreDrawn() {
        val stub = StubbedPermanentMapBuilder().permanentMap
        val noMop = Room(8, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), roomState = RoomState.NO_MOP_ZONE)
        val map = stub.copy(rooms = (stub.rooms + noMop).toMutableList())
        val clicked = mutableListOf<RecognizedObject>()
        val shoes = RecognizedObject(100f, 100f, RecognizedObjectType.SHOES)
        val sofa = RecognizedObject(300f, 300f, RecognizedObjectType.SOFA)
        val objects = RecognizedObjectsComponent(context) { clicked += it }.apply { recognizedObjects = listOf(shoes, sofa) }
        val noMopZones = NoMopZoneMapComponent(context)
        val container = PolygonMapViewContainer(context).also {
            it.addDrawingInterface(objects)
            it.addDrawingInterface(noMopZones)
        }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(container)
        PolygonMapViewContainer.showMap(container, map)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(8), noMopZones.zones.map { it.roomId })
        container.polygonMapView.onMapPointPicked(MapPoint(101f, 99f))
        container.polygonMapView.onMapPointPicked(MapPoint(200f, 200f))
        assertEquals(listOf(shoes), clicked)
    }
}
