package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase

class GetMapNameUseCaseImpl(
    private val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase
): GetMapNameUseCase {

    /**
     * Returns the name of a given map, or null if the map is unknown
     */
    override fun getMapName(mapId: Long): String? {
        // Gives null both when no maps are known yet and when no map has this ID. With duplicate
        // IDs, the first match wins.
        return getLastKnownPermanentMaps.invoke()
            ?.firstOrNull { permanentMap -> permanentMap.mapId == mapId }
            ?.mapName
    }
}
