/*
 * Exposes the data manager's Rx map state updates as a Flow. Each collection subscribes to the Rx
 * source again.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class ObserveCurrentMapStateUseCaseImpl(
    private val currentMapsDataSource: CurrentMapsDataManager
) : ObserveCurrentMapStateUseCase {

    override operator fun invoke(): Flow<CurrentMapState> = currentMapsDataSource.mapStateUpdates.asFlow()
}
