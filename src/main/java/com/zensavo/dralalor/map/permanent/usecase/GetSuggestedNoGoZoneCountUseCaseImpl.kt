/*
 * Counts the rooms flagged as suggested no-go zones on one map, using the last known permanent
 * maps.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase

class GetSuggestedNoGoZoneCountUseCaseImpl (
    private val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase
): GetSuggestedNoGoZoneCountUseCase {

    /**
     * Returns the number of suggested no-go zones of a given map
     */
    override fun countSuggestedNoGoZones(mapId: Long): Int {
        // Returns 0 when no maps are known or no map has this ID. If IDs are duplicated, only the
        // first match is counted.
        return getLastKnownPermanentMaps.invoke()
            ?.firstOrNull { permanentMap -> permanentMap.mapId == mapId }
            ?.rooms
            ?.count { it.roomState == RoomState.SUGGESTED_NO_GO_ZONE }
            ?: 0
    }
}
