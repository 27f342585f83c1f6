/*
 * Declares saving a schedule, new or updated, with an optional local alert.
 */
package com.zensavo.dralalor.scheduling.branerex.usecases

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.model.LocalScheduleAlert

import io.reactivex.Completable

interface SaveScheduleUseCase {
    /**
     * isAnUpdate defaults to false, so callers that omit it create a new schedule.
     */
    operator fun invoke(isAnUpdate: Boolean = false, scheduleTask: LocalScheduleTask, scheduleAlert: LocalScheduleAlert?): Completable
}
