package com.zensavo.dralalor.iot.config.usecase

import com.zensavo.dralalor.iot.config.RobotConfig

/**
 * Use case that retrieve a configuration interface for the current selected robot
 */
interface GetRobotConfigUseCase {
	/**
	 * Get a configuration for the current selected robot
	 */
	operator fun invoke(): RobotConfig
}
