package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

class GetCurrentMapStateUseCaseImpl(
    private val currentMapsDataSource: CurrentMapsDataManager
) : GetCurrentMapStateUseCase {

    override suspend operator fun invoke(): CurrentMapsState {
        // Suspends until the manager emits once, then returns that state and cancels the
        // subscription. If no state is ever emitted, this call does not return.
        return currentMapsDataSource.mapStateChanges.asFlow().first()
    }
}
