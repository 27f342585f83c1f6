/*
 * Contract for starting a cleaning of the given rooms, exposed as an Rx Completable.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.internal.operators.completable.CompletablePeek

interface TargetActionCleanUseCase {
    operator fun invoke(diagonalLength: Long, rooms: List<Room>, noMop: Boolean): CompletablePeek
}
