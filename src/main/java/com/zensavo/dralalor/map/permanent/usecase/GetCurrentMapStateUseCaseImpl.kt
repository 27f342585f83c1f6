/*
 * Takes a one-off snapshot of the current map state. It turns the data manager's Rx update stream
 * into a Flow and suspends until the first emission.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

internal class GetCurrentMapStateUseCaseImpl(
    private val currentMapsDataSource: CurrentMapsDataManager
) : GetCurrentMapStateUseCase {

    override suspend fun getCurrentMapState(): CurrentMapState {
        // If the stream completes without emitting anything, first() throws NoSuchElementException
        // instead of returning.
        return currentMapsDataSource.mapStateUpdates.asFlow().first()
    }
}
