/*
 * Completes on the first robot status that allows accessory actions and drops that status; if the
 * status stream ends without one, firstOrError turns the end into an error.
 */
package com.zensavo.dralalor.iot.usecase

import com.zensavo.dralalor.singleton.RobotStateManager
import io.reactivex.Completable

internal class WaitForRobotReadyUseCaseImpl(
    private val robotStateDataSource: RobotStateManager
) : WaitForRobotReadyUseCase {
    override fun invoke(): Completable =
        robotStateDataSource
            .observeRobotStatus()
            .filter { it.isAllowedAccessoriesAction }
            .firstOrError()
            .ignoreElement()
}
