/*
 * Display options for the reminder block, holding only the showBlock flag.
 */
package com.zensavo.modscheduling.ui.configuration.reminder.model

data class ReminderSubViewDataToDisplay(
    val showBlock: Boolean
)
