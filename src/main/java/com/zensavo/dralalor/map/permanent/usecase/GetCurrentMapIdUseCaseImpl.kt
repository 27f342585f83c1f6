/*
 * Returns the current map id by delegating straight to the current-maps data manager, with no
 * caching or conversion.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager

internal class GetCurrentMapIdUseCaseImpl(
    private val currentMapsDataSource: CurrentMapsDataManager
): GetCurrentMapIdUseCase {
    override operator fun invoke(): Long {
        return currentMapsDataSource.getCurrentMapId()
    }
}
