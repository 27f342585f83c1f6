/*
 * Reads the robot's saved maps and current map state from a remote data source and turns map info,
 * areas, tile maps and topo maps into PolygonGlobalMap values. observeMaps is the main path. It
 * combines the stored map list, the robot status and currentMapIdRelay. While the robot explores
 * it polls the map being built; otherwise it reads the saved current map. currentMapIdRelay is
 * state shared by delayCompletion and refreshMapsWithDelay, and each distinct change to it makes
 * live observeMaps streams evaluate their inputs again. mapStateRelay holds the last state built,
 * and the non-exploring path ends by emitting from it.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import android.content.res.Resources
import cc.branerex.robartsdk2.datatypes.TileMap
import cc.branerex.robartsdk2.datatypes.TopoMap
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modcore.extension.rx.flatMapSingle
import com.zensavo.modcore.extension.rx.retryWithDelayObservable
import com.zensavo.modcore.extension.rx.scanWithInitial
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BranerexMapsRepositoryImpl(
    private val resources: Resources,
    private val robotStatusRemoteDataSource: BranerexRobotStatusRemoteDataSource,
    internal val remoteDataSource: BranerexMapRemoteDataSource,
    internal val localDataSource: PermanentGlobalMapLocalDataSource
) : BranerexMapsRepository {

    /**
     * Holds the last state built by retryObserveMaps. After that path pushes a state here it keeps
     * following this relay, so a later state accepted by any other stream of this repository
     * reaches it too.
     */
    private val mapStateRelay: BehaviorRelay<CurrentMapState> = BehaviorRelay.create()

    /**
     * Starts as NotOverridden. refreshMapsWithDelay sets Overridden, and delayCompletion sets
     * ToBeDefined when the removed map was the selected one. This relay is one of the three inputs
     * combined in observeMaps.
     */
    private val currentMapIdRelay = BehaviorRelay.createDefault<CurrentMapIdState>(CurrentMapIdState.NotOverridden)

    /** The current map id's state and the robot's map source, as the map id handler names them. */
    internal val currentMapIdStateRelay get() = currentMapIdRelay
    internal val mapRemoteSource get() = remoteDataSource

    private val pendingRequests: ArrayList<Any> = arrayListOf()

    override fun observeMaps(iotAppliance: AspiIotAppliance): Observable<CurrentMapState> {
        // The map list is fetched once per subscription, so it is not read again while the stream
        // lives.
        val storedMapIdsObs = getRobotMapIds()
            .flatMapObservable { mapInfos -> Observable.just(mapInfos) }
            .distinctUntilChanged()

        // Each status passes through PermanentMapResultMapper(4) and is then scanned, starting
        // from DOCKED. The switch below reads the second component of each scanned value.
        val robotStatus = robotStatusRemoteDataSource.observeStatus(iotAppliance.assetId)
            .map { robotStatus -> PermanentMapResultMapper(4)(robotStatus) as RobotStatusMode }
            .distinctUntilChanged()
            .scanWithInitial(RobotStatusMode.DOCKED)

        // A change in any input starts a new evaluation. Debounce keeps only the last combination
        // within 500 ms: a status change and a relay change 200 ms apart give one evaluation.
        // switchMap then disposes the previous inner stream.
        return Observables.combineLatest(
            storedMapIdsObs, robotStatus, currentMapIdRelay.distinctUntilChanged(),
        )
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap { (storedMapIds, status, _) ->
                // The map under construction is only observed while the robot explores
                when (status.second) {
                    RobotStatusMode.EXPLORING -> observeCurrentMapStateInExploration(iotAppliance)
                    else -> retryObserveMaps(iotAppliance, storedMapIds)
                }
            }
            .share()
    }

    /**
     * Calls saveTemporaryMap with the id narrowed to Int and waits 500 ms. It then reads the map
     * list again, discards it, and completes once that read succeeds.
     */
    override fun deleteMapAfterDelay(iotAppliance: AspiIotAppliance, mapId: Long): Completable {
        return remoteDataSource.saveTemporaryMap(mapId.toInt())
            .delay(500, TimeUnit.MILLISECONDS)
            .andThen(
                getMapInfos(iotAppliance)
                    .ignoreElement()
            )
    }

    /**
     * Calls deleteMap and waits 500 ms. If the removed map was the selected one, it marks the
     * selection ToBeDefined. With no override it compares the robot's current id, which needs a
     * request; with an override it compares the stored id. A ToBeDefined state is left as it is.
     */
    override fun delayCompletion(mapId: Long): Completable {
        return remoteDataSource.deleteMap(mapId.toInt())
            .delay(500, TimeUnit.MILLISECONDS)
            .andThen(
                when (val relayState = currentMapIdRelay.value) {
                    is CurrentMapIdState.NotOverridden -> getRobotCurrentMapId()
                        .doOnSuccess { currentMapId ->
                            if (currentMapId == mapId) {
                                currentMapIdRelay.accept(CurrentMapIdState.ToBeDefined(mapId))
                            }
                        }
                        .ignoreElement()
                    is CurrentMapIdState.Overridden -> {
                        if (relayState.mapId == mapId) {
                            currentMapIdRelay.accept(CurrentMapIdState.ToBeDefined(mapId))
                        }
                        Completable.complete()
                    }
                    is CurrentMapIdState.ToBeDefined, null -> Completable.complete()
                }
            )
    }

    /**
     * Emits the polygon map of the robot's current map. It completes empty when that id is not in
     * the map list or the list fails to load.
     */
    override fun getCurrentMap(iotAppliance: AspiIotAppliance): Maybe<PolygonGlobalMap> = getMapIdsOrEmptyMaybe()
        .flatMap { localMapInfo -> createPolygonMap(iotAppliance, localMapInfo).toMaybe() }
        .flatMap { polygonMap -> Maybe.just(polygonMap) }

    /**
     * Sets Overridden(mapId) on subscription, which the combined stream treats as a change. It
     * completes on the first map state, and no state within 30 s gives a timeout error. The
     * override is not cleared here.
     */
    override fun refreshMapsWithDelay(iotAppliance: AspiIotAppliance, mapId: Long): Completable =
        observeMaps(iotAppliance)
            .firstOrError()
            .flatMap { mapState -> Single.just(mapState) }
            .ignoreElement()
            .timeout(30L, TimeUnit.SECONDS)
            .doOnSubscribe { currentMapIdRelay.accept(CurrentMapIdState.Overridden(mapId)) }

    /**
     * Builds the current map the same way getCurrentMap does but discards the result. If there is
     * no matching current map it completes at once.
     */
    override fun updateMaps(iotAppliance: AspiIotAppliance): Completable {
        return getMapIdsOrEmptyMaybe()
            .flatMapSingle { localMapInfo -> createPolygonMap(iotAppliance, localMapInfo) }
            .ignoreElement()
    }

    override fun getMapInfos(iotAppliance: AspiIotAppliance): Single<List<LocalMapInfo>> =
        getRobotMapIds()
            .flatMap { mapInfos -> Single.just(mapInfos) }

    /**
     * Builds one polygon map per stored map. concatMapSingle runs them one at a time in list
     * order, and any failed build fails the whole list.
     */
    override fun getMapIds(iotAppliance: AspiIotAppliance): Single<List<PolygonGlobalMap>> =
        getRobotMapIds()
            .flattenAsObservable { mapInfos -> mapInfos }
            .concatMapSingle { info -> createPolygonMap(iotAppliance, info) }
            .toList()

    /*
    Robot Map Data Retrievers
     */

    private fun getRobotMapIds(): Single<List<LocalMapInfo>> = remoteDataSource.getAllMapsInfo()
        .map { robotMapsInfo ->
            // A missing id becomes -1 and a blank name the default one, numbered by its position from 1.
            robotMapsInfo.mapInfos?.mapIndexed { index, it ->
                LocalMapInfo(it.mapId?.toLong() ?: -1L,
                    it.mapMetaData?.trim()?.takeIf { name -> name.isNotEmpty() }
                        ?: resources.getString(R.string.map_default_name, "${index + 1}"),
                    it.permanentFlag ?: false, it.mapStatistics?.toMapStatistics() ?: MapStatistics())
            } ?: emptyList()
        }
        .doOnSuccess { mapInfos ->
            pendingRequests.clear()
            pendingRequests.addAll(mapInfos)
        }
        .retry(3)

    /**
     * Zips the map list, with its errors turned into an empty list, with the robot's current id; a
     * failed id request still fails the Maybe. For example, current id 5 with maps 3 and 5 gives
     * map 5, and current id 8 gives an empty Maybe.
     */
    private fun getMapIdsOrEmptyMaybe(): Maybe<LocalMapInfo> = Singles.zip(
        getRobotMapIds().onErrorReturnItem(emptyList()),
        getRobotCurrentMapId()
    )
        .flatMapMaybe { (storedMapInfos, currentMapId) ->
            when (val validity = findById(currentMapId, storedMapInfos)) {
                is LocalMapInfoValidity.Valid -> Maybe.just(validity.localMapInfo)
                is LocalMapInfoValidity.Invalid -> Maybe.empty()
            }
        }

    /**
     * RobotCurrentMapIdFunction converts the raw reply. retry(3) allows up to four attempts in
     * all.
     */
    private fun getRobotCurrentMapId(): Single<Long> = remoteDataSource.getCurrentMapId()
        .map(RobotCurrentMapIdFunction)
        .retry(3)

    /**
     * Starts from the id and name only, then adds rooms, tile data and doors in that order. Each
     * step needs the map built by the step before, and any failed request fails the whole Single.
     * Only the tile request is retried. The door step runs RoomDoorAttacher on the map's rooms and
     * returns the same polygonMap instance.
     */
    private fun createPolygonMap(appliance: AspiIotAppliance, info: LocalMapInfo): Single<PolygonGlobalMap> = Single.just(
        PolygonGlobalMap(appliance.assetId, info.mapId, mapName = info.mapName)
    )
        // The map's rooms, from its areas
        .flatMapSingle { polygonMap ->
            remoteDataSource.getAreasFromMapId(polygonMap.mapId.toInt())
                .map { areas -> PolygonMapUpdater(polygonMap, 0)(AreasToRoomsMapper(appliance, 0)(areas)) as PolygonGlobalMap }
        }
        // Its tile map (walls, dock, outline); a map without rooms skips the request
        .flatMap { polygonMap ->
            if (!polygonMap.hasRooms()) Single.just(polygonMap)
            else remoteDataSource.getTileMapFromMapId(polygonMap.mapId.toInt())
                .map { tileMap -> PolygonMapUpdater(polygonMap, 1)(TileMapFunction(tileMap as TileMap)) as PolygonGlobalMap }
                .retry(3)
        }
        // The doors between its rooms
        .flatMap { polygonMap ->
            remoteDataSource.getTopoMapFromMapId(polygonMap.mapId.toInt())
                .map { topoMap -> RoomDoorAttacher(polygonMap.rooms, 1)(DoorsFromTopoMapFunction(topoMap as TopoMap)); polygonMap }
        }

    /**
     * Looks up the current id in the list observeMaps already holds, reads the robot position
     * once, then builds a state with a cleaning grid read for it. On an error it logs and
     * resubscribes through retryWithDelayObservable with Int.MAX_VALUE and 2 seconds, which makes
     * every request again.
     */
    private fun retryObserveMaps(appliance: AspiIotAppliance, mapInfos: List<LocalMapInfo>): Observable<CurrentMapState> =
        getRobotCurrentMapId()
            .flatMap { currentMapId -> Single.just(findById(currentMapId, mapInfos)) }
            .flatMapObservable { mapValidity ->
                remoteDataSource.getRobotPosition()
                    .map { robotPosition -> PermanentMapResultMapper(6)(robotPosition) as LocalRobotPositionAvailability }
                    .flatMap { robotPosition -> CurrentMapStateInStoppedModeFunction(this, mapValidity, appliance)(robotPosition) }
                    .toObservable()
            }
            .switchMap { mapState ->
                mapStateRelay.accept(mapState)
                // Returning the relay instead of the single state keeps the stream open, so it
                // never completes and also emits states accepted later.
                mapStateRelay
            }
            .map { mapState -> mapState }
            .doOnError { error -> Timber.e(error) }
            .retryWithDelayObservable(Int.MAX_VALUE, 2, TimeUnit.SECONDS)

    /**
     * Polls the map under construction and the robot position separately and pairs their latest
     * values as a Constructing state. The stream ends only when switchMap in observeMaps disposes
     * it.
     */
    private fun observeCurrentMapStateInExploration(appliance: AspiIotAppliance): Observable<CurrentMapState> {
        // After each successful read, repeatWhen resubscribes 6 s later, so the feature map is
        // read again about every 6 s. Each read may first be retried three times.
        val polygonMapObs = remoteDataSource.getFeatureMap()
            .map { featureMap -> FeatureMapFunction(featureMap) }
            .retry(3)
            .repeatWhen { done -> done.delay(6, TimeUnit.SECONDS) }
            .toObservable()
            .map { localFeatureMap -> PolygonGlobalMap(appliance.assetId, localFeatureMap.mapId, localFeatureMap.timestamp, localFeatureMap.dockingPose, localFeatureMap.lines) }

        // The position is read again 2 s after each success. Starting with Unavailable lets the
        // combined stream emit as soon as the first feature map arrives, without waiting for a
        // position.
        val robotPositionObs = remoteDataSource.getRobotPosition()
            .map { robotPosition -> PermanentMapResultMapper(6)(robotPosition) as LocalRobotPositionAvailability }
            .repeatWhen { done -> done.delay(2, TimeUnit.SECONDS) }
            .toObservable()
            .share()
            .startWith(LocalRobotPositionAvailability.Unavailable)

        return Observables.combineLatest<PolygonGlobalMap, LocalRobotPositionAvailability, CurrentMapState>(
            polygonMapObs,
            robotPositionObs
        ) { polygonMap, robotPositionAvailability ->
            CurrentMapState.Available.Unsaved.Constructing.Polygon(polygonMap, robotPositionAvailability)
        }
    }

    /*
    Mapping Methods
     */

    internal fun buildMapState(
        mapValidity: LocalMapInfoValidity,
        aspirationSource: AspiIotAppliance,
        cleaningGrid: LocalCleaningGridAvailability,
        robotPosition: LocalRobotPositionAvailability
    ): Single<CurrentMapState> = when (mapValidity) {
        is LocalMapInfoValidity.Invalid -> {
            // An id missing from the map list gives Unavailable without any further request.
            Timber.d("Branerex # ObserveMapState # Current Map Validity is Invalid -> CurrentMapState.Unavailable")
            Single.just(CurrentMapState.Unavailable)
        }

        is LocalMapInfoValidity.Valid -> createPolygonMap(
            aspirationSource,
            mapValidity.localMapInfo
        )
            .map<CurrentMapState> { polygonMap ->
                CurrentMapState.Available.Saved(
                    polygonMap,
                    cleaningGrid,
                    robotPosition
                )
            }
    }

    /**
     * Tells which map id observeMaps should treat as selected. observeMaps ignores the value
     * itself and reacts only to its distinct changes.
     */
    sealed class CurrentMapIdState {
        data object NotOverridden : CurrentMapIdState()
        data class Overridden(val mapId: Long) : CurrentMapIdState()
        data class ToBeDefined(val excludedMapId: Long) : CurrentMapIdState()
    }

    /**
     * Result of findById: the matching map info, or Invalid when the id is missing.
     */
    sealed class LocalMapInfoValidity {
        data class Valid(val localMapInfo: LocalMapInfo) : LocalMapInfoValidity()
        data object Invalid : LocalMapInfoValidity()
    }

    private companion object {

        /**
         * Returns the first entry with the id, so duplicates resolve to the earliest one. An id of
         * -1 can only match maps whose id was missing too.
         */
        fun findById(mapId: Long, robotMapInfos: List<LocalMapInfo>): LocalMapInfoValidity =
            robotMapInfos.find { mapInfo -> mapInfo.mapId == mapId }?.let { LocalMapInfoValidity.Valid(it) }
                ?: LocalMapInfoValidity.Invalid

    }

}
