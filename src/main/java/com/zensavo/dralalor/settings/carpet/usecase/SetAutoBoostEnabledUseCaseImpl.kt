/*
 * Sends the auto boost setting by awaiting the dispatcher's Single, suspending until it completes
 * and rethrowing its error if it fails.
 */
package com.zensavo.dralalor.settings.carpet.usecase

import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import kotlinx.coroutines.rx2.await

class SetAutoBoostEnabledUseCaseImpl(private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher) : SetAutoBoostEnabledUseCase {

    override suspend fun setAutoBoostEnabled(enabled: Boolean) {
        robotInfoRxActionsDispatcher.setAutoBoostEnabledSingle(enabled).await()
    }
}
