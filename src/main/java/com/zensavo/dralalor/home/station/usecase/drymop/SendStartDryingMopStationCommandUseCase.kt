package com.zensavo.dralalor.home.station.usecase.drymop

/**
 * Function to send asynchronously the command to start drying mop from station
 */
interface SendStartDryingMopStationCommandUseCase {
    suspend fun sendStartDryingMopStationCommand()
}
