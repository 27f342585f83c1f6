package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import kotlinx.coroutines.rx2.asFlow

class ObserveCurrentMapStateUseCaseImpl(
    private val currentMapsDataSource: CurrentMapsDataManager
) : ObserveCurrentMapStateUseCase {

    /**
     * Each collection subscribes anew to the manager's stream.
     */
    override operator fun invoke() = currentMapsDataSource.mapStateChanges.asFlow()
}
