/*
 * Declares deleting a schedule by its id as an RxJava completable chain.
 */
package com.zensavo.dralalor.scheduling.permanentmap.usecases

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable

interface DeleteScheduleUseCase {
    fun deleteSchedule(id: Int): CompletableAndThenCompletable
}
