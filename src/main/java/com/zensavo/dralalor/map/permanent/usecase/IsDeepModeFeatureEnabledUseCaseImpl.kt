package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase

class IsDeepModeFeatureEnabledUseCaseImpl(
    private val getRobotConfig: GetRobotConfigUseCase
) : IsDeepModeFeatureEnabledUseCase {

    override operator fun invoke(): Boolean {
        // Reads isDeepModeSupported from the robot config. A missing config counts as disabled.
        return getRobotConfig()?.isDeepModeSupported ?: false
    }
}
