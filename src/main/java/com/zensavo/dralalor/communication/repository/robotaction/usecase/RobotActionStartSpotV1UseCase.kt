/*
 * Declares a suspending startSpotV1 operation with no arguments or result.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionStartSpotV1UseCase {
    suspend fun startSpotV1()
}
