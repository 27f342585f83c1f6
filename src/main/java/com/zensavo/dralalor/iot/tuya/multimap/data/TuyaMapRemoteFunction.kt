/*
 * Turns Tuya robot map data into the app's map model through one function object, whose kind picks
 * the work. Kind 0 turns a cleaning task payload into the rooms it targets. It either reads room
 * ids from hex text and matches them against the saved map, or builds a temporary zone room from
 * the current Tuya map's geometry. Kind 1 rebuilds a saved map with restricted areas and the
 * temporary zone added as rooms. Kind 2 promotes a constructed map to saved and fills a missing
 * map name from the global map list, writing both changes to the current-map sub data source's
 * state relay. Any other kind returns a Completable built from the data source's commands sender
 * and wrapped in RxJava's CompletableOnErrorComplete, with a lambda that logs a cleaning-log
 * error.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.RestrictedAreaMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandProtocolVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.mapHexStringToTemporaryZoneCoordinates
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.parseHexInt
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.parseMapPoint
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toRoom
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

import timber.log.Timber

/**
 * Each instance is bound to one kind, so one data source can supply several stream operators from
 * a single class. p1 must match what that kind expects, because each branch casts it with as, and
 * a value of the wrong class throws ClassCastException.
 */
class TuyaMapRemoteFunction(
    val dataSource: TuyaMapRemoteDataSourceImpl,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The result is a List<Room> for kind 0, a CurrentMapState for kind 1, Unit for kind 2 and a
     * Completable for any other kind. The declared type is Any?, so each caller must cast the
     * result to what its kind produces.
     */
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            // Every path in this branch yields a list, empty when the task cannot be resolved, so
            // downstream code never receives null.
            0 ->
                (p1 as TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData).let {
                    when (it) {
                        is TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Invalid -> emptyList<Room>()
                        is TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Valid.TemporaryZoneCleaning -> {
                            // The zone hex text can only be turned into map coordinates with the
                            // current Tuya map's origin point and resolution. The as? cast gives
                            // null for any non-Valid state, and the zone is then ignored without
                            // logging.
                            val currentTuyaMap = (dataSource.tuyaCurrentTuyaMapSubDataSource.stateRelay.getValue() as? TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid)?.tuyaMap
                            if (currentTuyaMap != null) {
                                try {
                                    // Parses the zone, turns it into a room marked TEMPORARY_ZONE,
                                    // passes it as a Valid state to the relay's a method and then
                                    // wraps it in a one-element list. A null parse result skips
                                    // both the relay call and the list, and falls through to the
                                    // run block below.
                                    it.temporaryZoneData.mapHexStringToTemporaryZoneCoordinates(
                                        currentTuyaMap.originPoint,
                                        currentTuyaMap.resolution,
                                    )?.let { coordinates ->
                                        coordinates.toRoom().also { room ->
                                            room.setRoomState(RoomState.TEMPORARY_ZONE)
                                        }
                                    }?.also { temporaryZone ->
                                        dataSource.currentTemporaryZoneDataValidityState_OutMutableRelay.a(
                                            TuyaMapRemoteDataSourceImpl.CurrentTemporaryZoneDataValidityState.Valid(
                                                temporaryZone,
                                            ),
                                        )
                                    }?.let {
                                        listOf(it)
                                    } ?: run {
                                        // Reached only when parsing returned null. The relay is
                                        // not called on this path, so its previous value is left
                                        // as it was.
                                        Timber.d("Tuya # TemporaryZone # The robot returned 0 temporary zone")
                                        emptyList<Room>()
                                    }
                                } catch (ex: Exception) {
                                    // Any exception from parsing, room building or the relay call
                                    // is logged with the raw input and turned into an empty list.
                                    // A malformed payload therefore does not end the stream.
                                    Timber.Forest.e("Tuya # TemporaryZone # Fail to mapHexStringToTemporaryZoneCoordinates (input: ${it.temporaryZoneData}) # Error: $ex")
                                    emptyList<Room>()
                                }
                            } else {
                                emptyList<Room>()
                            }
                        }

                        is TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Valid.RoomCleaning.ById -> {
                            // Room ids resolve only against a saved permanent map. A non-Valid
                            // data state, or any map state other than Saved, yields no rooms.
                            val currentMap = (dataSource.tuyaCurrentMapSubDataSource.stateValue as? TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid)?.currentMapState
                            if (currentMap is CurrentMapState.Available.Saved) {
                                // Room ids start after a 4 chars header, one id per 2 hex chars.
                                val requestedRoomIds =
                                    it.roomData
                                        .subSequence(4, it.roomData.length)
                                        .toString()
                                        .chunked(2)
                                        .map { hexString ->
                                            hexString.parseHexInt()
                                        }
                                // Example: roomData "00020A0B" leaves "0A0B" after the header,
                                // which splits into ids 10 and 11. The rooms with those ids are
                                // returned in the map's own order, not the request order. Ids with
                                // no matching room are dropped, and a repeated id adds no second
                                // room. roomData must hold at least 4 chars, because subSequence
                                // throws otherwise and this branch has no try.
                                currentMap.currentPermanentMap.rooms
                                    .filter { room ->
                                        requestedRoomIds.any { id ->
                                            room.roomId == id
                                        }
                                    }
                            } else {
                                // Means can't handle rooms cleaning.
                                emptyList<Room>()
                            }
                        }

                        is TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData.Valid.RoomCleaning.WithManualProperties -> {
                            // Same saved-map lookup as the by-id branch: anything but a Valid,
                            // Saved state gives an empty list.
                            val currentMap = (dataSource.tuyaCurrentMapSubDataSource.stateValue as? TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid)?.currentMapState
                            if (currentMap is CurrentMapState.Available.Saved) {
                                // The protocol version is found by comparing the first 2 chars of
                                // roomData with each entry's value. It gives null when no entry
                                // matches.
                                val commandProtocolVersion =
                                    TuyaCommandProtocolVersion.entries
                                        .firstOrNull { version ->
                                            version.value == it.roomData.substring(0, 2)
                                        }
                                // Each room chunk starts with its 2 hex chars id, followed by its manual properties.
                                val requestedRoomsIds =
                                    when (commandProtocolVersion) {
                                        // The when has no else, so the enum has exactly these two
                                        // entries. An unrecognised version uses the same 10-char
                                        // room chunks as the version without full cleaning.
                                        null -> 10
                                        // Full cleaning support makes each room chunk 2 chars
                                        // longer, 12 instead of 10.
                                        TuyaCommandProtocolVersion.V1_PROTOCOL_AND_FULL_CLEANING_SUPPORTED -> 12
                                        TuyaCommandProtocolVersion.V1_PROTOCOL_AND_FULL_CLEANING_NOT_AVAILABLE -> 10
                                    }.let { chunkSize ->
                                        it.roomData
                                            .subSequence(4, it.roomData.length)
                                            .toString()
                                            .chunked(chunkSize)
                                            .map { hexString ->
                                                hexString
                                                    .subSequence(0, 2)
                                                    .toString()
                                                    .parseHexInt()
                                            }
                                    }
                                // Example with chunk size 10: after the 4-char header, 20 chars
                                // split into two chunks starting "0A" and "0B", giving ids 10 and
                                // 11. Only the first 2 chars of each chunk are read here; the
                                // manual properties after them are ignored. Rooms are then
                                // filtered exactly as in the by-id branch.
                                currentMap.currentPermanentMap.rooms
                                    .filter { room ->
                                        requestedRoomsIds.any { requestedRoomId ->
                                            room.roomId == requestedRoomId
                                        }
                                    }
                            } else {
                                // Means can't handle rooms cleaning.
                                emptyList<Room>()
                            }
                        }
                    }
                }

            // Combine current local global map, restricted areas and temporary zone
            // into one current permanent global map.
            1 ->
                (p1 as TuyaMapRemoteDataSourceImpl.TuyaMapCombinedInfo).let { mapCombinedInfo ->
                    val currentMapState = (mapCombinedInfo.currentMapState as TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid).currentMapState
                    // Check if saved map.
                    when (currentMapState) {
                        is CurrentMapState.Available.Saved -> {
                            // The edits below are made on the result of deepCopy(), and the state
                            // handed in is left untouched. Rooms flagged temporary are removed
                            // from the copy first, before the restricted areas and the temporary
                            // zone are added back.
                            val finalMap =
                                currentMapState.currentPermanentMap.deepCopy().also { permanentMap ->
                                    permanentMap.rooms.removeIf { it.temporary }
                                    // Add restricted areas as rooms.
                                    val tuyaMapValidityState = dataSource.tuyaCurrentTuyaMapSubDataSource.stateRelay.getValue()
                                    // Restricted area points need the Tuya map's origin and
                                    // resolution. If either the Tuya map or the restricted areas
                                    // state is not Valid, no areas are added, and only the
                                    // temporary zone step runs.
                                    if (tuyaMapValidityState is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid) {
                                        val restrictedAreaValidityState =
                                            mapCombinedInfo.restrictedAreas
                                        if (restrictedAreaValidityState is TuyaCurrentRestrictedAreasSubDataSource.CurrentRestrictedAreasDataValidityState.Valid) {
                                            val tuyaMap = tuyaMapValidityState.tuyaMap
                                            val restrictedAreas =
                                                restrictedAreaValidityState.restrictedAreas
                                            // Polygon payloads carry 2 more hex chars before the areas count and before each points count.
                                            val isPolygon = restrictedAreaValidityState.tuyaMapCommandId == TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON
                                            // Non-polygon payloads hold the areas count at chars
                                            // 0..2 and the areas from char 2. Polygon payloads
                                            // hold the count at chars 2..4 and the areas from char
                                            // 4.
                                            val areasCountStartPos = if (isPolygon) 2 else 0
                                            val areasStartPos = areasCountStartPos + 2
                                            // For example, count chars "02" give 2 areas.
                                            val areasCount = restrictedAreas.subSequence(areasCountStartPos, areasStartPos).toString().parseHexInt()
                                            // Builds a map from each mode value to its areas,
                                            // where each area is a list of parsed points.
                                            val areasPointsByMode =
                                                if (areasCount == 0) {
                                                    // A zero count skips the split below, which divides
                                                    // by areasCount.
                                                    emptyMap()
                                                } else {
                                                    val areasData = restrictedAreas.subSequence(areasStartPos, restrictedAreas.length)
                                                    // The areas text is cut into areasCount equal
                                                    // chunks, so every area must have the same length:
                                                    // 40 chars with a count of 2 give two 20-char areas.
                                                    // The chunks are then grouped by their first 2
                                                    // chars, the mode.
                                                    areasData
                                                        .chunked(areasData.length / areasCount)
                                                        .groupBy { area ->
                                                            area.subSequence(0, 2).toString().parseHexInt()
                                                        }.mapValues { (_, areas) ->
                                                            areas.map { area ->
                                                                val pointsCountStartPos = if (isPolygon) 4 else 2
                                                                val pointsStartPos = pointsCountStartPos + 2
                                                                // The points count is read from the 2 hex chars
                                                                // after the mode byte, or after the extra polygon
                                                                // byte. The points data is split into pointsCount
                                                                // equal chunks, each parsed as one point.
                                                                val pointsCount = area.subSequence(pointsCountStartPos, pointsStartPos).toString().parseHexInt()
                                                                val pointsData = area
                                                                    .subSequence(pointsStartPos, area.length)
                                                                    .toString()
                                                                // Example, non-polygon area "01" + "04" + 32 chars:
                                                                // mode 1, 4 points, and 32 / 4 = 8 chars per point.
                                                                // Each point is parsed by parseMapPoint with the
                                                                // Tuya map's origin and resolution.
                                                                pointsData
                                                                    .chunked(pointsData.length / pointsCount)
                                                                    .map { pointData ->
                                                                        pointData.parseMapPoint(tuyaMap.originPoint, tuyaMap.resolution)
                                                                    }
                                                            }
                                                        }
                                                }
                                            // Rooms are appended grouped by mode, in the order
                                            // each mode first appears in the payload, because
                                            // groupBy keeps first-seen key order.
                                            permanentMap.rooms.addAll(
                                                areasPointsByMode
                                                    .mapValues { (mode, areas) ->
                                                        areas.map { points ->
                                                            points.toRoom().also { room ->
                                                                room.setRoomState(
                                                                    when (mode) {
                                                                        // Modes are compared with the RestrictedAreaMode
                                                                        // values. A mode matching neither value still yields
                                                                        // a room, marked INACTIVE.
                                                                        RestrictedAreaMode.ALL_FORBIDDEN.value -> RoomState.NO_GO_ZONE
                                                                        RestrictedAreaMode.MOP_FORBIDDEN.value -> RoomState.NO_MOP_ZONE
                                                                        else -> RoomState.INACTIVE
                                                                    },
                                                                )
                                                            }
                                                        }
                                                    }.values
                                                    .flatten(),
                                            )
                                        }
                                    }

                                    // The temporary zone comes from the combined info and is
                                    // appended last, after the restricted areas, and only when its
                                    // state is Valid.
                                    val temporaryZone = mapCombinedInfo.temporaryZone
                                    if (temporaryZone is TuyaMapRemoteDataSourceImpl.CurrentTemporaryZoneDataValidityState.Valid) {
                                        permanentMap.rooms.add(temporaryZone.temporaryZone)
                                    }
                                    // Logged after every addition, so the room count includes the
                                    // restricted areas and the zone.
                                    Timber.d("Tuya # CurrentMapState # new Permanent global map received with Id: ${permanentMap.mapId}, nb-rooms: ${permanentMap.rooms.size}")
                                }
                            // Builds a new Saved state around the edited copy and carries over the
                            // incoming state's cleaning grid and robot position availability
                            // unchanged.
                            CurrentMapState.Available.Saved(
                                finalMap,
                                currentMapState.cleaningGridAvailability,
                                currentMapState.robotPositionAvailability,
                            )
                        }

                        is CurrentMapState.Available.Unsaved,
                        is CurrentMapState.Available.NoMap,
                        is CurrentMapState.Available.Error,
                        is CurrentMapState.WaitingNew,
                        is CurrentMapState.Unavailable,
                        -> {
                            // Every state other than Saved is returned as it is, with no
                            // restricted areas or zone merged in.
                            Timber.d("Tuya # CurrentMapState # new CurrentMapState received $currentMapState")
                            currentMapState
                        }
                    }
                }

            // Runs two steps against the current-map sub data source, in order: first promotion of
            // a constructed map, then naming. The naming step reads stateValue again after the
            // promotion step has run.
            2 ->
                (p1 as List<PolygonGlobalMap>).let { globalMaps ->
                    val currentState = when (val dataValidityState = dataSource.tuyaCurrentMapSubDataSource.stateValue) {
                        is TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid -> dataValidityState.currentMapState
                        else -> CurrentMapState.Unavailable
                    }

                    // A constructed, unsaved map is promoted only when some global map in the list
                    // has the same mapId. An empty list therefore never promotes.
                    dataSource.tuyaCurrentMapSubDataSource.also { tuyaCurrentMapSubDataSource ->
                        if (currentState is CurrentMapState.Available.Unsaved.Constructed && globalMaps.any { it.mapId == currentState.currentTemporaryMap.mapId }) {
                            (tuyaCurrentMapSubDataSource.stateValue as? TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid)?.let {
                                // The state is read and checked again just before writing. Because
                                // the cast uses as?, a non-Valid state skips the write.
                                val currentState = it.currentMapState
                                if (currentState is CurrentMapState.Available.Unsaved.Constructed) {
                                    val constructedMap = currentState.currentTemporaryMap
                                    // The constructed temporary map itself becomes the saved map.
                                    // Grid and robot position availability are taken from the sub
                                    // data source, not from the old state.
                                    val newCurrentState = CurrentMapState.Available.Saved(
                                        constructedMap,
                                        when (val cleaningGridAvailability = tuyaCurrentMapSubDataSource.cleaningGridAvailability) {
                                            is LocalCleaningGridAvailability.Available -> {
                                                // The grid is kept only for the same map: a grid for
                                                // map 5 with constructed map 7 becomes Unavailable.
                                                cleaningGridAvailability.takeIf { it.cleaningGrid.mapId == constructedMap.mapId } ?: LocalCleaningGridAvailability.Unavailable
                                            }
                                            is LocalCleaningGridAvailability.Unavailable -> {
                                                cleaningGridAvailability // unchanged
                                            }
                                        },
                                        when (val robotPositionAvailability = tuyaCurrentMapSubDataSource.robotPositionAvailability) {
                                            is LocalRobotPositionAvailability.Available -> {
                                                // Same rule for the robot position: a position
                                                // recorded for another mapId is replaced by
                                                // Unavailable.
                                                robotPositionAvailability.takeIf { it.robotPosition.mapId == constructedMap.mapId } ?: LocalRobotPositionAvailability.Unavailable
                                            }
                                            is LocalRobotPositionAvailability.Unavailable -> {
                                                robotPositionAvailability // unchanged
                                            }
                                        },
                                    )
                                    // Replaces the relay value with the promoted state. When no
                                    // promotion applies, nothing is written in this step.
                                    tuyaCurrentMapSubDataSource.stateRelay.setValue(
                                        TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid(
                                            newCurrentState,
                                        ),
                                    )
                                }
                            }
                        }
                    }

                    (dataSource.tuyaCurrentMapSubDataSource.stateValue as? TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid)?.let {
                        (it.currentMapState as? CurrentMapState.Available.Saved)?.let { currentMapStateSaved ->
                            if (currentMapStateSaved.currentPermanentMap.mapName.isEmpty()) {
                                // Map name missing: take it from the matching cloud saved map.
                                globalMaps.firstOrNull { it.mapId == currentMapStateSaved.currentPermanentMap.mapId }?.let { globalMap ->
                                    dataSource.tuyaCurrentMapSubDataSource.also { tuyaCurrentMapSubDataSource ->
                                        (tuyaCurrentMapSubDataSource.stateValue as? TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid)?.let {
                                            // The state is read again here, and only a Saved state
                                            // is renamed.
                                            val currentState = it.currentMapState
                                            if (currentState is CurrentMapState.Available.Saved) {
                                                val currentMap = currentState.currentPermanentMap
                                                // copy replaces only the map name and keeps every
                                                // other field of the state and of the map. The
                                                // global map is matched by mapId, and the first
                                                // match wins.
                                                val newCurrentMap =
                                                    currentState.copy(
                                                        currentPermanentMap =
                                                            currentMap.copy(
                                                                mapName = globalMap.mapName,
                                                            ),
                                                    )
                                                // Writes the renamed state. When no global map has
                                                // the same id, the name stays empty and nothing is
                                                // written.
                                                tuyaCurrentMapSubDataSource.stateRelay.setValue(
                                                    TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid(newCurrentMap),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // This kind returns Unit; its effect is the relay writes above.
                    Unit
                }

            else ->
                CompletableOnErrorComplete(
                    dataSource.tuyaCommandsSender
                        .o()
                        .m { v ->
                            Timber.Forest.e(v, "Tuya # Connection # Error reporting logs for cleaning")
                        },
                    Functions.g,
                )
        }
}
