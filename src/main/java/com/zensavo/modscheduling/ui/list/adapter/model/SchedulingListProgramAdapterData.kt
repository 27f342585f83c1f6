package com.zensavo.modscheduling.ui.list.adapter.model

import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Used to show a scheduled program entry.
 */

data class SchedulingListProgramAdapterData(val id: String, val name: String, val daysOfWeek: MutableSet<SchedulingDay>, val startTime: ScheduleTime,
                                            val stopTime: ScheduleTime?, val imageResourceId: Int, val enabled: Boolean, val relay: BehaviorRelay<Any?>)
