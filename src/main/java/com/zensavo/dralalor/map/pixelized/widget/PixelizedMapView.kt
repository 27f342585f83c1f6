package com.zensavo.dralalor.map.pixelized.widget

import android.content.Context
import android.view.View
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.DockingPoseComponent
import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.pixelized.model.PixelizedMapBounds
import com.zensavo.dralalor.map.polygon.component.PixelizedMapCleanedComponent
import com.zensavo.dralalor.map.polygon.component.PixelizedMapRobotComponent
import com.zensavo.dralalor.map.polygon.component.PixelizedMapRobotLiveComponent
import com.zensavo.dralalor.map.polygon.component.PixelizedMapWallsComponent
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Streams maps from the relay and, when cliffs are filtered, replays small deltas point by point.
 */
class PixelizedMapView constructor(
    parentContext: Context,
    touchPassthrough: Boolean,
    showRobot: Boolean,
    wallsFirst: Boolean,
    hideCliffs: Boolean
) : AbsMapViewWidget<PixelizedGlobalMap>(parentContext, touchPassthrough) {

    companion object {
        /**
         * Maximum number of new map points that are still drawn step by step
         */
        private const val MAX_ANIMATED_POINT_COUNT = 100

        /**
         * Helper to count relevant points after the considered [index] in the receiver list,
         * up to [lastIndex]
         * @param lastIndex : the end stop index
         * @param forRobotPointsOnly : specify whether counting stops on a robot's position point
         * or on a cleaned point
         *
         * @return the count of points met before the first stop point
         */
        private fun List<MapPoint>.countPointsUntilStop(
            index: Int,
            lastIndex: Int,
            forRobotPointsOnly: Boolean
        ) =
            slice(minOf(index + 1, lastIndex)..lastIndex)
                .takeWhile {
                    if (forRobotPointsOnly) {
                        !it.type.isARobotPositionType()
                    } else {
                        !it.type.isACleanedType()
                    }
                }.count()
    }

    private val mapRelay: BehaviorRelay<PixelizedGlobalMap>
    var filterCliffs: Boolean

    init {
        val dockingPoseComponent = DockingPoseComponent<PixelizedGlobalMap>(parentContext)
        val cleanedComponent = PixelizedMapCleanedComponent(parentContext, hideCliffs)
        val wallsComponent = PixelizedMapWallsComponent(parentContext, hideCliffs)
        val robotComponent = PixelizedMapRobotComponent(parentContext)

        // Render the map in a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Components are drawn in insertion order, so the later one paints over the earlier.
        if (wallsFirst) {
            addDrawingInterface(wallsComponent)
            addDrawingInterface(cleanedComponent)
        } else {
            addDrawingInterface(cleanedComponent)
            addDrawingInterface(wallsComponent)
        }
        if (showRobot) {
            addDrawingInterface(robotComponent)
        }
        // Added last so the docking pose stays on top of every other layer.
        addDrawingInterface(dockingPoseComponent)

        mapRelay = BehaviorRelay.create<PixelizedGlobalMap>()
        filterCliffs = false
        gestureEnabled = false
    }

    /**
     * The map of a robot in the given shape, with its path and its live marker, cliffs hidden.
     */
    constructor(parentContext: Context, robotShapeResourcesProvider: RobotShapeResourcesProvider) :
        this(parentContext, false, true, false, true) {
        addDrawingInterface(PixelizedMapRobotLiveComponent(parentContext, robotShapeResourcesProvider))
    }

    /** Shows [pixelizedGlobalMap], once the view is attached. */
    fun updateMap(pixelizedGlobalMap: PixelizedGlobalMap) {
        mapRelay.accept(pixelizedGlobalMap)
    }

    internal fun getMapRelay(): Relay<PixelizedGlobalMap> = mapRelay

    override fun getMapBoundsImpl(): AbsMapBounds? {
        val pixelizedGlobalMap = inputMap
        return if (pixelizedGlobalMap != null) {
            PixelizedMapBounds(pixelizedGlobalMap)
        } else {
            null
        }
    }

    override fun onMapPointPicked(mapPoint: MapPoint) {
        // Nothing to do
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mapRelay
            .subscribeOn(Schedulers.computation())
            .switchMap { pixelizedGlobalMap ->
                val initialMap = inputMap
                // Without a previously displayed map there is nothing to diff against, so the map
                // is shown as is.
                if (initialMap != null && filterCliffs) {
                    val filteredPoints = pixelizedGlobalMap.map.filter {
                        // Filter cliffs to remove them
                        !it.type.isACliffType()
                    }
                    val initialMapPoints = initialMap.map
                    // Set difference keeps the order of the new points; duplicates of already
                    // shown points are dropped.
                    val differentialList = filteredPoints - initialMapPoints.toSet()

                    // condition to use the "step map building" animation :
                    // - the initial map should not be empty
                    // - the delta (differential list) should not be bigger than MAX_ANIMATED_POINT_COUNT points
                    // - the delta should not be empty
                    if (initialMapPoints.isNotEmpty() && differentialList.isNotEmpty() && differentialList.size <= MAX_ANIMATED_POINT_COUNT) {
                        // Spread the new points over the animation duration
                        val timeBetweenStates = 5800L / differentialList.size
                        Observable.interval(
                            0,
                            timeBetweenStates,
                            TimeUnit.MILLISECONDS,
                            Schedulers.computation()
                        ).takeWhile {
                            // Stops ticking once the end of the delta is reached or no robot
                            // position point remains after the current index.
                            it <= differentialList.lastIndex && differentialList.countPointsUntilStop(
                                it.toInt(),
                                differentialList.lastIndex,
                                true
                            ) > 0
                        }.scan(initialMap) { _, tick ->
                            initialMap.copy(
                                map = initialMapPoints + differentialList.subList(
                                    0,
                                    tick.toInt() + differentialList.countPointsUntilStop(
                                        tick.toInt(),
                                        differentialList.lastIndex,
                                        false
                                    )
                                )
                            )
                        }.concatWith(Observable.just(pixelizedGlobalMap))
                    } else {
                        Observable.just(pixelizedGlobalMap)
                    }
                } else {
                    Observable.just(pixelizedGlobalMap)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribeObservable(
                onError = Timber::e,
                onNext = { accept ->
                    setMapData(accept, angle)
                }
            )
    }

}
