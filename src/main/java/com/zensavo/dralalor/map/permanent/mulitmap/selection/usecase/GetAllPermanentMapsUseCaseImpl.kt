package com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase

/**
 * Keys the last known maps by id, in the order the store holds them; none known gives an empty map.
 */
class GetAllPermanentMapsUseCaseImpl(
    private val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase,
) : GetAllPermanentMapsUseCase {
    override fun invoke(): Map<Long, PolygonGlobalMap> =
        getLastKnownPermanentMaps().orEmpty().associateBy { it.mapId }
}
