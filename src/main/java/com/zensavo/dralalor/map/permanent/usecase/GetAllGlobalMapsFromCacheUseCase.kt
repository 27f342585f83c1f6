/*
 * Declares a synchronous read of the cached global maps for one appliance id.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

internal interface GetAllGlobalMapsFromCacheUseCase {
    fun getAllGlobalMaps(iotApplianceId: String): List<PolygonGlobalMap>
}
