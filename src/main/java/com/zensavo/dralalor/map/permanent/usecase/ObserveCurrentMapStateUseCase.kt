/*
 * Declares a stream of current map state updates as a Kotlin Flow.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.Flow

interface ObserveCurrentMapStateUseCase {
    operator fun invoke(): Flow<CurrentMapState>
}
