/*
 * Pairs a schedules view, which receives the refreshed task list or enable/disable error notices,
 * with a presenter that toggles schedules by integer id.
 */
package com.zensavo.dralalor.interfaces.contracts

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask

/**
 * Interface for View/Controller calls
 */
interface MySchedulesContract {

    interface View : BaseView<Presenter> {
        fun updateListOfSchedules(localScheduleTasks: MutableList<LocalScheduleTask>)
        fun showEnableErrorResponse()
        fun showDisableErrorResponse()

    }

    interface Presenter : BasePresenter {
        fun enableSchedule(scheduleId: Int)
        fun disableSchedule(scheduleId: Int)
        fun destroy()
    }
}
