package com.zensavo.dralalor.map.permanent.repository.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.flow.Flow

/**
 * Observes the current maps amongst permanent maps list for a given appliance.
 * Can emit:
 * - an empty list if no appliance
 * - a single map if there's a map for the given appliance
 * - multiple maps if there's multiple maps for the given appliance
 */
interface ObservePermanentMapsUseCase {
    /**
     * The returned flow follows appliance changes and emits an empty list on error instead of
     * failing.
     */
    operator fun invoke(): Flow<List<PolygonGlobalMap>>
}
