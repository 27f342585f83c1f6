/*
 * Supplies the reminder block's view type and its missing-fields error type, and decides through
 * validate whether a Reminder is complete enough to accept.
 */
package com.zensavo.modscheduling.ui.configuration.reminder

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.reminder.model.ReminderSubViewDataToDisplay

internal class ReminderSubViewModel : SubViewModel<Reminder, ReminderSubViewDataToDisplay>() {

    override fun getViewType(): ViewTypes = ViewTypes.REMINDER
    override fun getConfigurationErrorType(): ConfigurationErrorTypes = ConfigurationErrorTypes.REMINDER_TRUE_FIELDS_MISSING

    /**
     * Example: enabled true with dayBefore false and a time set passes. Enabled true with a null
     * time fails. Enabled false passes whatever the other fields hold.
     */
    override fun validate(value: Reminder): Boolean {
        return with(value) {
            // A disabled reminder is valid; an enabled one needs its day and its time
            !enabled || (enabled && dayBefore != null && time != null)
        }
    }
}
