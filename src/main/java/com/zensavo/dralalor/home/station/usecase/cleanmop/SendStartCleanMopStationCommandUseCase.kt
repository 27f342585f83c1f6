package com.zensavo.dralalor.home.station.usecase.cleanmop

/**
 * Function to send asynchronously the command to start cleaning mop from station
 */
interface SendStartCleanMopStationCommandUseCase {
    /**
     * Suspends until the send call it wraps returns.
     */
    suspend fun sendStartCleanMopStationCommand()
}
