package com.zensavo.dralalor.settings.carpet.usecase

/**
 * Use case to set robot avoiding carpets or not.
 */
interface SetRobotAvoidingCarpetsUseCase {

    /**
     * Suspends until the robot command completes; a failure is thrown to the caller.
     */
    suspend fun setRobotAvoidingCarpets(enabled: Boolean)
}
