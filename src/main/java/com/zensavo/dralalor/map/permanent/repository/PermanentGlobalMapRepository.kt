package com.zensavo.dralalor.map.permanent.repository

import io.reactivex.Completable

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.flow.Flow

/**
 * Map Repository
 */
interface PermanentGlobalMapRepository {

    /**
     * Fetch map from cloud for given appliance
     *
     * @return the appliance's maps
     */
    suspend fun fetchMapForAppliance(appliance: AspiIotAppliance): List<PolygonGlobalMap>

    /**
     * Start observing map for given appliance
     *
     * @return Flow of the appliance's maps
     */
    fun observeMap(appliance: AspiIotAppliance): Flow<List<PolygonGlobalMap>>

    /**
     * Save user map name and select it as current map
     */
    suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String)

    /**
     * Update last sync time for MapDataToStore
     */
    fun updateLastSync(lastMapSyncTime: Long, currentApplianceName: String)

    /**
     * Get all maps stored on given appliance
     *
     * @return null if no maps are known for it
     */
    fun getMapIds(currentApplianceName: String): List<PolygonGlobalMap>?

    /**
     * To be called when repository is not needed anymore
     */
    fun destroy()

    /**
     * Forgets the maps held for the user who signs out (their local copies are deleted apart), so
     * the next user starts from no map; the repository stays usable.
     */
    fun unregisterApplication(): Completable
}
