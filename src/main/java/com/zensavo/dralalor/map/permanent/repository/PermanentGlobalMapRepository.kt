package com.zensavo.dralalor.map.permanent.repository

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import kotlinx.coroutines.flow.Flow

/**
 * Map Repository
 */
interface PermanentGlobalMapRepository {

    /**
     * Fetch map from cloud for given appliance
     *
     * @return map byte array who contains a map in protobuf format
     */
    suspend fun fetchMapForAppliance(appliance: AspiIotAppliance): Any

    /**
     * Start observing map for given appliance
     *
     * @return Flow of byte array who contains a map in protobuf format
     */
    fun observeMap(appliance: AspiIotAppliance): Flow<Any?>

    /**
     * Save user map name and select it as current map
     */
    suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String)

    /**
     * Update last sync time for MapDataToStore
     */
    fun updateLastSync(lastMapSyncTime: Long, currentApplianceName: String)

    /**
     * Get all map ids stored on given appliance
     *
     * @return empty list if not yet create maps
     */
    fun getMapIds(currentApplianceName: String): List<Long>

    /**
     * To be called when repository is not needed anymore
     */
    fun destroy()
}
