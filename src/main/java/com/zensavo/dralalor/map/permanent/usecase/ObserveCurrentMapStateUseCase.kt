package com.zensavo.dralalor.map.permanent.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Streams every current map state change.
 */
interface ObserveCurrentMapStateUseCase {
    operator fun invoke(): Flow<CurrentMapsState>
}
