package com.zensavo.dralalor.home.station.usecase

/**
 * Function to receive status and information about the mop drying from station.
 */
interface ObserveMopDryingFromStationStatusUseCase
