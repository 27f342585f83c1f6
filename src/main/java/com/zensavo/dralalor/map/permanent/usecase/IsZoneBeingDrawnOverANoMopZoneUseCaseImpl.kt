package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase

class IsZoneBeingDrawnOverANoMopZoneUseCaseImpl(
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase
): IsZoneBeingDrawnOverANoMopZoneUseCase {
    /**
     * getAllPermanentMaps runs at most once, on the first read of value.
     */
    private val permanentMaps = lazy { getAllPermanentMaps() }

}
