/*
 * Reports whether station commands are available by asking the robot config repository whether the
 * current appliance can set a mode. When there is no current appliance, it logs an error and
 * answers false.
 */
package com.zensavo.dralalor.home.station.usecase

import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import timber.log.Timber

class IsStationCommandAvailableUseCaseImpl(
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : IsStationCommandAvailableUseCase {

    override suspend fun isStationCommandAvailable(): Boolean {
        val currentAppliance = iotAppliancesManager.getCurrentAppliance()
        return if (currentAppliance == null) {
            Timber.e("No current IoT appliance found to find if station command is available")
            false
        } else {
            robotConfigRepository.canSetMode(currentAppliance)
        }
    }
}
