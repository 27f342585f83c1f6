package com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase

interface UpdateSelectedPermanentMapUseCase {
    /**
     * Makes the given map the selected permanent map.
     */
    suspend operator fun invoke(nextCurrentMapId: Long)
}
