/*
 * Combines a schedule gateway and a product gateway into one service through Kotlin interface
 * delegation, and adds a lookup of one schedule by id on top of the schedule stream.
 */
package com.zensavo.modscheduling.service

import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.event.TrackedScheduleFeatureService
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import io.reactivex.Single

class SchedulingService(
        scheduleDataSource: DralalorScheduleGatewayInterface,
        productDataSource: ProductGatewayInterface,
        trackedScheduleFeatureService: TrackedScheduleFeatureServiceImpl
) : ScheduleGatewayInterface by scheduleDataSource, ProductGatewayInterface by productDataSource, TrackedScheduleFeatureService {

    /**
     * Kept as the Dralalor type so findFirstSchedule can use it beyond the
     * ScheduleGatewayInterface view.
     */
    private val scheduleGateway: DralalorScheduleGatewayInterface = scheduleDataSource

    /**
     * Uses only the first list the stream emits. If no schedule in it has the id, first throws and
     * the Single fails. If the stream ends without emitting, firstOrError fails.
     */
    fun findFirstSchedule(scheduleId: String): Single<Schedule> =
            scheduleGateway.observeSchedules()
                    .flatMapSingle { schedules -> Single.just(schedules.first { it.id == scheduleId }) }
                    .firstOrError()
}
