package com.zensavo.dralalor.home.station.usecase

/**
 * Interface to find if station commands are available for the current appliance
 */
interface IsStationCommandAvailableUseCase {
    /**
     * Returns false when there is no current appliance rather than throwing.
     */
    suspend fun isStationCommandAvailable(): Boolean
}
