/*
 * Implements several unrelated steps of the map repository's reactive pipelines as one function
 * object, choosing the step by caseIndex and casting its untyped input to the type that step
 * expects. The steps share the repository's state: the map list is pushed into mapStateRelay, a
 * current map id override goes into currentMapIdRelay, and tile maps, cleaning grids and robot
 * positions are fetched through mapRemoteSource. An input of the wrong type for the chosen case
 * throws ClassCastException.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.MapInfos
import com.zensavo.dralalor.extension.pollSingle
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.aspitefal.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

/**
 * Handle all functional code on a map state
 */
internal class BranerexMapsFunction(
    private val repository: BranerexMapsRepositoryImpl,
    private val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Cases 0, 3 and 4 hand back streams and case 1 a list; casts to List types only check that
     * the value is a List, since element types are erased at runtime.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Attach the tile map to the global map
        0 -> {
            val globalMap = p1 as PolygonGlobalMap
            // Only maps with rooms get their tile map fetched; on error the fetch is resubscribed
            // up to three more times before failing, and its result is merged in through
            // PolygonMapUpdater case 1.
            if (globalMap.hasRooms()) {
                repository.mapRemoteSource.getTileMap(globalMap.mapId.toInt()) // Retrieve the tile map
                    .map(CastingFunction(1, ::TileMapFromMapIdFunction))
                    .retry(3L)
                    .map(BranerexMapDispatchFunction(19, PolygonMapUpdater(
                            globalMap, 1)))
            } else {
                Single.just(globalMap)
            }
        }
        // Map the robot map infos to local map infos
        1 -> {
            val mapInfo = p1 as MapInfos
            // Default names count from one: a second entry with blank metadata is named from
            // map_default_name with "2". A missing id becomes -1, a missing flag false, and a
            // missing list gives an empty result.
            mapInfo.mapInfos?.mapIndexed { index, it ->
                val mapIndex = index + 1
                LocalMapInfo(
                    mapId = it.mapId?.toLong() ?: -1L,
                    name = it.mapMetaData?.trim()?.takeIf { it.isNotEmpty() }
                        ?: repository.resources.getString(R.string
                            .map_default_name, "$mapIndex"),
                    isPermanent = it.permanentFlag ?: false,
                    statistics = it.mapStatistics?.toMapStatistics() ?: MapStatistics()
                )
            } ?: emptyList()
        }
        2 -> {
            val mapStateChangeEvent = p1 as List<LocalMapInfo>
            repository.mapStateRelay.accept(mapStateChangeEvent)
        }
        3 -> {
            (p1 as List<LocalMapInfo>)
            // The input is only type-checked and otherwise unused; the step returns the relay
            // itself.
            repository.mapStateRelay
        }
        // Combine the state with the cleaning grid and robot position availabilities
        4 -> {
            val currentMapState = p1 as CurrentMapState
            // Both availability streams start with Unavailable, so combineLatest emits the state
            // at once instead of waiting for the first remote results.
            Observables.combineLatest(
                Observable.just(currentMapState),
                repository.mapRemoteSource.getCleaningGrids()
                    .map(BranerexMapDispatchFunction(7, PermanentMapResultMapper(3)))
                    .pollSingle(8L)
                    .toObservable()
                    .doOnNext(DispatchConsumer(3, PermanentMapResultMapper(9)))
                    .share()
                    .startWith(LocalCleaningGridAvailability.Unavailable),
                repository.mapRemoteSource.getRobotPosition()
                    .map(BranerexMapDispatchFunction(21, PermanentMapResultMapper(6)))
                    .pollSingle(2L)
                    .toObservable()
                    .share()
                    .startWith(LocalRobotPositionAvailability.Unavailable)
            )
        }
        // Override the current map id with the id of the available map
        else -> {
            // Only available states that hold a map yield an id; the others give null, and then
            // nothing is pushed into currentMapIdRelay.
            when (val currentMapState = p1 as CurrentMapState) {
                is CurrentMapState.Available.Saved -> currentMapState.permanentMap.mapId.toLong()
                is CurrentMapState.Available.Unsaved.Constructing.Pixelized -> currentMapState.pixelizedMap.mapId.toLong()
                is CurrentMapState.Available.Unsaved.Constructing.Polygon -> currentMapState.polygonMap.mapId.toLong()
                is CurrentMapState.Available.Unsaved.Constructed -> currentMapState.temporaryMap.mapId.toLong()
                is CurrentMapState.Available.Error, is CurrentMapState.Available.NoMap, is CurrentMapState.WaitingNew,
                is CurrentMapState.Unavailable -> null
            }.let { it ->
                it?.let { BranerexMapsRepositoryImpl.CurrentMapIdState.Overridden(it) }?.apply(repository.currentMapIdRelay::accept)
            }
            Unit
        }
    }
}
