/*
 * Contract for fetching the permanent maps as a map keyed by Long id, whose values may be null.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

internal interface GetAllPermanentMapsUseCase {
    operator fun invoke(): Map<Long, PermanentGlobalMap?>
}
