/*
 * Contract for listing mop humidification options from a robot configuration that may be null.
 */
package com.zensavo.dralalor.home.remote.usecase

import com.zensavo.dralalor.iot.config.RobotConfig

interface GetAvailableMopHumidificationsUseCase {

    fun getAvailableMopHumidifications(config: RobotConfig?): List<*>
}
