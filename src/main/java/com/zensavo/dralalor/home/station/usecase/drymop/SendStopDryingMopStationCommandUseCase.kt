package com.zensavo.dralalor.home.station.usecase.drymop

/**
 * Function to send asynchronously the command to stop drying mop from station
 */
interface SendStopDryingMopStationCommandUseCase {
    suspend fun sendStopDryingMopStationCommand()
}
