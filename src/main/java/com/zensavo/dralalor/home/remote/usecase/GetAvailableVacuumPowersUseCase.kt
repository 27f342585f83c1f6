/*
 * Contract for listing vacuum power options from a robot configuration that may be null.
 */
package com.zensavo.dralalor.home.remote.usecase

import com.zensavo.dralalor.iot.config.RobotConfig

interface GetAvailableVacuumPowersUseCase {

    fun getAvailableVacuumPowers(config: RobotConfig?): List<*>
}
