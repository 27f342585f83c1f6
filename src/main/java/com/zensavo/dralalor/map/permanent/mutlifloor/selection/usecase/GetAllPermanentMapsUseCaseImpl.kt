/*
 * Implements the permanent map lookup by returning the data manager's allPermanentMaps property as
 * it is, with no filtering or mapping.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase

import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

internal class GetAllPermanentMapsUseCaseImpl(private val permanentMapDataManager: PermanentMapDataManager) :
        GetAllPermanentMapsUseCase {

    /**
     * The property is read again on every invoke, so callers should expect null values for some
     * ids.
     */
    override fun invoke(): Map<Long, PermanentGlobalMap?> = permanentMapDataManager.allPermanentMaps
}
