/*
 * Sets the child lock by awaiting the dispatcher's Rx Single, so the call suspends until the
 * request completes.
 */
package com.zensavo.dralalor.settings.comfort.usecase

import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher

import kotlinx.coroutines.rx2.await

class SetIsChildLockEnabledUseCaseImpl(private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher) : SetIsChildLockEnabledUseCase {

    /**
     * Errors from the Single are rethrown to the caller.
     */
    override suspend fun setChildLockEnabled(childLockEnabled: Boolean) {
        robotInfoRxActionsDispatcher.setChildLockEnabledSingle(childLockEnabled).await()
    }
}
