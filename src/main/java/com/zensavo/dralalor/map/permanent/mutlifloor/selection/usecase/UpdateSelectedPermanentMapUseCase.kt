/*
 * Contract for switching the selected permanent map to the given id.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase

internal interface UpdateSelectedPermanentMapUseCase {
    operator fun invoke(newPermanentMapId: Long)
}
