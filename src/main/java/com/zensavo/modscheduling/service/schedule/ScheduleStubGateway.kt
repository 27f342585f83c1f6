/*
 * Keeps schedules in an in-memory observable list that delete and save modify and that
 * observeSchedules exposes.
 */
package com.zensavo.modscheduling.service.schedule

import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.model.ObservableList
import io.reactivex.Completable
import io.reactivex.Observable

class ScheduleStubGateway : ScheduleGatewayInterface {

    /**
     * Copied item by item, so edits leave the shared stubSchedules list untouched.
     */
    val schedules: ObservableList<Schedule> = ObservableList<Schedule>().apply {
        stubSchedules.toMutableList().forEach { add(it) }
    }

    override fun observeSchedules(): Observable<List<Schedule>> {
        return schedules.toObservable()
    }

    override fun deleteSchedule(scheduleId: String, productId: String): Completable {
        // Runs only when subscribed, not when called.
        return Completable.create { emitter ->
            val position = schedules.indexOfFirst { it.id == scheduleId }
            schedules.removeAt(position)

            emitter.onComplete()
        }
    }

    override fun saveSchedule(schedule: Schedule): Completable {
        return Completable.create { emitter ->
            val position = schedules.indexOfFirst { it.id == schedule.id }

            // An existing id is replaced in place, so its order stays the same. A new id is
            // appended at the end.
            if (position != -1) {
                schedules.set(position, schedule)
            } else {
                schedules.add(schedule)
            }

            emitter.onComplete()
        }
    }
}
