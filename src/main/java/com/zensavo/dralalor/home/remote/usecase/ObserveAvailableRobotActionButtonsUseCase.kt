package com.zensavo.dralalor.home.remote.usecase

import com.zensavo.dralalor.iot.config.RobotConfig
import kotlinx.coroutines.flow.Flow

/**
 * Observes the robot action buttons available for the given robot configuration.
 */
interface ObserveAvailableRobotActionButtonsUseCase {

    /**
     * The returned Flow's element type is left open, so collectors must cast what they receive. A
     * null robotConfig is accepted.
     */
    fun observeAvailableRobotActionButtons(robotConfig: RobotConfig?): Flow<*>
}
