package com.zensavo.dralalor.home.station.usecase

/**
 * Function to send asynchronously the command to stop drying mop from station
 */
interface SendStopDryingMopStationCommandUseCase
