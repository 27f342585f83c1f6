/*
 * Declares reading or switching the robot's environment; each call returns the environment read
 * afterwards.
 */
package com.zensavo.dralalor.debug.usecase

import io.reactivex.Single

interface GetOrSetRobotEnvironmentStatusUseCase {
    operator fun invoke(): Single<RobotEnvironment>

    operator fun invoke(newEnvironment: RobotEnvironment): Single<RobotEnvironment>

    enum class RobotEnvironment(val value: String) {
        PROD("prod"), STAGING("staging")
    }
}
