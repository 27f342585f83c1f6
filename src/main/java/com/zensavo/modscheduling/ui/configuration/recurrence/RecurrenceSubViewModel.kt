package com.zensavo.modscheduling.ui.configuration.recurrence

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData

class RecurrenceSubViewModel : SubViewModel<RecurrenceSubViewData, Unit>() {

    override fun getViewType() = ViewTypes.RECURRENCE

    /**
     * Reported when validate returns false, which is when no day is chosen and the no-repeat
     * option is unavailable.
     */
    override fun getConfigurationErrorType() = ConfigurationErrorTypes.RECURRENCE_EMPTY

    // Recurrence is only mandatory if the no repeat option is removed
    // If recurrence is forced, we need one ore more scheduling day
    override fun validate(value: RecurrenceSubViewData): Boolean = value.isRecurrenceNoRepeatAvailable || value.schedulingDays.isNotEmpty()
}
