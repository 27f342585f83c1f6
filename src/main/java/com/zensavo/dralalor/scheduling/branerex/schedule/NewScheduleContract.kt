/*
 * Declares the data types for a schedule editing screen built on MVI: user actions arrive as
 * NewScheduleUserIntent values, the whole screen is one immutable NewScheduleState made of
 * per-section states, and one-off outcomes such as closing or showing a progress, success or error
 * dialog are NewScheduleEvent values. Sections that can be off use a sealed class with a Disabled
 * object and an Enabled data class holding their values, so a when over them can cover every case.
 */
package com.zensavo.dralalor.scheduling.branerex.schedule

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

interface NewScheduleContract {

    /**
     * Values run from 1 for MONDAY to 7 for SUNDAY, so getFromValue(3) gives WEDNESDAY.
     */
    enum class DayOfWeek(val value: Int) {
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6),
        SUNDAY(7),
        ;

        companion object {
            // Returns null when no day has the given value
            fun getFromValue(value: Int): DayOfWeek? =
                    DayOfWeek.values().firstOrNull { it.value == value }
        }
    }

    sealed class NewScheduleUserIntent : MviUserIntent {

        data class ScheduleTimeChanged(val hour: Int, val minute: Int) : NewScheduleUserIntent()
        /**
         * Carries only the one day that was clicked and its new flag, not the whole selection,
         * which is held in ScheduleSectionState.selectedDaysList.
         */
        data class SelectedDaysChanged(val clickedDay: DayOfWeek, val isSelected: Boolean) : NewScheduleUserIntent()
        data class VacuumPowerChanged(val vacuumPower: LocalVacuumPower) : NewScheduleUserIntent()
        data class ChangeFloorPickerResult(val newMapIdSelected: Long) : NewScheduleUserIntent()
        data class RoomSelected(val roomId: Int) : NewScheduleUserIntent()
        data class RoomDeselected(val roomId: Int) : NewScheduleUserIntent()
        data class ScheduleReminderSwitched(val isEnabled: Boolean) : NewScheduleUserIntent()
        data class ReminderTimeChanged(val hour: Int, val minute: Int) : NewScheduleUserIntent()

        object ValidateButtonClicked : NewScheduleUserIntent()
        object DeleteButtonClicked : NewScheduleUserIntent()
        /**
         * Split into Success and Error so a handler can tell which kind of dialog was closed.
         */
        sealed class DialogDismissed : NewScheduleUserIntent() {
            object Success : DialogDismissed()
            object Error : DialogDismissed()
        }
    }

    data class NewScheduleState(
            val updatingMode: Boolean,
            val scheduleSectionState: ScheduleSectionState,
            val speedSectionState: SpeedSectionState,
            val floorSectionState: FloorSectionState,
            val reminderSectionState: ReminderSectionState,
            val enableValidateButton: Boolean
    ) : MviState

    data class ScheduleSectionState(val timeHourOfDay: Int,
        val timeMinute: Int,
        val selectedDaysList: List<DayOfWeek>
    )

    sealed class ReminderSectionState {
        object Disabled : ReminderSectionState()
        data class Enabled(
            val reminderTimeHourOfDay: Int,
            val reminderTimeMinute: Int,
            val reminderIndicatorMessage: Int
        ) : ReminderSectionState()
    }

    /**
     * Enabled holds both the set of offered powers and the power currently chosen.
     */
    sealed class SpeedSectionState {
        object Disabled : SpeedSectionState()
        data class Enabled(
            val initialSettings: Set<LocalVacuumPower>,
            val vacuumPower: LocalVacuumPower
        ) : SpeedSectionState()
    }

    /**
     * isFloorPickerVisible is open on the base and overridden in each subclass, so it can be read
     * from any FloorSectionState without a cast, while only WithMap carries a floor name and map
     * id.
     */
    sealed class FloorSectionState(open val isFloorPickerVisible: Boolean) {
        data class MapLess(override val isFloorPickerVisible: Boolean) : FloorSectionState(isFloorPickerVisible)
        data class WithMap(
            override val isFloorPickerVisible: Boolean,
            val floorName: String,
            val currentMapId: Long
        ) : FloorSectionState(isFloorPickerVisible)
    }

    /**
     * Error and Success each hold objects named SaveSchedule and DeleteSchedule, so refer to them
     * qualified, such as ShowDialog.Error.SaveSchedule.
     */
    sealed class NewScheduleEvent : MviEvent {
        object FinishActivity : NewScheduleEvent()
        sealed class ShowDialog : NewScheduleEvent() {
            // In progress
            object InProgress : ShowDialog()
            // Error
            sealed class Error : ShowDialog() {
                object SaveSchedule : Error()
                object DeleteSchedule : Error()
            }

            // Success
            sealed class Success : ShowDialog() {
                object SaveSchedule : Success()
                object DeleteSchedule : Success()
            }
        }
    }
}
