/*
 * Reads or switches the robot's environment; each enum value's string is what the robot sends and
 * accepts.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import io.reactivex.Single

interface GetOrSetRobotEnvironmentStatusUseCase {
    operator fun invoke(): Single<RobotEnvironment?>
    fun setRobotEnvironment(newEnvironment: RobotEnvironment): Single<RobotEnvironment?>

    enum class RobotEnvironment(val value: String) {
        PROD("prod"),
        STAGING("staging")
    }
}
