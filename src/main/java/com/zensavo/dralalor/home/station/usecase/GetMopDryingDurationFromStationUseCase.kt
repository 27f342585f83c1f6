package com.zensavo.dralalor.home.station.usecase

/**
 * Function to know which duration to a station set as drying duration.
 */
interface GetMopDryingDurationFromStationUseCase
