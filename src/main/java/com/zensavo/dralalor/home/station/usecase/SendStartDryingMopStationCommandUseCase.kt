package com.zensavo.dralalor.home.station.usecase

/**
 * Function to send asynchronously the command to start drying mop from station
 */
interface SendStartDryingMopStationCommandUseCase
