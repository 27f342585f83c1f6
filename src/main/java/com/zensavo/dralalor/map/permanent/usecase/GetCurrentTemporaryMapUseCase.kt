/*
 * Declares fetching the current temporary map as a single Rx value.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import io.reactivex.Single

interface GetCurrentTemporaryMapUseCase {
    operator fun invoke(): Single<PolygonGlobalMap>
}
