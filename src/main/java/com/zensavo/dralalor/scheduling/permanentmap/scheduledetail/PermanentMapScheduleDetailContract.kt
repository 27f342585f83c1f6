package com.zensavo.dralalor.scheduling.permanentmap.scheduledetail

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modcore.ui.TextResource

/**
 * The schedule detail of the map robots: its time and days, its speed, its map and rooms, its
 * reminder, and the outcome of a save or a deletion.
 */
interface PermanentMapScheduleDetailContract {

    /** The days as the schedule task stores them, Monday 1 to Sunday 7. */
    enum class DayOfWeek(val value: Int) {
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6),
        SUNDAY(7),
    }

    sealed class NewScheduleUserIntent : MviUserIntent {
        data class ScheduleTimeChanged(val hour: Int, val minute: Int) : NewScheduleUserIntent()
        data class SelectedDaysChanged(val clickedDay: DayOfWeek, val isSelected: Boolean) : NewScheduleUserIntent()
        data class VacuumPowerChanged(val vacuumPower: LocalVacuumPower) : NewScheduleUserIntent()
        data class ChangeMapPickerResult(val newMapIdSelected: Long) : NewScheduleUserIntent()
        data class RoomSelected(val roomId: Int) : NewScheduleUserIntent()
        data class RoomDeselected(val roomId: Int) : NewScheduleUserIntent()
        data class ScheduleReminderSwitched(val isEnabled: Boolean) : NewScheduleUserIntent()
        data class ReminderTimeChanged(val hour: Int, val minute: Int) : NewScheduleUserIntent()
        data object ValidateButtonClicked : NewScheduleUserIntent()
        data object DeleteButtonClicked : NewScheduleUserIntent()

        /** The result dialog was closed: a success closes the screen, an error leaves it open. */
        sealed class DialogDismissed : NewScheduleUserIntent() {
            data object Success : DialogDismissed()
            data object Error : DialogDismissed()
        }
    }

    data class NewScheduleState(
        val titleResource: TextResource,
        val isEditing: Boolean,
        val scheduleSectionState: ScheduleSectionState,
        val speedSectionState: SpeedSectionState,
        val mapSectionState: MapSectionState,
        val reminderSectionState: ReminderSectionState,
        val enableValidateButton: Boolean
    ) : MviState

    data class ScheduleSectionState(
        val timeHourOfDay: Int,
        val timeMinute: Int,
        val selectedDaysList: List<DayOfWeek>
    )

    sealed class SpeedSectionState {
        data object Disabled : SpeedSectionState()
        data class Enabled(
            val initialSettings: Set<LocalVacuumPower>,
            val vacuumPower: LocalVacuumPower
        ) : SpeedSectionState()
    }

    /** The map picker shows when the robot has several maps it can choose from. */
    sealed class MapSectionState(open val isMapPickerVisible: Boolean) {
        data class MapLess(override val isMapPickerVisible: Boolean) : MapSectionState(isMapPickerVisible)
        data class WithMap(
            override val isMapPickerVisible: Boolean,
            val map: PolygonGlobalMap,
            val mapName: String
        ) : MapSectionState(isMapPickerVisible)
    }

    sealed class ReminderSectionState {
        data object Disabled : ReminderSectionState()
        data class Enabled(
            val reminderTimeHourOfDay: Int,
            val reminderTimeMinute: Int,
            val reminderIndicatorMessage: Int
        ) : ReminderSectionState()
    }

    sealed class NewScheduleEvent : MviEvent {
        data object ShowLoading : NewScheduleEvent()
        data object FinishActivity : NewScheduleEvent()

        sealed class DisplayError(open val throwable: Throwable) : NewScheduleEvent() {
            data class ScheduleSavedFailed(override val throwable: Throwable) : DisplayError(throwable)
            data class ScheduleDeletionFailed(override val throwable: Throwable) : DisplayError(throwable)
        }

        sealed class DisplaySuccess : NewScheduleEvent() {
            data class ScheduleSavedSucceed(val isUpdate: Boolean) : DisplaySuccess()
            data object ScheduleDeletionSucceed : DisplaySuccess()
        }
    }
}
