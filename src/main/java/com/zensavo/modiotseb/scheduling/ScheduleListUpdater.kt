/*
 * Supplies two operations on one schedule, chosen by `kind`. Kind 0 inserts or replaces the
 * schedule in a list; any other kind tests whether a given schedule has the same id.
 */
package com.zensavo.modiotseb.scheduling

import com.zensavo.modcore.iot.scheduling.model.Schedule

class ScheduleListUpdater(
        private val schedule: Schedule,
        private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(schedules: Any?): Any {
        return when (kind) {
            0 -> {
                // `toMutableList` makes a copy, so the caller's list is left unchanged.
                val updatedSchedules = (schedules as List<Schedule>).toMutableList()
                // `indexOf` matches by `equals`. Example: with `[a, b]` and `schedule` equal to
                // `b`, the result is `[a, schedule]`; with no equal element, it is `[a, b,
                // schedule]`.
                val scheduleIndex = updatedSchedules.indexOf(schedule)
                if (scheduleIndex != -1) {
                    updatedSchedules[scheduleIndex] = schedule
                } else {
                    updatedSchedules.add(schedule)
                }
                updatedSchedules
            }
            else -> (schedules as Schedule).id == schedule.id
        }
    }
}
