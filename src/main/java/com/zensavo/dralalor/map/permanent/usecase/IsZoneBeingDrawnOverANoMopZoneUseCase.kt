package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * Tells whether a zone being drawn on a map overlaps one of its no-mop zones.
 */
interface IsZoneBeingDrawnOverANoMopZoneUseCase {
    operator fun invoke(mapId: Long, zone: Room): Boolean
}
