/*
 * Implements the memberless work mode interface and receives a RobotConfigRepository at
 * construction.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsWorkModeAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsWorkModeAvailableUseCase
