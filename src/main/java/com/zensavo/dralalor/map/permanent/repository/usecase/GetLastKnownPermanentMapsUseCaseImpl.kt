/*
 * Reads the permanent maps stored under the current appliance's asset id once, returning each map
 * as produced by its deepCopy.
 */
package com.zensavo.dralalor.map.permanent.repository.usecase

import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase

@Deprecated("Use ObservePermanentMapsUseCaseImpl instead")
class GetLastKnownPermanentMapsUseCaseImpl(
    @JvmField val permanentGlobalMapRepository: PermanentGlobalMapRepository,
    @JvmField val getCurrentIotApplianceUseCase: GetCurrentIotApplianceUseCase,
) : GetLastKnownPermanentMapsUseCase {

    override operator fun invoke(): ArrayList<PolygonGlobalMap>? {
        // Returns null if there is no current appliance, its assetId is null, or getMapIds returns
        // null; the result list is presized to the map count.
        return getCurrentIotApplianceUseCase()?.assetId
            ?.let(permanentGlobalMapRepository::getMapIds)
            ?.let { maps ->
                maps.mapTo(ArrayList(maps.size)) { polygonGlobalMap ->
                    polygonGlobalMap.deepCopy()
                }
            }
    }
}
