/*
 * Uses the appliance id for one of three tasks chosen by mode. Mode 0 logs an error, mode 1 wraps
 * a multi-map history request of the sweeper kit in a Single, and any other mode maps a map
 * validity state to a single-item Flowable of parsed state. For a valid map, the ordinal of its
 * stability state decides between a pixel map, whose points are translated and filtered, and a
 * polygon map.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toPolygonGlobalMap
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleCreate
import timber.log.Timber

/**
 * Works with the string [applianceId], the task being selected by [mode]: logging a cloud copy failure,
 * creating the sweeper request, or converting a [TuyaMapValidityState] into a [TuyaParsedMapState].
 */
class TuyaParsedMapConverter(
    val applianceId: String,
    val mode: Int,
) : (Any?) -> Any {

    /**
     * The return type depends on mode: Unit, a Single of history beans, or a Flowable; callers
     * must cast it.
     */
    override fun invoke(o: Any?): Any =
        when (mode) {
            0 -> {
                // A non-Throwable argument throws ClassCastException before anything is logged.
                val error = o as Throwable
                Timber.e("Tuya # TuyaCloudMapsDataPoint # Get All Cloud Saved Maps # Fail to getMapSweeperDataCloudCopy for $applianceId due to (error=$error).")
                Unit
            }

            1 -> {
                val sweeperInstance = o as IThingSweeperKit
                // The kit request is made on each subscription, and the Single's result depends on
                // the callback given the emitter.
                SingleCreate<List<SweeperHistoryBean>> { emitter ->
                    sweeperInstance.getSweeperMultiMapHistoryData(applianceId, 10, 0, MultiMapBeansCallback(emitter))
                }
            }

            else -> when (val tuyaMapValidityState = o as TuyaMapValidityState) {
                is TuyaMapValidityState.Valid -> {
                    val tuyaMap: TuyaMap = tuyaMapValidityState.tuyaMap

                    // The branch follows the ordinal, not the enum constant, so reordering that
                    // enum changes which form is built: 0 gives a pixel map, 1 a polygon map, and
                    // any other ordinal throws.
                    when (tuyaMap.stabilityState.ordinal) {
                        0 -> {
                            // The map id is widened to Long, and the docking pose is derived from
                            // the same Tuya map.
                            val pixelizedMap = PixelizedGlobalMap(
                                iotApplianceId = applianceId,
                                mapId = tuyaMap.mapId.toLong(),
                                dockingPose = tuyaMap.toDockingPose(),
                                map = tuyaMap.points.map {
                                    // Tuya point types map only to CLEANED, WALL or UNKNOWN, so
                                    // after the filter below only floor and wall points remain;
                                    // for example, points Floor, Wall and Out keep the first two.
                                    MapPoint(
                                        it.xCoordinate,
                                        it.yCoordinate,
                                        when (it.type) {
                                            is TuyaMapPointType.Floor -> MapPointType.CLEANED
                                            is TuyaMapPointType.Wall -> MapPointType.WALL
                                            is TuyaMapPointType.Out,
                                            is TuyaMapPointType.Other,
                                            is TuyaMapPointType.Invisible -> MapPointType.UNKNOWN
                                        },
                                    )
                                }.filterNot { mapPixel: MapPoint ->
                                    when (mapPixel.type) {

                                        // Those pixels must be hidden in our Global Map.
                                        MapPointType.CLIFF,
                                        MapPointType.OBSTACLE,
                                        MapPointType.CURRENT,
                                        MapPointType.UNKNOWN,
                                        MapPointType.SECOND_CLEAN,
                                        MapPointType.SECOND_WALL,
                                        MapPointType.SECOND_CURRENT,
                                        MapPointType.SECOND_OBSTACLE,
                                        MapPointType.SECOND_CLIFF,
                                        -> true

                                        // Those pixels must be shown in our Global Map.
                                        MapPointType.CLEANED,
                                        MapPointType.CLEANED_AND_MOPPED,
                                        MapPointType.WALL,
                                        MapPointType.TRAIL,
                                        -> false
                                    }
                                },
                            )

                            // Each branch emits exactly one state, so every result has the same
                            // stream shape.
                            Flowable.just(TuyaParsedMapState.PixelizedMap(map = pixelizedMap))
                        }

                        1 -> {
                            // The polygon conversion carries the appliance id into the resulting
                            // map.
                            val polygonMap = tuyaMap.toPolygonGlobalMap(applianceId)
                            Flowable.just(TuyaParsedMapState.PolygonMap(map = polygonMap))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                is TuyaMapValidityState.NoMap ->
                    Flowable.just(TuyaParsedMapState.NoMap)

                // Each non-valid state maps to the parsed state of the same name.
                TuyaMapValidityState.Invalid ->
                    Flowable.just(TuyaParsedMapState.Invalid)

                TuyaMapValidityState.WaitingNew ->
                    Flowable.just(TuyaParsedMapState.WaitingNew)
            }
        }
}
