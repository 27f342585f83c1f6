/*
 * Declares deleting a schedule by id as a reactive Completable.
 */
package com.zensavo.dralalor.scheduling.branerex.usecases

import io.reactivex.Completable

interface DeleteScheduleUseCase {
    operator fun invoke(scheduleId: Int): Completable
}
