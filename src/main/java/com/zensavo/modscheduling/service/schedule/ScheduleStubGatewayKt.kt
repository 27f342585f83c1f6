package com.zensavo.modscheduling.service.schedule

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay.FRI
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay.MON
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay.SUN
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay.THU
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature.METHOD
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature.POWER
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_AUTONIGHT_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.METHOD_SILENCE_FAN
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.POWER_NORMAL
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting.POWER_SILENT
import java.util.UUID

/**
 * Ids are random UUIDs, so they change on every process start and must not be hard-coded. The
 * selectedProductId values match the product ids in stubProducts. The second schedule is disabled,
 * which gives the list an off entry. The last schedule, for Michel, has no selected settings because
 * that product has no features. The second schedule's settings use a mutable map, unlike the others.
 * All three have a null stopTime and a disabled Reminder().
 */
val stubSchedules = listOf(
        Schedule(
                id = UUID.randomUUID().toString(),
                name = "Program tv",
                enabled = true,
                startTime = ScheduleTime(13, 35),
                stopTime = null,
                daysOfWeek = listOf(MON, FRI),
                reminder = Reminder(),
                selectedSettings = mapOf(
                        METHOD to METHOD_SILENCE_FAN,
                        POWER to POWER_NORMAL
                ),
                selectedProductId = "bobbyId"
        ),
        Schedule(
                id = UUID.randomUUID().toString(),
                name = "Program ing",
                enabled = false,
                startTime = ScheduleTime(2, 12),
                stopTime = null,
                daysOfWeek = listOf(THU),
                reminder = Reminder(),
                selectedSettings = mutableMapOf(
                        METHOD to METHOD_AUTONIGHT_FAN,
                        POWER to POWER_SILENT
                ),
                selectedProductId = "bobbyId"
        ),
        Schedule(
                id = UUID.randomUUID().toString(),
                name = "Program eur",
                enabled = true,
                startTime = ScheduleTime(2, 12),
                stopTime = null,
                daysOfWeek = listOf(SUN),
                reminder = Reminder(),
                selectedSettings = mapOf(),
                selectedProductId = "michelId"
        )
)
