package com.zensavo.dralalor.settings.carpet.usecase

/**
 * Use case to set Auto boost enabled or not.
 */
interface SetAutoBoostEnabledUseCase {

    /**
     * Suspends until the robot command completes; a failure is thrown to the caller.
     */
    suspend fun setAutoBoostEnabled(enabled: Boolean)
}
