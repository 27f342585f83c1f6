package com.zensavo.dralalor.interfaces

/**
 * What a schedules list does when a row's switch turns a schedule on or off.
 */
interface ScheduleListActionsInterface {
    fun onScheduleEnabled(scheduleId: Int)
    fun onScheduleDisabled(scheduleId: Int)
}
