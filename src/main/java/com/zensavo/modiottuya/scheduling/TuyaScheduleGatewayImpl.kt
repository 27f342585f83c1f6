package com.zensavo.modiottuya.scheduling

import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule

import io.reactivex.Completable
import io.reactivex.Observable

class TuyaScheduleGatewayImpl : ScheduleGatewayInterface {

    override fun observeSchedules(): Observable<List<Schedule>> {
        // This throws as soon as it is called, instead of returning a failing Observable.
        throw NullPointerException()
    }

    override fun saveSchedule(schedule: Schedule): Completable =
        throw NullPointerException()

    /**
     * The Completable side of TuyaScheduleOperations sends the delete. observeSchedules() runs
     * afterwards on success, error or dispose, and what it throws is caught there.
     */
    override fun deleteSchedule(scheduleId: String, productId: String): Completable =
        Completable.create(TuyaScheduleOperations(scheduleId, productId))
            .doFinally { runCatching { observeSchedules() } }
}
