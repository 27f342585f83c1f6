/*
 * Sends the avoid-carpets setting by awaiting the dispatcher's Single, suspending until it
 * completes and rethrowing its error if it fails.
 */
package com.zensavo.dralalor.settings.carpet.usecase

import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import kotlinx.coroutines.rx2.await

class SetRobotAvoidingCarpetsUseCaseImpl(private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher) : SetRobotAvoidingCarpetsUseCase {

    override suspend fun setRobotAvoidingCarpets(enabled: Boolean) {
        robotInfoRxActionsDispatcher.setAvoidCarpetsSingle(enabled).await()
    }
}
