/*
 * Carries out one of three scheduling-list actions chosen by mode, reaching the service and event
 * tracking through the view model it holds.
 */
package com.zensavo.modscheduling.ui.list

import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.event.dictionary.SchedulingCustomEvent
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProgramViewHolder

// mode 0: tracks the add program click, 1: builds the schedule for a checked program, otherwise: saves a schedule.
class SchedulingListActionHandler(val viewModel: SchedulingListViewModel, val mode: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                viewModel.sendCustomEvent(SchedulingCustomEvent.ButtonTouchedInside.AddProgram.addProgram)
                Unit
            }
            1 -> {
                // Mode 1 returns the first schedule with the checked row's id, with its enabled
                // flag set to the switch state; apply changes that schedule object in place.
                val data = argument as SchedulingListProgramViewHolder.SchedulingListProgramCheckData
                viewModel.schedulingService.findFirstSchedule(data.scheduleId)
                    .map { schedule -> schedule.apply { enabled = data.isChecked } }
            }
            else -> {
                val newSchedule = argument as Schedule
                // Returns whatever the service gives for the save, which the view model casts to a
                // Completable.
                viewModel.schedulingService.saveSchedule(newSchedule)
            }
        }
    }
}
