package com.zensavo.dralalor.map.permanent.usecase

/**
 * Suspends until the current map state is available.
 */
internal interface GetCurrentMapStateUseCase {
    suspend fun getCurrentMapState(): CurrentMapState
}
