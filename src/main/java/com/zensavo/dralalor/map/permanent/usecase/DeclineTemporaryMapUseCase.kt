/*
 * Declares a suspending call that declines the map the robot suggested.
 */
package com.zensavo.dralalor.map.permanent.usecase

interface DeclineTemporaryMapUseCase {
    suspend fun declineTemporaryMap()
}
