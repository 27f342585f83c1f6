/*
 * Defines the fixed set of scheduling analytics events, each carrying an event name and a
 * parameter map. Button events share the name BUTTON_TOUCHED_INSIDE and differ only by their
 * action parameter. Because their constructors are private, each is a single shared instance
 * reached through its companion. ScheduleCreation builds its parameters from a Schedule through
 * Factory, which copies the caller's tracked features and then adds the schedule fields,
 * overwriting any entries with the same keys. Unknown is a catch-all with no parameters.
 */
package com.zensavo.modscheduling.event.dictionary

import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.utils.ScheduleTimeHelper

sealed class SchedulingCustomEvent(val name: String, val parameters: Map<String, Any?>) {

    sealed class ButtonTouchedInside(action: String) : SchedulingCustomEvent("BUTTON_TOUCHED_INSIDE", mapOf("action" to action)) {

        class AssociateProduct private constructor(action: String) : ButtonTouchedInside(action) {

            companion object {
                val associateProduct = AssociateProduct("associate_product")
            }
        }

        class AddProgram private constructor(action: String) : ButtonTouchedInside(action) {

            companion object {
                val addProgram = AddProgram("add_program")
            }
        }

        sealed class DeleteSchedule(action: String) : ButtonTouchedInside(action) {

            class Confirm private constructor(action: String) : DeleteSchedule(action) {

                companion object {
                    val confirm = Confirm("delete")
                }
            }

            class Cancel private constructor(action: String) : DeleteSchedule(action) {

                companion object {
                    val cancel = Cancel("cancel")
                }
            }
        }
    }

    class ScheduleCreation(schedule: Schedule, trackedFeatures: Map<String, Any?>) : SchedulingCustomEvent("SCHEDULE", Factory(schedule, trackedFeatures).trackedFeatures) {

        internal class Factory(val schedule: Schedule, trackedFeatures: Map<String, Any?>) {
            /**
             * This is a mutable copy, so the caller's map is left unchanged.
             */
            val trackedFeatures: MutableMap<String, Any?> = trackedFeatures.toMutableMap()

            init {
                // Sunday becomes 7 and every other day becomes its dayNumber minus 1, so a
                // dayNumber of 3 gives 2. A schedule with no days is sent as the single value 0.
                this.trackedFeatures["days"] = if (schedule.daysOfWeek.isEmpty()) listOf(0) else schedule.daysOfWeek.map {
                    if (it == SchedulingDay.SUN) {
                        7
                    } else {
                        it.dayNumber - 1
                    }
                }
                this.trackedFeatures["start_hour"] = ScheduleTimeHelper.formatTime(schedule.startTime)
                // end_hour is added only when the schedule has a stop time.
                schedule.stopTime?.let {
                    this.trackedFeatures["end_hour"] = ScheduleTimeHelper.formatTime(it)
                }
                this.trackedFeatures["notification"] = schedule.reminder.enabled
                this.trackedFeatures["product_id"] = schedule.selectedProductId
            }
        }
    }

    class Unknown private constructor(name: String, parameters: Map<String, Any?>) : SchedulingCustomEvent(name, parameters) {

        companion object {
            val unknown = Unknown("unknown", emptyMap())
        }
    }
}
