package com.zensavo.dralalor.map.permanent.usecase

/**
 * This use case is for saving a map and then replacing the saved maps list in memory
 */
interface SaveMapUseCase {
    /**
     * @param mapId id of the map to save
     */
    suspend fun saveMap(mapId: Long)
}
