/*
 * Fetches map data from the robot through the remote data source, converts it into shared models,
 * and caches assembled maps and rooms in the local data source keyed by robot id. Map lists start
 * from getAllMapsInfo. fillInGlobalMap turns each selected entry into a full PermanentGlobalMap:
 * it asks the robot to propose no-go areas, adds the tile map and the rooms (with doors when open
 * areas are enabled), then saves the result. Direct remote queries retry on error, and one map per
 * list is flagged as current.
 */
package com.zensavo.dralalor.map.permanent.repository

import android.content.res.Resources

import cc.branerex.robartsdk2.commands.ProposeNoGoAreasRobotCommand
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toBranerexModel
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toSharedModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.remote.PermanentMapRemoteDataSource
import com.zensavo.modcore.extension.rx.andThen
import com.zensavo.modcore.extension.rx.safeOnComplete
import com.zensavo.modcore.extension.rx.safeOnError

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable

import timber.log.Timber

/**
 * RxJava retry(3) resubscribes after up to three errors, so each remote request is attempted at
 * most four times before its error reaches the caller.
 */
private const val REQUEST_NB_RETRIES = 3L

@Suppress("TooManyFunctions")
class PermanentMapRepositoryImpl(
    private val resources: Resources,
    private val remoteDataSource: PermanentMapRemoteDataSource,
    private val localDataSource: PermanentGlobalMapLocalDataSource,
    private val robotConfig: RobotConfig?
) : PermanentMapRepository {

    override fun getCurrentMapId(): Single<Long> =
        remoteDataSource.getCurrentMapId().map { it.toSharedModel() }.retry(REQUEST_NB_RETRIES)

    override fun getAllMapsInfo(): Single<List<LocalMapInfo>> =
        remoteDataSource.getAllMapsInfo().map { it.toSharedModel(resources) }.retry(REQUEST_NB_RETRIES)

    /**
     * Exactly one permanent map is filled in directly and flagged current; zero or several maps go
     * through handleMultiMapCase, which may serve cached maps. Example: infos flagged permanent,
     * temporary, permanent leave two entries, so the multi-map path runs. Maps whose isValid() is
     * false are removed after filling, so the result can be shorter than the info list.
     */
    override fun getAllPermanentMaps(): Single<List<PermanentGlobalMap>> =
        // remove temporaries maps
        getAllMapsInfo()
            .map { list -> list.filter { it.isPermanent } }
            .flatMap { if (it.size == 1) handleOneMapCase(it) else handleMultiMapCase(it) }
            // remove invalid maps
            .map { list -> list.filter { it.isValid() } }

    /**
     * handleOneMapCase fills only the first temporary map and flags it current, so the result
     * holds at most one map. With no temporary maps the result is an empty list.
     */
    override fun getAllTemporaryMaps(): Single<List<PermanentGlobalMap>> =
        getAllMapsInfo()
            // remove permanents maps
            .map { list -> list.filter { !it.isPermanent } }
            // only the first temporary map is filled in
            .flatMap { handleOneMapCase(it) }
            // remove invalid maps
            .map { list -> list.filter { it.isValid() } }

    /**
     * first throws NoSuchElementException inside map when no info matches mapId, which fails the
     * Single; otherwise the map is filled in and saved locally like any listed map.
     */
    override fun getPermanentGlobalMapFromMapId(mapId: Long): Single<PermanentGlobalMap> =
        getAllMapsInfo().map { list -> list.first { it.mapId == mapId } }.flatMap(::fillInGlobalMap)

    /**
     * With no robotConfig, spot cleaning is passed to the mapper as unsupported. The retry wraps
     * the whole chain, so a failing door query or local update fetches the areas again too.
     */
    override fun getRoomsFromMapId(mapId: Long): Single<List<Room>> =
        remoteDataSource.getAreasFromMapId(mapId.toBranerexModel())
            .map { it.toSharedModel(robotConfig?.isSpotCleaningSupported ?: false) }
            // add doors when open areas mode is enabled
            .flatMap { rooms -> populateRoomsWithDoors(mapId, rooms) }
            // update repository with result
            .flatMap { rooms -> localDataSource.updateRooms(robotId(), mapId, rooms).toSingleDefault(rooms) }
            .retry(REQUEST_NB_RETRIES)

    override fun getCleaningGrid(): Single<PMCleaningGrid> =
        remoteDataSource.getCleaningGrid().map { it.toSharedModel() }.retry(REQUEST_NB_RETRIES)

    override fun getTileMapFromMapId(mapId: Long): Single<LocalTileMap> =
        remoteDataSource.getTileMapFromMapId(mapId.toBranerexModel())
            .map { it.toSharedModel() }
            .retry(REQUEST_NB_RETRIES)

    /**
     * Doors come from the topological map of the given id; populateRoomsWithDoors uses their from,
     * to and line.
     */
    override fun getDoorsFromMapId(mapId: Long): Single<List<Door>> =
        remoteDataSource.getTopoMapFromMapId(mapId.toBranerexModel())
            .map { it.toSharedModel() }.retry(REQUEST_NB_RETRIES)

    override fun getFeatureMap(): Single<LocalFeatureMap> =
        remoteDataSource.getFeatureMap().map { it.toSharedModel() }.retry(REQUEST_NB_RETRIES)

    override fun getRobotPosition(): Single<LocalRobotPosition> =
        remoteDataSource.getRobotPosition().map { it.toSharedModel() }.retry(REQUEST_NB_RETRIES)

    // ---------------------------------------------------------------------------------------------
    // !!!! Internal Functions
    // ---------------------------------------------------------------------------------------------

    private fun fillInGlobalMap(localMapInfo: LocalMapInfo): Single<PermanentGlobalMap> {
        // Only the id and name are known here; the later steps fill the other fields on this same
        // instance.
        val mapResult = PermanentGlobalMap(
            mapId = localMapInfo.mapId,
            floorName = localMapInfo.mapName
        )

        // Steps run in order: no-go proposal, tile map, rooms, then local save. onErrorComplete
        // lets a failed proposal pass so the map still loads, while a failure in the tile map,
        // rooms or save fails the result.
        return Single.just(mapResult)
            .andThen { computeSuggestedNoGoZones(localMapInfo.mapId).onErrorComplete() }
            .flatMap(::populateGlobalMapWithTileMap)
            .flatMap(::populateGlobalMapWithRooms)
            .flatMap { localDataSource.saveMap(it.toPolygonGlobalMap(robotId())).toSingleDefault(it) }
    }

    /**
     * Wraps the callback-based SDK command in a Completable that completes once the robot returns
     * a command id and errors with the exception given to onError. The map_id parameter is added
     * in apply, before the command is handed to sendCommand.
     */
    private fun computeSuggestedNoGoZones(mapId: Long): Completable =
        Completable.create { emitter ->
            BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
                ProposeNoGoAreasRobotCommand(
                    object : RequestCallbackWithCommandID {
                        override fun onCommandIdReceived(commandID: CommandId) {
                            Timber.d("ProposeNoGoAreasRobotCommand OK")
                            emitter.safeOnComplete()
                        }

                        override fun onError(error: Exception) {
                            Timber.e("ProposeNoGoAreasRobotCommand error : ${error.message}")
                            emitter.safeOnError(error)
                        }
                    }
                ).apply { requestParams.add(RequestParam("map_id", mapId.toString())) }
            )
        }

    /**
     * flatMapSingle fills the maps concurrently, so emission order follows completion and may
     * differ from the info list order.
     */
    private fun retrieveAllMapsFromMapInfo(localMapsInfo: List<LocalMapInfo>): Observable<PermanentGlobalMap> =
        localMapsInfo.toObservable()
            .flatMapSingle(::fillInGlobalMap)

    /**
     * Mutates and returns the same instance. Its mapId is replaced by the tile map's id, and tile
     * lines become PMLine objects, whose constructor computes the slope and vertical flag.
     */
    private fun populateGlobalMapWithTileMap(globalMap: PermanentGlobalMap): Single<PermanentGlobalMap> =
        getTileMapFromMapId(globalMap.mapId)
            .map { tilemap ->
                with(globalMap) {
                    this.mapId = tilemap.mapId
                    this.dockingPose = tilemap.dockingPose
                    this.lines = tilemap.lines.map { PMLine(it.start, it.end) }
                    this.suggestedOrientation = tilemap.suggestedOrientation
                    this.outline = tilemap.outline.toMutableList()
                    this.timestamp = tilemap.timestamp
                }

                globalMap
            }

    /**
     * Appends each door's line to every room whose id matches the door's from or to side, so a
     * door between rooms 3 and 5 is added to both. The room objects are changed in place. With
     * open areas disabled, no door request is made.
     */
    private fun populateRoomsWithDoors(mapId: Long, rooms: List<Room>): Single<List<Room>> {
        return if (GSApplicationPrefHelper.isOpenAreasEnabled()) {
            getDoorsFromMapId(mapId).map { doors ->
                for (door in doors) {
                    rooms.filter { it.roomId == door.from || it.roomId == door.to }
                        .forEach { it.doors += door.line }
                }
                rooms
            }
        } else {
            Single.just(rooms)
        }
    }

    /**
     * Flags exactly one map of a non-empty list: the one matching currentMapId, else the one
     * matching the id stored in preferences, else the first. Example: ids [7, 9] with currentMapId
     * 4 and stored id 9 flag map 9. Flags already set on other maps are left unchanged.
     */
    private fun populateGlobalMapWithCurrentFlag(globalMaps: List<PermanentGlobalMap>, currentMapId: Long) {
        if (globalMaps.isEmpty()) {
            return
        }

        val currentGlobalMap =
            globalMaps.firstOrNull { it.mapId == currentMapId }
                ?: globalMaps.firstOrNull { it.mapId == GSPermanentMapPrefHelper.getCurrentMapId() }
                ?: globalMaps.first()

        currentGlobalMap.isCurrent = true
    }

    /**
     * Replaces any rooms already on the map with the fetched list, which getRoomsFromMapId has
     * already saved locally.
     */
    private fun populateGlobalMapWithRooms(globalMap: PermanentGlobalMap): Single<PermanentGlobalMap> =
        getRoomsFromMapId(globalMap.mapId).map { roomList ->
            globalMap.rooms = roomList.toMutableList()
            globalMap
        }

    /**
     * Fills in only the first info entry; passing that map's own id as the current id ensures it
     * gets the flag.
     */
    private fun handleOneMapCase(localMapsInfo: List<LocalMapInfo>): Single<List<PermanentGlobalMap>> {
        if (localMapsInfo.isEmpty()) {
            return Single.just(emptyList())
        }

        return fillInGlobalMap(localMapsInfo.first())
            .map { firstMap ->
                val result = listOf(firstMap)
                populateGlobalMapWithCurrentFlag(result, firstMap.mapId)
                result
            }
    }

    /**
     * The locally cached maps are used when their count equals the robot's map count; ids are not
     * compared. Example: 3 cached maps and 3 infos return the cache at once and refresh it in the
     * background, while 2 cached maps and 3 infos wait until all 3 are filled in.
     */
    private fun handleMultiMapCase(localMapsInfo: List<LocalMapInfo>): Single<List<PermanentGlobalMap>> =
        getCurrentMapId().flatMap { currentMapId ->
            // try to retrieve from local data source if possible
            localDataSource.getMaps(robotId()).orEmpty().map { it.toPermanentGlobalMap() }
                .run {
                    if (size == localMapsInfo.size) {
                        // fillInGlobalMap saves each map filled in the background, so a later call
                        // sees fresher data; errors there are only logged.
                        Single.just(this).doOnSuccess {
                            // refresh repository data
                            retrieveAllMapsFromMapInfo(localMapsInfo).subscribeBy(onError = Timber::e)
                        }
                    } else {
                        retrieveAllMapsFromMapInfo(localMapsInfo).toList()
                    }
                }
                .map {
                    // add current flag on global map
                    populateGlobalMapWithCurrentFlag(it, currentMapId)
                    it
                }
        }

    /** The robot the maps are stored for in the local data source. */
    private fun robotId(): String = GSApplicationPrefHelper.getRobotId().orEmpty()

    /**
     * Counterpart of toPermanentGlobalMap: floorName maps to mapName and PMLine to Line, so a
     * saved map read back keeps its name and lines.
     */
    private fun PermanentGlobalMap.toPolygonGlobalMap(iotApplianceId: String): PolygonGlobalMap =
        PolygonGlobalMap(iotApplianceId, mapId, timestamp, dockingPose, lines.map { Line(it.start, it.end) },
            outline = outline, suggestedOrientation = suggestedOrientation, rooms = rooms, mapName = floorName)

    /**
     * Cached maps get their current flag afterwards, from populateGlobalMapWithCurrentFlag in
     * handleMultiMapCase.
     */
    private fun PolygonGlobalMap.toPermanentGlobalMap(): PermanentGlobalMap =
        PermanentGlobalMap(mapId, timestamp, dockingPose, lines.map { PMLine(it.start, it.end) }, outline, suggestedOrientation, rooms,
            floorName = mapName)
}
