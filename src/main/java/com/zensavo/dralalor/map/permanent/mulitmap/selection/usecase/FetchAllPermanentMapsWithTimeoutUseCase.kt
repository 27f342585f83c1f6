package com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

interface FetchAllPermanentMapsWithTimeoutUseCase {
    /**
     * Fetches the current appliance's maps; null when there is no current appliance or the fetch
     * does not end in time.
     */
    suspend operator fun invoke(): List<PolygonGlobalMap>?
}
