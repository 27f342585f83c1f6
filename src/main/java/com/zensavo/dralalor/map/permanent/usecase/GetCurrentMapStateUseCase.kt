/*
 * Declares a suspending call that returns the current map state.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState

interface GetCurrentMapStateUseCase {
    suspend fun getCurrentMapState(): CurrentMapState
}
