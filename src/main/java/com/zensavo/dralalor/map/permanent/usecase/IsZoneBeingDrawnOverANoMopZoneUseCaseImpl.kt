package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

class IsZoneBeingDrawnOverANoMopZoneUseCaseImpl(
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase
): IsZoneBeingDrawnOverANoMopZoneUseCase {
    /**
     * getAllPermanentMaps runs at most once, on the first read of value.
     */
    private val permanentMaps = lazy { getAllPermanentMaps() }

    /**
     * The zone overlaps a no-mop area (a room whose mop permission is NOT_ALLOWED) when a corner
     * of one lies inside the other.
     */
    override fun invoke(mapId: Long, zone: Room): Boolean =
        permanentMaps.value[mapId]?.rooms.orEmpty()
            .filter { it.mopPermission == LocalMopPermission.NOT_ALLOWED }
            .any { noMop ->
                zone.polygon.sides.any { noMop.polygon.contains(it.start) } ||
                    noMop.polygon.sides.any { zone.polygon.contains(it.start) }
            }
}
