package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager

/**
 * see [GetPermanentMapAngleToApplyUseCase]
 *
 * @property permanentMapDataManager : Used to retrieve the angle to apply to the map
 */
class GetPermanentMapAngleToApplyUseCaseImpl(
    private val permanentMapDataManager: PermanentMapDataManager
) : GetPermanentMapAngleToApplyUseCase {
    /**
     * Returns whatever angle the data manager holds for this map id; no conversion or default is
     * applied here.
     */
    override operator fun invoke(mapId: Long) =
        permanentMapDataManager.getAngleToApply(mapId)
}
