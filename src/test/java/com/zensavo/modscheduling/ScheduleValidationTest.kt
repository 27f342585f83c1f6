package com.zensavo.modscheduling

import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modscheduling.ui.configuration.recurrence.RecurrenceSubViewModel
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.StartStopSubViewModel
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduleValidationTest {

    @Test
    fun aScheduleNeedsItsDaysUnlessItMayNotRepeatAndItsTimesWhenShown() {
        val days = RecurrenceSubViewModel()
        assertFalse(days.validate(RecurrenceSubViewData(emptySet(), false)))
        assertTrue(days.validate(RecurrenceSubViewData(emptySet(), true)))
        assertTrue(days.validate(RecurrenceSubViewData(setOf(SchedulingDay.MON, SchedulingDay.FRI), false)))

        val times = StartStopSubViewModel()
        assertFalse(times.validate(StartStopSubViewData(null, ScheduleTime(11, 0))))
        assertTrue(times.validate(StartStopSubViewData(ScheduleTime(9, 30))))
        assertFalse(times.validate(StartStopSubViewData(ScheduleTime(9, 30), null, showStopTime = true)))
        assertTrue(times.validate(StartStopSubViewData(ScheduleTime(9, 30), ScheduleTime(11, 0), showStopTime = true)))
    }
}
