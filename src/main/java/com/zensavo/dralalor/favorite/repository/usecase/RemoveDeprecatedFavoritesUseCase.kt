/*
 * Declares a suspending call that removes favorites no longer matching the given maps.
 */
package com.zensavo.dralalor.favorite.repository.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

interface RemoveDeprecatedFavoritesUseCase {
    suspend operator fun invoke(maps: List<PolygonGlobalMap>)
}
