/*
 * ViewModel base that forwards the SchedulingEventCollectorInterface members to the collector
 * passed in, by Kotlin class delegation.
 */
package com.zensavo.modscheduling.ui.core

import androidx.lifecycle.ViewModel

import com.zensavo.modscheduling.event.service.SchedulingEventCollectorInterface

open class SchedulingEventCollectorViewModel(
    eventCollector: SchedulingEventCollectorInterface)
    : ViewModel(), SchedulingEventCollectorInterface by eventCollector
