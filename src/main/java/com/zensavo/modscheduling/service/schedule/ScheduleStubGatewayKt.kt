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
 * deviceId values match the product ids in stubProducts. The second schedule is disabled, which
 * gives the list an off entry. The last schedule, for Michel, has empty options because that
 * product has no features. The second schedule's options use a mutable map, unlike the others. All
 * three have a null endTime and Reminder(0). Its repeat days come from SchedulingDay.dayNumber,
 * not literal numbers.
 */
val stubSchedules = listOf(
        Schedule(
                id = UUID.randomUUID().toString(),
                name = "Program tv",
                isEnabled = true,
                startTime = ScheduleTime(13, 35),
                endTime = null,
                repeatDays = listOf(MON.dayNumber, FRI.dayNumber),
                reminder = Reminder(0),
                options = mapOf(
                        METHOD to METHOD_SILENCE_FAN,
                        POWER to POWER_NORMAL
                ),
                deviceId = "bobbyId"
        ),
        Schedule(
                id = UUID.randomUUID().toString(),
                name = "Program ing",
                isEnabled = false,
                startTime = ScheduleTime(2, 12),
                endTime = null,
                repeatDays = listOf(THU.dayNumber),
                reminder = Reminder(0),
                options = mutableMapOf(
                        METHOD to METHOD_AUTONIGHT_FAN,
                        POWER to POWER_SILENT
                ),
                deviceId = "bobbyId"
        ),
        Schedule(
                id = UUID.randomUUID().toString(),
                name = "Program eur",
                isEnabled = true,
                startTime = ScheduleTime(2, 12),
                endTime = null,
                repeatDays = listOf(SUN.dayNumber),
                reminder = Reminder(0),
                options = mapOf(),
                deviceId = "michelId"
        )
)
