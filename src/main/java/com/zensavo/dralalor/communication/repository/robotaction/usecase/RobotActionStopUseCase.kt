/*
 * Declares a suspending stop operation that takes no arguments and returns nothing.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionStopUseCase {
    suspend fun stop()
}
