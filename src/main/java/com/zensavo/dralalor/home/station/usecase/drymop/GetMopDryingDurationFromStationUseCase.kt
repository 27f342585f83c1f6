package com.zensavo.dralalor.home.station.usecase.drymop

/**
 * Function to know which duration to a station set as drying duration.
 */
interface GetMopDryingDurationFromStationUseCase {
    /**
     * Returns null when no duration can be resolved.
     */
    operator fun invoke(): Int?
}
