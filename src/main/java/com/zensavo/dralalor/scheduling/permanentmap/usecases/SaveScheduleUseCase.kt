/*
 * Declares saving a schedule task, either as an update or a creation, with an optional alert, as a
 * Single flat-mapped into a Completable.
 */
package com.zensavo.dralalor.scheduling.permanentmap.usecases

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.model.LocalScheduleAlert

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface SaveScheduleUseCase {
    fun saveSchedule(isUpdate: Boolean, scheduleTask: LocalScheduleTask, alert: LocalScheduleAlert?): SingleFlatMapCompletable<*>
}
