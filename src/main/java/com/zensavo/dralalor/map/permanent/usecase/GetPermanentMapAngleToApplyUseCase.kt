package com.zensavo.dralalor.map.permanent.usecase

/**
 * Use case to retrieve the angle to apply to the retrieved map
 *
 */
interface GetPermanentMapAngleToApplyUseCase {

    /**
     * Performs the required action to retrieve the angle to apply to the map
     * @return [Double] = angle to apply
     */
    operator fun invoke(mapId: Long): Double
}
