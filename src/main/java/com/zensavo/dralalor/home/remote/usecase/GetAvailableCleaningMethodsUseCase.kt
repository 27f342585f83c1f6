/*
 * Contract for choosing which cleaning methods to offer from a robot configuration that may be
 * null.
 */
package com.zensavo.dralalor.home.remote.usecase

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.iot.config.RobotConfig

interface GetAvailableCleaningMethodsUseCase {

    fun getAvailableCleaningMethods(config: RobotConfig?): List<LocalCleaningMethod>
}
