package com.zensavo.dralalor.map.permanent.usecase

/**
 * Declares no members, so callers cannot query anything through this type.
 */
interface IsZoneBeingDrawnOverANoMopZoneUseCase {

}
