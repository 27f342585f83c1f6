/*
 * Declares one suspending command call, made from a coroutine, for implementations.
 */
package com.zensavo.dralalor.home.station.usecase.emptydustbox

interface SendStartEmptyDustBoxStationCommandUseCase {
    suspend fun startEmptyDustBoxStationCommand()
}
