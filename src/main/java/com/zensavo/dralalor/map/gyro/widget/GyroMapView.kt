package com.zensavo.dralalor.map.gyro.widget

import android.content.Context
import android.view.View

import com.zensavo.dralalor.map.common.component.DockingPoseComponent
import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.gyro.component.GyroMapCleanedComponent
import com.zensavo.dralalor.map.gyro.component.GyroMapRobotComponent
import com.zensavo.dralalor.map.gyro.component.GyroMapWallsComponent
import com.zensavo.dralalor.map.gyro.model.GyroMapBounds
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.modcore.ui.extension.subscribeBy
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * View displaying the gyro cleaning map
 */
class GyroMapView(parentContext: Context,
                  consultationMode: Boolean) : AbsMapViewWidget<GyroGlobalMap>(parentContext,
    GyroGlobalMap(),
    consultationMode) {

    /**
     * Holds the latest map for the same mapId; a new subscriber replays the last value when the
     * view is reattached.
     */
    private val gyroMapRelay = BehaviorRelay.create<GyroGlobalMap>()

    private val dockingPoseComponent = DockingPoseComponent<GyroGlobalMap>(parentContext)
    private val gyroCleanedComponent = GyroMapCleanedComponent(parentContext)
    private val gyroWallComponent = GyroMapWallsComponent(parentContext)
    private val gyroRobotComponent = GyroMapRobotComponent(parentContext)


    private var liveModeEnabled = false

    constructor(context: Context) : this(context, false)

    /**
     * Drawing order follows registration order, so walls are painted first and the docking pose
     * last, on top.
     */
    init {
        // We need to make sure we are not in hardware accelerated mode
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        addDrawingInterface(gyroWallComponent)
        addDrawingInterface(gyroCleanedComponent)
        addDrawingInterface(gyroRobotComponent)
        addDrawingInterface(dockingPoseComponent)
        // don't need to zoom nor move on this map
        setGestureEnabled(false)
    }


    /**
     * switchMap drops a running animation as soon as a newer map arrives, so only the latest data
     * is animated. The subscription is disposed when the view detaches.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // new map or data has been updated, redraw canvas
        gyroMapRelay
            .subscribeOn(Schedulers.computation())
            .switchMap(this::animateMapDrawing)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<GyroGlobalMap>(ViewScopeProvider.from(this)))
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    updateMapElements(it, angle)
                }
            )
    }

    override fun getMapBoundsImpl(): AbsMapBounds {
        return GyroMapBounds(inputMap)
    }

    override fun onPointClicked(point: MapPoint) {
        // Not needed
    }

    override fun onNewMapDataReceived(newMapData: GyroGlobalMap, angle: Double) {

        // A different mapId skips the relay and the animation. The robot is placed on the last
        // robot-position point with angle 0, and left unset when there is none.
        if (newMapData.mapId != inputMap.mapId) {
            // if we receive a map with a new mapId, then draw it directly without animation
            // Place the robot at the last robot position point
            newMapData.map.lastOrNull { it.type.isARobotPositionType() }?.let {
                newMapData.robotPosition = LocalRobotPosition(newMapData.mapId, it, angle = 0.0f)
            }
            updateMapElements(newMapData, angle)

        } else {
            // Draw a given partial local map at a time
            gyroMapRelay.accept(newMapData)
        }
    }

    /**
     * Removes the docking pose from the drawn components
     */
    fun hideDockingPoseComponent() {
        unregisterDrawingInterface(dockingPoseComponent)
    }


    /**
     * Notify the view that the clean is being performed
     */
    fun startLiveMode() {
        liveModeEnabled = true
    }

    /**
     * Notify the view that the clean is no longer being performed
     */
    fun stopLiveMode() {
        liveModeEnabled = false
    }

    /**
     *
     * After requesting for the new map position, draw the new points one after the other
     */
    private fun animateMapDrawing(inputData: GyroGlobalMap): Observable<GyroGlobalMap> {
        // Outside of live mode, no need to animate
        if (!liveModeEnabled) {
            return Observable.just(inputData)
        }

        // minus drops every point equal to one already drawn, including duplicates, so this relies
        // on MapPoint equality. Relative order of the new points is kept.
        val notDrawnPointsList = inputData
            .map
            // remove cliffs
            .filterNot { it.type.isACliffType() }
            // Get all new points that were not included in the last map we draw (keeping the same order)
            .minus(inputMap.map)

        // Animation is skipped for the first map, for no change and for more than 100 new points;
        // the full map is then emitted at once.
        return if (inputMap.map.isEmpty() || notDrawnPointsList.isEmpty() || notDrawnPointsList.size > 100) {
            Observable.just(inputData)
        } else {
            // The total 5800 ms is spread over the new points; for example, 58 points give one
            // tick every 100 ms.
            val animStepDuration = (ANIM_ROBOT_POSITION_TOTAL_DURATION / notDrawnPointsList.size).toLong()
            // The first tick fires at 0 and ticks run 0..size inclusive, giving size + 1
            // emissions. The last tick appends nothing, and stopping live mode ends the sequence
            // early.
            Observable
                .interval(0, animStepDuration, TimeUnit.MILLISECONDS)
                .takeWhile {
                    // starts to 0 and we only have draw the new map's elements
                    it <= notDrawnPointsList.size && liveModeEnabled
                }
                .map {
                    // Each tick appends a single new point to whatever inputMap.map holds at that
                    // moment.
                    val mapPointsList = ArrayList<MapPoint>()
                    mapPointsList.addAll(inputMap.map)
                    notDrawnPointsList.getOrNull(it.toInt())?.let { newMapPoint ->
                        mapPointsList.add(newMapPoint)
                    } ?: mapPointsList.addAll(inputData.map.filter { point -> point.type.isACliffType() }.minus(inputMap.map))

                    GyroGlobalMap(inputData.mapId,
                        inputData.timestamp,
                        inputData.dockingPose,
                        mapPointsList,
                        calculateRobotPosition(inputData.mapId, notDrawnPointsList, it.toInt(), animStepDuration))
                }
        }
    }

    /**
     * Returns null when the point at index is not a robot position, except at index 0 when the
     * batch holds one somewhere. Otherwise it targets the next robot position, or the next cleaned
     * point as a fallback.
     */
    private fun calculateRobotPosition(mapId: Long,
                                       notDrawnPointsList: List<MapPoint>,
                                       index: Int,
                                       animStepDuration: Long): LocalRobotPosition? {
        val robotPositionCandidate = notDrawnPointsList.getOrNull(index)
        val isCurrentPositionARobotPosition = robotPositionCandidate != null && robotPositionCandidate.type.isARobotPositionType()

        if (!isCurrentPositionARobotPosition) {
            if (index != 0) {
                // We have no robot Position information in it -> do not draw anything in Canvas
                return null
            }
            val notDrawnPointsListContainsARobotPositionPoint = notDrawnPointsList.any { it.type.isARobotPositionType() }
            if (!notDrawnPointsListContainsARobotPositionPoint) {
                // We have no robot Position information in it -> do not draw anything in Canvas
                return null
            }
        }

        val lastIndex = notDrawnPointsList.lastIndex
        var numberItemsToGoToNextType = getNumberItemsToGoToNextType(notDrawnPointsList, index, lastIndex, true)
        var nextPositionWithInterval = getNextPositionWithInterval(notDrawnPointsList,
            index,
            numberItemsToGoToNextType,
            lastIndex)

        if (!nextPositionWithInterval.type.isARobotPositionType()) {
            // No next RobotPositionType, fall back on the next cleaned point
            numberItemsToGoToNextType = getNumberItemsToGoToNextType(notDrawnPointsList, index, lastIndex, false)
            nextPositionWithInterval = getNextPositionWithInterval(notDrawnPointsList,
                index,
                numberItemsToGoToNextType,
                lastIndex)
        }

        // Movement time covers the skipped points plus one. For example, 2 points before the
        // target at 100 ms per step give 300 ms.
        return LocalRobotPosition(mapId, nextPositionWithInterval, 0f, animStepDuration * (numberItemsToGoToNextType + 1))
    }

    /**
     * Count the points after index that come before the next robot position point
     * (or the next cleaned point when robotPositionType is false)
     */
    private fun getNumberItemsToGoToNextType(notDrawnPointsList: List<MapPoint>,
                                             index: Int,
                                             lastIndex: Int,
                                             robotPositionType: Boolean): Int {

        // Starting at min(index + 1, lastIndex) keeps the range valid at the end of the list. At
        // the last index the slice still holds that last point, so it may count 1.
        return notDrawnPointsList
            .slice(IntRange(Math.min(index + 1, lastIndex), lastIndex))
            .takeWhile { if (robotPositionType) !it.type.isARobotPositionType() else !it.type.isACleanedType() }
            .size
    }

    /**
     *    Get the point nbItems + 1 after index, bounded to the last index
     */
    private fun getNextPositionWithInterval(notDrawnPointsList: List<MapPoint>,
                                            index: Int,
                                            nbItems: Int,
                                            lastIndex: Int): MapPoint {

        // Capped at lastIndex so that a run reaching the end of the list targets the final point
        // rather than going out of bounds.
        val nextCandidate = Math.min(index + nbItems + 1, lastIndex)
        return notDrawnPointsList[nextCandidate]
    }

    companion object {
        // Total time in milliseconds to animate the new map points
        private const val ANIM_ROBOT_POSITION_TOTAL_DURATION = 5800
    }
}
