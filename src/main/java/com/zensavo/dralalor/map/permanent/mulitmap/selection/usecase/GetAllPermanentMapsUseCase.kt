package com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

/**
 * The robot's permanent maps last fetched, keyed by their map id.
 */
interface GetAllPermanentMapsUseCase {
    operator fun invoke(): Map<Long, PolygonGlobalMap>
}
