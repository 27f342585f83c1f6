package com.zensavo.dralalor.map.permanent.usecase

/**
 * Looks up a map's display name.
 */
interface GetMapNameUseCase {

    /**
     * Returns a given map name from its ID
     */
    fun getMapName(mapId: Long): String?
}
