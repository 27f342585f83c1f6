package com.zensavo.dralalor.map.permanent.usecase

/**
 * Counts rooms flagged as suggested no-go zones on a map.
 */
interface GetSuggestedNoGoZoneCountUseCase {

    /**
     * Returns the number of suggested no-go zones of a given map
     */
    fun countSuggestedNoGoZones(mapId: Long): Int

    companion object
}
