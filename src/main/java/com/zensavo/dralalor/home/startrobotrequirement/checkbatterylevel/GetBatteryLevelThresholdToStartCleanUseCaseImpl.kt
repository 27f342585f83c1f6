/*
 * Picks the start-clean battery threshold from the configured robot technology, where zero means
 * no minimum.
 */
package com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel

import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase

class GetBatteryLevelThresholdToStartCleanUseCaseImpl(
    private val getRobotConfig: GetRobotConfigUseCase
) :
    GetBatteryLevelThresholdToStartCleanUseCase {

    override fun invoke(): Int {
        // With no robot config this is null and falls to zero; only TUYA robots require 30.
        return when (getRobotConfig.invoke()?.technology) {
            RobotTechnology.TUYA -> 30
            RobotTechnology.SEB, RobotTechnology.BRANEREX -> 0
            null -> 0
        }
    }
}
