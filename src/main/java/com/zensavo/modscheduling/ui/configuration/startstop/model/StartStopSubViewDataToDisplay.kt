/*
 * Pairs a stop-time visibility flag with a BehaviorRelay of recurrence data, which replays its
 * latest value to each new subscriber.
 */
package com.zensavo.modscheduling.ui.configuration.startstop.model

import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.jakewharton.rxrelay2.BehaviorRelay

data class StartStopSubViewDataToDisplay (
    val showStopTime: Boolean,
    val schedulingDaysRelay: BehaviorRelay<RecurrenceSubViewData>
)
