/*
 * Contract for a Completable that finishes once the robot is ready.
 */
package com.zensavo.dralalor.iot.usecase

import io.reactivex.Completable

interface WaitForRobotReadyUseCase {
    operator fun invoke(): Completable
}
