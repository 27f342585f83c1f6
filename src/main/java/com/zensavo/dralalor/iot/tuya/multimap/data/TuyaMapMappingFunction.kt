/*
 * Gathers many small, unrelated lambdas into one function chosen by caseIndex: each index casts
 * its argument to the type that case expects and returns a predicate, a projection, a new model, a
 * Maybe, or Unit from a log call. Indexes 0 to 25 have their own branches, and every other value
 * falls through to the CurrentMapState branch. Nothing is shared between calls; the only state is
 * caseIndex, fixed at construction. A caller must pass the type the chosen case casts to, because
 * a mismatch throws ClassCastException.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapStabilityState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toMapSingle
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaApplianceCapabilityMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import io.reactivex.Maybe
import timber.log.Timber

class TuyaMapMappingFunction(
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val result = p1 as TuyaMapRemoteDataSourceImpl.TuyaMapCombinedInfo
                // True only when the combined info's currentMapState is Valid; any other state
                // gives false.
                result.currentMapState is TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid
            }
            1 -> {
                // Destructuring keeps only the component bound to polygonGlobalMap and returns its
                // map id as text.
                val (_, polygonGlobalMap) = p1 as TuyaMapRemoteDataSourceImpl.PermanentMapData
                polygonGlobalMap.mapId.toString()
            }
            2 -> {
                // The list cast is unchecked; an element of the wrong type fails only when map
                // reads its polygonGlobalMap.
                val resultWithApplianceId = p1 as List<TuyaMapRemoteDataSourceImpl.PermanentMapData>
                val listOfAllMapIds = resultWithApplianceId.let { mapDatas ->
                    mapDatas.map { it.polygonGlobalMap.mapId }
                }

                // This case returns Unit and only logs, e.g. maps with ids 3 and 7 log "mapIds=3,
                // 7" because joinToString uses ", " by default.
                Timber.d("Tuya # Get All Permanent Maps # Successfully get the saved maps (mapIds=${listOfAllMapIds.joinToString()})")
            }
            3 -> {
                val rawPermanentGlobalMapList = p1 as List<TuyaMapRemoteDataSourceImpl.PermanentMapData>
                // Drops each entry's mapBucket and keeps the polygon maps in the same order.
                rawPermanentGlobalMapList.map { permanentMapData ->
                    permanentMapData.polygonGlobalMap
                }
            }
            4 -> {
                // The first element sets the room work-mode flag and the second sets the polygon
                // restricted-area flag, e.g. (true, false) enables room properties only.
                val (isFullRobotRoomCleaningCapable, isZoneCleaningCapable) = p1 as Pair<Boolean, Boolean>
                TuyaMapsRepositoryImpl.RobotRoomCapabilities(
                    isRoomPropertiesWithWorkModeAvailable = isFullRobotRoomCleaningCapable,
                    isRestrictedAreasWithPolygonAvailable = isZoneCleaningCapable,
                )
            }
            5 -> {
                val rawResult = p1 as String
                // True for an empty response and false for any text at all.
                rawResult.isEmpty()
            }
            6 -> {
                val rawResult = p1 as String
                // An empty response becomes an error, so a stream using this case fails instead of
                // passing on an empty string. The message then has nothing after the colon.
                if (rawResult.isEmpty()) {
                    throw IllegalStateException("Failed to receive editingMapCommandResponse: $rawResult")
                } else {
                    rawResult
                }
            }
            7 -> {
                // The nullable cast lets a null throwable be logged as "null"; this case returns
                // Unit.
                val throwable = p1 as Throwable?
                Timber.e("Tuya # Map Edition # OnDPUpdate Lister Failed $throwable")
            }
            8 -> {
                val iterable = p1 as List<Any?>
                // Uses the first Status capability in the list, or null when there is none, and
                // asks the mapped status mode whether the robot is cleaning.
                TuyaApplianceCapabilityMapper.toRobotStatusMode(
                    iterable.filterIsInstance<DralaLorCapability.Status>()
                        .firstOrNull(),
                )
                    .robotIsCleaning()
            }
            9 -> {
                // Only logs a warning; the input is ignored and Unit is returned.
                Timber.w("Tuya # Get Cloud Map Id # Fail to getAllCloudSavedMaps")
            }
            10 -> {
                val throwable = p1 as Throwable?
                Timber.e("Tuya # Temporary Maps # Could not fetch temporary maps $throwable")
            }
            11 -> {
                // Logs the same warning as index 9 under a second index.
                Timber.w("Tuya # Get Cloud Map Id # Fail to getAllCloudSavedMaps")
            }
            12 -> {
                val roomsInCleaningTask = p1 as List<*>
                // True when the list holds at least one element; element types are not checked.
                roomsInCleaningTask.isNotEmpty()
            }
            13 -> {
                val throwable = p1 as Throwable?
                Timber.e("Tuya # Get All Permanent Maps # Fail to get all permanent maps from the cloud, error: $throwable")
            }
            14 -> {
                val room = p1 as Room
                val roomState = room.roomState
                // True for no-go, no-mop and temporary zones; every other RoomState gives false.
                roomState == RoomState.NO_GO_ZONE ||
                    roomState == RoomState.NO_MOP_ZONE ||
                    roomState == RoomState.TEMPORARY_ZONE
            }
            15 -> {
                val sweeperHistoryBeans = p1 as List<SweeperHistoryBean>
                Timber.d("Tuya # Get All Cloud Cleaning History # SweeperHistoryBeansIds=[${sweeperHistoryBeans.joinToString { it.id.toString() }}]")
            }
            16 -> {
                val sweeperHistoryBean = p1 as SweeperHistoryBean
                // Gives the bean's id as text, e.g. a key for matching it later.
                sweeperHistoryBean.id.toString()
            }
            17 -> {
                val fileName = p1 as String

                TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Valid.RoomCleaning.ById(fileName)
            }
            18 -> {
                val tuyaMapValidityState = p1 as TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState
                // Only a Valid map whose stabilityState is StableMap gives true; Invalid, NoMap,
                // WaitingNew and a Valid but Unstable map give false.
                when (tuyaMapValidityState) {
                    is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Invalid,
                    is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.NoMap,
                    is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.WaitingNew,
                    -> false
                    is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid -> when (tuyaMapValidityState.tuyaMap.stabilityState) {
                        TuyaMapStabilityState.Unstable -> false
                        TuyaMapStabilityState.StableMap -> true
                    }
                }
            }
            19 -> {
                val it = p1 as Throwable
                Timber.e("Tuya # observeP2PToRequestMapInfo # Fail to askForMapInfo, error: $it")
            }
            20 -> {
                val mapBytes = p1 as ByteArray
                // TuyaPermanentMapFillFunction uses this index to turn downloaded bytes into a map
                // Single; the flag true is passed to toMapSingle as is.
                mapBytes.toMapSingle(true)
            }
            21 -> {
                val recognizedObjects = p1 as List<Any?>
                Timber.d("Tuya # Recognized Objects # new objects received: ${recognizedObjects.size} elements")
            }
            22 -> {
                val roomCleaningData = p1 as String

                // Unlike index 17, the string here is wrapped as room cleaning with manual
                // properties.
                TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Valid.RoomCleaning.WithManualProperties(roomCleaningData)
            }
            23 -> {
                val temporaryZoneData = p1 as String

                // Wraps the string as a temporary-zone cleaning task.
                TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Valid.TemporaryZoneCleaning(temporaryZoneData)
            }
            24 -> {
                val polygonGlobalMap = p1 as PolygonGlobalMap
                Timber.d("Tuya # Get Temporary Map # We find this temporary map (mapId=${polygonGlobalMap.mapId})")
            }
            25 -> {
                val it = p1 as Throwable?
                Timber.e("Tuya # Save Map Name # Failed to saved error=$it")
            }
            else -> {
                // Reached for any index not listed above. Only a Saved state emits its permanent
                // map; the other five states complete empty, e.g. Unsaved gives Maybe.empty().
                when (val currentMapState = p1 as CurrentMapState) {
                    is CurrentMapState.Available.Saved -> Maybe.just(currentMapState.currentPermanentMap)
                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.Unavailable,
                    is CurrentMapState.WaitingNew,
                    is CurrentMapState.Available.NoMap,
                    -> Maybe.empty()
                }
            }
        }
    }
}
