/*
 * Holds a schedule's optional start and stop times, plus whether the stop time should be shown.
 */
package com.zensavo.modscheduling.ui.configuration.startstop.model

import com.zensavo.modcore.iot.scheduling.model.ScheduleTime

data class StartStopSubViewData(var startTime: ScheduleTime?= null,
                                var stopTime: ScheduleTime?= null,
                                val showStopTime: Boolean = false
)
