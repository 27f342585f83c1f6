/*
 * Keeps an in-memory map of appliance id to permanent map polygons, filled from the robot's
 * technology-specific repository or from the local cache, and publishes it as a flow per
 * appliance. Maps are saved locally without their display rotation and rotated by their offset
 * whenever they enter memory from a fetch or the cache. Live saved-map updates from the current
 * maps manager and renames replace single entries through putMap, while a fetch replaces an
 * appliance's whole list. Fetches are serialized by a mutex, and background saves, renames and
 * favorite cleanup run in a scope that destroy cancels.
 */
package com.zensavo.dralalor.map.permanent.repository

import io.reactivex.Completable

import com.zensavo.dralalor.communication.rx.MapInfoRealmFunction
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Facade of robots technology repositories to fetch maps and map user defined name.
 * You can get a complete map for your appliance and rename maps through this class.
 */
internal class PermanentGlobalMapRepositoryImpl(
    private val branerexMapRepository: BranerexMapsRepository,
    private val tuyaMapsRepository: TuyaMapsRepository,
    private val localDataSource: PermanentGlobalMapLocalDataSource,
    private val currentMapsDataSource: CurrentMapsDataManager,
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val removeDeprecatedFavorites: RemoveDeprecatedFavoritesUseCase,
    private val waitForRobotReady: WaitForRobotReadyUseCase,
    dispatcherProvider: DispatcherProvider,
) : PermanentGlobalMapRepository {

    /**
     * Single source of truth for observers; keys are appliance asset ids, values hold maps already
     * rotated for display.
     */
    private val mapsFlow = MutableStateFlow<Map<String, List<PolygonGlobalMap>>>(emptyMap())
    /**
     * Serializes fetches; observeMap also reads its lock state to skip starting a second fetch
     * while one is running.
     */
    private val mapsMutex = Mutex()
    private val repositoryScope = CoroutineScope(dispatcherProvider.ioDispatcher)

    init {
        // Runs in its own scope rather than repositoryScope, so cancelChildren in destroy does not
        // stop this collection.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            currentMapsDataSource.mapStateUpdates.asFlow()
                .filterIsInstance<CurrentMapState.Available.Saved>()
                .collect { state ->
                    state.currentPermanentMap.let(::putMap)
                    // Persistence is fire-and-forget: runCatching swallows save failures so the
                    // update collection keeps running.
                    repositoryScope.launch {
                        runCatching {
                            val map = state.currentPermanentMap
                            // Maps are stored without the display rotation
                            localDataSource.saveMap(
                                MapRotationHelper.rotateGlobalMap(
                                    map,
                                    -MapRotationHelper.getRotationOffset(map.mapId, map.iotApplianceId, map.suggestedOrientation.toDouble())
                                )
                            ).await()
                        }
                    }
                }
        }
    }

    /**
     * The rename is sent to the robot and its Realm step first; if either fails, await throws and
     * neither memory nor the cache is touched.
     */
    override suspend fun saveMapName(iotApplianceId: String, mapId: Long, newName: String) {
        mapRxActionsDispatcher
            .updateMapName(mapId, newName)
            .flatMapCompletable { MapInfoRealmFunction(newName, mapId, 0)(it) as Completable }
            .await()
        // Nothing changes in memory when the appliance has no loaded maps; if maps are loaded but
        // none has this id, first throws.
        mapsFlow.value[iotApplianceId]?.let { maps ->
            maps.first { it.mapId == mapId }.copy(mapName = newName).let(::putMap)
            repositoryScope.launch { runCatching { localDataSource.renameMap(mapId, iotApplianceId, newName).await() } }
        }
    }

    /**
     * Memory wins over the cache, and the result is null only when both have nothing for the
     * appliance.
     */
    override fun getMapIds(iotApplianceId: String): List<PolygonGlobalMap>? =
        mapsFlow.value[iotApplianceId]?.sortedBy { it.mapId }
            ?: loadCachedMaps(iotApplianceId)?.sortedBy { it.mapId }

    override fun updateLastSync(mapId: Long, iotApplianceId: String) {
        mapsFlow.value[iotApplianceId]
            ?.firstOrNull { it.mapId == mapId }
            ?.let {
                MapRotationHelper.rotateGlobalMap(it, Math.PI / 2).let(::putMap)
            }
    }

    /**
     * Callers queue on the mutex, so at most one fetch runs at a time across all appliances.
     */
    override suspend fun fetchMapForAppliance(appliance: AspiIotAppliance): List<PolygonGlobalMap> {
        Timber.d("PermanentGlobalMapRepository # Start fetching maps with Mutex...")
        return mapsMutex.withLock {
            // If the fetch exceeds the timeout, withTimeout throws TimeoutCancellationException
            // and mapsFlow keeps its previous value.
            withTimeout(timeout) {
                fetchMapsFromCurrentRobot(appliance)
                    .also {
                        // Replaces the appliance's whole list, so maps the robot no longer reports
                        // disappear from memory.
                        mapsFlow.update { current -> current + mapOf(appliance.assetId to it) }
                        // Favorite cleanup gets the freshly fetched list and runs detached, so its
                        // failure never fails the fetch.
                        repositoryScope.launch {
                            runCatching { removeDeprecatedFavorites.invoke(it) }
                        }
                        Timber.d("PermanentGlobalMapRepository # Fetch & emit maps: ${it.joinToString { e -> "id:${e.mapId} lastSync:${e.timestamp}" }}")
                    }
            }
        }
    }

    /**
     * Each call may start a background fetch; the returned flow then emits maps sorted by id, for
     * example ids 3, 1, 2 arrive as 1, 2, 3.
     */
    override fun observeMap(iotAppliance: AspiIotAppliance): Flow<List<PolygonGlobalMap>> {
        val iotApplianceId = iotAppliance.assetId
        // The error surfaces only when the returned flow is collected, not at call time.
        if (!iotAppliance.robotConfig.isMapSupported) return flow { throw NotImplementedError("This robot does not have permanent map capability.") }
        repositoryScope.launch {
            runCatching {
                // Fetches only when nothing is in memory and no fetch holds the mutex, after
                // waiting for the robot to be ready.
                if (mapsFlow.value[iotApplianceId] == null && !mapsMutex.isLocked) {
                    waitForRobotReady().await()
                    fetchMapForAppliance(iotAppliance)
                }
            }.onFailure {
                Timber.e("PermanentGlobalMapRepository # Error while fetching maps: $it")
            }
        }
        return flow {
            // Cached maps are emitted first only when memory is empty, so a cold start shows
            // something before the robot answers.
            if (mapsFlow.value[iotApplianceId] == null) {
                loadCachedMaps(iotApplianceId)
                    .also {
                        Timber.d("PermanentGlobalMapRepository # CachedMaps: ${it?.joinToString { e -> "id:${e.mapId} lastSync:${e.timestamp}" }}")
                    }
                    ?.let { emit(it) }
            }
            // mapNotNull skips states where this appliance has no entry, so collectors wait
            // instead of receiving null.
            emitAll(mapsFlow.mapNotNull { it[iotApplianceId] })
        }.map { it.sortedBy { it.mapId } }
    }

    /**
     * The clear is deferred until the Completable is subscribed.
     */
    override fun unregisterApplication(): Completable = Completable.fromAction { mapsFlow.value = emptyMap() }

    override fun destroy() {
        // Clearing memory makes the next observe fall back to the cache and fetch again; the
        // repository is a single, so its scope stays usable for the next product's work.
        mapsFlow.value = emptyMap()
        // Cancels pending saves, renames and fetches started in repositoryScope but keeps the
        // scope itself usable.
        repositoryScope.coroutineContext.cancelChildren(CancellationException("PermanentGlobalMapRepository destroyed"))
    }

    /**
     * Saves the raw, unrotated maps to the cache before rotating them for memory, matching how the
     * init collector stores maps.
     */
    private suspend fun fetchMapsFromCurrentRobot(appliance: AspiIotAppliance): List<PolygonGlobalMap> =
        when (appliance.robotConfig.technology) {
            RobotTechnology.BRANEREX -> branerexMapRepository.getMapIds(appliance).await()
            RobotTechnology.TUYA -> (tuyaMapsRepository.getMapByName(appliance.assetId).await() as List<TuyaMapRemoteDataSourceImpl.PermanentMapData>).map { it.polygonGlobalMap }
            // SEB robots have no permanent map source, so this branch always fails.
            RobotTechnology.SEB -> throw IllegalStateException(Exception("Can't fetch permanent maps from SEB technology!"))
        }?.apply { localDataSource.saveMaps(this).await() }
            ?.map {
                // Example: an offset of 0.5 rad is applied here, while a map saved by the init
                // collector was rotated by -0.5 rad, so both paths yield the same display
                // orientation.
                MapRotationHelper.rotateGlobalMap(
                    it,
                    MapRotationHelper.getRotationOffset(it.mapId, it.iotApplianceId, it.suggestedOrientation.toDouble())
                )
            } ?: throw IllegalStateException("Can't retrieve current robot technology to fetch permanent maps!")

    /**
     * Example: with maps [1, 2] in memory, putting 2' gives [1, 2'], while putting 5 leaves [1, 2]
     * unchanged because no id matches.
     */
    private fun putMap(map: PolygonGlobalMap) {
        mapsFlow.update { current -> current.toMutableMap().apply {
            // When the appliance has no entry yet, the list starts as just this map, so the map is
            // added instead of dropped.
            val previousMaps = this[map.iotApplianceId] ?: listOf(map)
            val newMaps = previousMaps
                .map { currentMap ->
                    if (currentMap.mapId == map.mapId) map else currentMap
                }
            set(map.iotApplianceId, newMaps)
        } }
    }

    /**
     * Returns null when the local source has nothing for the appliance; otherwise it applies the
     * same display rotation as a fresh fetch.
     */
    private fun loadCachedMaps(iotApplianceId: String): List<PolygonGlobalMap>? =
        localDataSource.getMaps(iotApplianceId)?.map {
            MapRotationHelper.rotateGlobalMap(
                it,
                MapRotationHelper.getRotationOffset(it.mapId, it.iotApplianceId, it.suggestedOrientation.toDouble())
            )
        }
}
