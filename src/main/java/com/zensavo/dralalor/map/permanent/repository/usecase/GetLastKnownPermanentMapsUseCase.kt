/*
 * Contract for a one-shot, nullable read of permanent maps, kept beside its flow-based
 * replacement.
 */
package com.zensavo.dralalor.map.permanent.repository.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

@Deprecated("Use ObservePermanentMapsUseCase instead")
interface GetLastKnownPermanentMapsUseCase {
    operator fun invoke(): ArrayList<PolygonGlobalMap>?
}
