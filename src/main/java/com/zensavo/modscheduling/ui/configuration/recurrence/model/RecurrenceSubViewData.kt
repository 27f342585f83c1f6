package com.zensavo.modscheduling.ui.configuration.recurrence.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingDay

/**
 * ModelView that can be used as subView data
 * @property schedulingDays: Selected scheduling days
 * @property isRecurrenceNoRepeatAvailable if the subView have a no repeat option (recurrence is not mandatory) or not (recurrence is mandatory)
 */
class RecurrenceSubViewData(var schedulingDays: Set<SchedulingDay>, val isRecurrenceNoRepeatAvailable: Boolean) {
    /**
     * Defaults to no days with no-repeat unavailable. RecurrenceSubViewModel.validate rejects this
     * value until a day is added.
     */
    constructor() : this(emptySet(), false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecurrenceSubViewData) return false

        // Set equality compares contents regardless of order, so {MON, TUE} equals {TUE, MON}.
        if (schedulingDays != other.schedulingDays) return false
        return isRecurrenceNoRepeatAvailable == other.isRecurrenceNoRepeatAvailable
    }

    /**
     * Uses the same two fields as equals, so equal instances hash the same.
     */
    override fun hashCode(): Int {
        var result = schedulingDays.hashCode()
        result = 31 * result + isRecurrenceNoRepeatAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecurrenceSubViewData(schedulingDays=$schedulingDays, isRecurrenceNoRepeatAvailable=$isRecurrenceNoRepeatAvailable)"
    }


}
