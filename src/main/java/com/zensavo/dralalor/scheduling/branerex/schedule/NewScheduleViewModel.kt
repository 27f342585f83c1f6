/*
 * Backs the create or edit schedule screen with an MVI pipeline built on AbsMviViewModel. User
 * intents are mapped to actions, and actionToActionResult applies each action to the mutable
 * currentSchedule and currentScheduleAlert. onActionResult then reads those already-updated fields
 * to publish partial states, and reduce merges the partial states into NewScheduleState. Saving,
 * deleting and finishing talk to the view through published events such as dialogs, and saving
 * also sends an analytics event. The init block decides, once, which schedule is edited, whether
 * the screen is in edit mode and which reminder is loaded. Room selection flags on the shared map
 * objects are refreshed as a side effect of getCurrentMap.
 */
package com.zensavo.dralalor.scheduling.branerex.schedule

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.R
import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.dralalor.analytics.EventType
import com.zensavo.dralalor.analytics.events.schedule.EventSchedule
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.DayOfWeek
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.FloorSectionState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleEvent
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.ReminderSectionState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.ScheduleSectionState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.SpeedSectionState
import com.zensavo.dralalor.scheduling.branerex.usecases.DeleteScheduleUseCase
import com.zensavo.dralalor.scheduling.branerex.usecases.SaveScheduleUseCase
import com.zensavo.modcore.extension.rx.exhaustive
import com.zensavo.modeventcollector.GSEventCollector

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Seconds value written into every Calendar built by getDate.
 */
private const val OFFSET_OF_SECOND = 0

/**
 * Destination name passed into the schedule analytics event.
 */
private const val SPECIFIC_EVENT_DESTINATION_SEBANA = "SPECIFIC_EVENT_DESTINATION_SEBANA"

class NewScheduleViewModel(
    private val saveSchedule: SaveScheduleUseCase,
    private val deleteSchedule: DeleteScheduleUseCase,
    private val eventCollector: GSEventCollector,

    private val maps: List<PermanentGlobalMap>,
    private val robotConfig: RobotConfig?,

    scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource,

    scheduleToEdit: LocalScheduleTask?
) : AbsMviViewModel<NewScheduleUserIntent,
    NewScheduleViewModel.NewScheduleAction,
    NewScheduleViewModel.NewScheduleActionResult,
    NewScheduleViewModel.NewSchedulePartialState,
    NewScheduleState,
    NewScheduleEvent>() {

    /**
     * The schedule being built or edited. Every field action mutates it in place, and SaveSchedule
     * hands it to the save use case.
     */
    private val currentSchedule: LocalScheduleTask
    /**
     * True only when the schedule already has a registered id. Save and delete both depend on it.
     */
    private val inEditMode: Boolean
    /**
     * Non-null exactly while a reminder is set. It is replaced, not mutated, when the reminder is
     * switched on or its time changes, and only its days are updated in place.
     */
    private var currentScheduleAlert: LocalScheduleAlert?

    init {

        // Builds a schedule for create mode. Example: when the current map id is registered, the
        // task cleans that map at DEFAULT power; otherwise it cleans everything at ECO power with
        // map id 0. Either way it has no rooms, is enabled and starts at the current hour and
        // minute.
        fun getDefaultSchedule(): LocalScheduleTask {
            val newTask = LocalTask()

            val currentMapId = PermanentMapDataManager.instance.currentMapId
            if (PermanentGlobalMap.isRegistered(currentMapId)) {
                newTask.localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_MAP
                newTask.mapId = currentMapId
                newTask.vacuumPower = LocalVacuumPower.DEFAULT
            } else {
                newTask.localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_ALL
                newTask.vacuumPower = LocalVacuumPower.ECO
                newTask.mapId = 0
            }

            newTask.roomIds = emptyList()

            val now = Calendar.getInstance()

            return LocalScheduleTask().apply {
                localTask = newTask
                hour = now.get(Calendar.HOUR_OF_DAY)
                minute = now.get(Calendar.MINUTE)
                enabled = true
            }
        }

        if (scheduleToEdit != null) {
            // in Edit mode : Force "enabled" attribute for schedule
            scheduleToEdit.enabled = true

            // Initialize current schedule with the schedule to be edited
            val scheduleToEditTask = scheduleToEdit.localTask

            // Check if current map is registered
            // Otherwise, apply default map & default cleaning mode & no selected zones
            if (maps.isNotEmpty() // in case no map is recorded into BDD yet
                && !maps.any { it.mapId == scheduleToEditTask.mapId }) {

                // The passed-in task is mutated here, so the caller's object sees the new map, the
                // empty rooms and the map cleaning mode as well.
                with(scheduleToEditTask) {
                    mapId = PermanentMapDataManager.instance.currentMapId
                    roomIds = emptyList()
                    localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_MAP
                }
            }
        }

        // A passed-in schedule wins over the default even when it was reset to the current map
        // above.
        currentSchedule = scheduleToEdit ?: getDefaultSchedule()
        // Edit mode follows the schedule id rather than whether a schedule was passed in, so a
        // passed-in schedule with an unregistered id is treated as a new one.
        inEditMode = LocalScheduleTask.isRegistered(currentSchedule.id)
        // A stored alert is loaded only for a registered schedule whose reminder flag is on. In
        // every other case the reminder section starts disabled.
        currentScheduleAlert = if (inEditMode && currentSchedule.reminderEnabled) {
            scheduleAlertsLocalDataSource.getAlertByTaskId(currentSchedule.id)
        } else {
            null
        }
    }

    /**
     * Internal actions produced from user intents. Field actions update the draft, and the four
     * objects trigger saving, deleting, analytics or closing the screen.
     */
    sealed class NewScheduleAction : MviAction {
        sealed class RegisterScheduleField : NewScheduleAction() {
            data class UpdateScheduleTime(val hour: Int, val minute: Int) : NewScheduleAction()
            data class UpdateSelectedDays(val clickedDay: DayOfWeek, val isSelected: Boolean) : NewScheduleAction()
            data class UpdateVacuumPower(val vacuumPower: LocalVacuumPower) : NewScheduleAction()
            data class ChangeFloorSection(val newSelectedMapId: Long) : NewScheduleAction()
            data class AddSelectedRoom(val roomId: Int) : NewScheduleAction()
            data class RemoveSelectedRoom(val roomId: Int) : NewScheduleAction()
            data class UpdateReminderSwitched(val isEnabled: Boolean) : NewScheduleAction()
            data class UpdateReminderTime(val hour: Int, val minute: Int) : NewScheduleAction()
        }

        object SaveSchedule : NewScheduleAction()
        object DeleteSchedule : NewScheduleAction()
        object SendAnalytics : NewScheduleAction()
        object FinishActivity : NewScheduleAction()
    }

    /**
     * Results emitted after a field action has been applied. Save, delete, analytics and finish
     * emit none, so they never produce a partial state.
     */
    sealed class NewScheduleActionResult : MviActionResult {
        object ScheduleTimeRegistered : NewScheduleActionResult()
        object VacuumFieldRegistered : NewScheduleActionResult()
        object ChangeFloorRegistered : NewScheduleActionResult()
        object ReminderSwitchRegistered : NewScheduleActionResult()
        object ReminderTimeRegistered : NewScheduleActionResult()
        object SelectedDaysUpdated : NewScheduleActionResult()
        object RoomSelectionChanged : NewScheduleActionResult()
    }

    /**
     * State fragments consumed by reduce. Each one carries only the sections that changed.
     */
    sealed class NewSchedulePartialState : MviPartialState {
        data class VacuumFieldRegistered(val speedSectionState: SpeedSectionState) : NewSchedulePartialState()
        data class RefreshReminderSection(val reminderSectionState: ReminderSectionState) : NewSchedulePartialState()

        /**
         * Reminder refreshes differ by cause. A schedule time change also carries the new schedule
         * time for the schedule section.
         */
        sealed class RefreshReminderPeriod(open val reminderSectionState: ReminderSectionState) : NewSchedulePartialState() {
            data class DueToScheduleTime(val scheduleHour: Int,
                                         val scheduleMinute: Int,
                                         override val reminderSectionState: ReminderSectionState) : RefreshReminderPeriod(reminderSectionState)

            data class DueToReminderTime(override val reminderSectionState: ReminderSectionState) : RefreshReminderPeriod(reminderSectionState)
        }

        /**
         * Changes that can affect whether saving is allowed carry the recomputed enablement flag,
         * plus the changed section data where there is one.
         */
        sealed class RefreshValidateButton(open val isValidateButtonEnabled: Boolean) : NewSchedulePartialState() {
            data class DueToFloorSectionChanged(val floorSectionState: FloorSectionState,
                                                override val isValidateButtonEnabled: Boolean) : RefreshValidateButton(isValidateButtonEnabled)

            data class DueToDaysSelectionChanged(val dayOfWeeks: List<DayOfWeek>,
                                                 override val isValidateButtonEnabled: Boolean) : RefreshValidateButton(isValidateButtonEnabled)

            data class DueToRoomsSelectionChanged(override val isValidateButtonEnabled: Boolean) : RefreshValidateButton(isValidateButtonEnabled)

        }
    }

    /**
     * Built from the fields settled in init, so edit mode shows the stored time, days, power,
     * floor and reminder.
     */
    override fun initialState() = NewScheduleState(
            updatingMode = inEditMode,
            scheduleSectionState = ScheduleSectionState(
                    timeHourOfDay = currentSchedule.hour,
                    timeMinute = currentSchedule.minute,
                    selectedDaysList = currentSchedule.daysOfWeek.toDaysOfWeek()
            ),
            speedSectionState = currentSchedule.toSpeedSectionState(),
            floorSectionState = getFloorSectionState(),
            reminderSectionState = currentScheduleAlert.toReminderSectionState(),
            enableValidateButton = isValidateButtonEnabled(currentSchedule)
    )

    /**
     * Each intent yields at most two actions. A validate click yields SaveSchedule followed by
     * SendAnalytics, and a dismissed error dialog yields nothing, so the screen stays open.
     */
    override fun actionsForUserIntent(userIntent: NewScheduleUserIntent): List<NewScheduleAction> {
        return when (userIntent) {
            is NewScheduleUserIntent.ScheduleTimeChanged -> {
                NewScheduleAction.RegisterScheduleField.UpdateScheduleTime(userIntent.hour,
                        userIntent.minute).toList()
            }
            is NewScheduleUserIntent.SelectedDaysChanged -> {
                NewScheduleAction.RegisterScheduleField.UpdateSelectedDays(userIntent.clickedDay,
                        userIntent.isSelected).toList()
            }
            is NewScheduleUserIntent.VacuumPowerChanged -> {
                NewScheduleAction.RegisterScheduleField.UpdateVacuumPower(userIntent.vacuumPower).toList()
            }
            is NewScheduleUserIntent.ChangeFloorPickerResult -> {
                NewScheduleAction.RegisterScheduleField.ChangeFloorSection(userIntent.newMapIdSelected).toList()
            }
            is NewScheduleUserIntent.RoomSelected -> {
                NewScheduleAction.RegisterScheduleField.AddSelectedRoom(userIntent.roomId).toList()
            }
            is NewScheduleUserIntent.RoomDeselected -> {
                NewScheduleAction.RegisterScheduleField.RemoveSelectedRoom(userIntent.roomId).toList()
            }
            is NewScheduleUserIntent.ScheduleReminderSwitched -> {
                NewScheduleAction.RegisterScheduleField.UpdateReminderSwitched(userIntent.isEnabled).toList()
            }
            is NewScheduleUserIntent.ReminderTimeChanged -> {
                NewScheduleAction.RegisterScheduleField.UpdateReminderTime(userIntent.hour,
                        userIntent.minute).toList()
            }
            is NewScheduleUserIntent.ValidateButtonClicked -> {
                listOf(NewScheduleAction.SaveSchedule, NewScheduleAction.SendAnalytics)
            }
            is NewScheduleUserIntent.DeleteButtonClicked -> {
                NewScheduleAction.DeleteSchedule.toList()
            }
            is NewScheduleUserIntent.DialogDismissed.Success -> {
                NewScheduleAction.FinishActivity.toList()
            }
            is NewScheduleUserIntent.DialogDismissed.Error -> emptyList()
        }
    }

    override fun actionToActionResult(action: NewScheduleAction): Observable<NewScheduleActionResult> {
        return when (action) {
            is NewScheduleAction.RegisterScheduleField.UpdateScheduleTime -> {
                currentSchedule.apply {
                    hour = action.hour
                    minute = action.minute
                }
                Observable.just(NewScheduleActionResult.ScheduleTimeRegistered)
            }
            is NewScheduleAction.RegisterScheduleField.UpdateSelectedDays -> {
                // Works on a copy of the days list, then assigns it back. Selecting a day already
                // present is ignored, so the list holds no duplicates; deselecting an absent day
                // leaves it unchanged.
                with(currentSchedule.daysOfWeek.toMutableList()) {
                    val newDayValue = action.clickedDay.value
                    if (action.isSelected) {
                        if (!contains(newDayValue)) {
                            add(newDayValue)
                        }
                    } else {
                        remove(newDayValue)
                    }
                    currentSchedule.daysOfWeek = this
                }
                // Update scheduleAlert as well
                currentScheduleAlert?.setDaysOfWeek(currentSchedule.daysOfWeek)

                Observable.just(NewScheduleActionResult.SelectedDaysUpdated)
            }
            is NewScheduleAction.RegisterScheduleField.UpdateVacuumPower -> {
                currentSchedule.localTask.vacuumPower = action.vacuumPower
                Observable.just(NewScheduleActionResult.VacuumFieldRegistered)
            }
            is NewScheduleAction.RegisterScheduleField.ChangeFloorSection -> {
                // Switching floors clears the room selection, because room ids belong to the
                // previous map.
                currentSchedule.localTask.apply {
                    mapId = action.newSelectedMapId
                    roomIds = emptyList()
                }

                Observable.just(NewScheduleActionResult.ChangeFloorRegistered)
            }
            is NewScheduleAction.RegisterScheduleField.AddSelectedRoom -> {
                // The list is replaced by a new list with the room appended. RemoveSelectedRoom
                // below likewise assigns a new list without that room.
                currentSchedule.localTask.roomIds += action.roomId

                Observable.just(NewScheduleActionResult.RoomSelectionChanged)
            }
            is NewScheduleAction.RegisterScheduleField.RemoveSelectedRoom -> {
                currentSchedule.localTask.roomIds -= action.roomId

                Observable.just(NewScheduleActionResult.RoomSelectionChanged)
            }
            is NewScheduleAction.RegisterScheduleField.UpdateReminderSwitched -> {
                // Turning the reminder on creates an alert at the schedule's own time, with the
                // same period value 1 that UpdateReminderTime uses for a same-day reminder.
                // Turning it off drops the alert.
                currentScheduleAlert = when {
                    action.isEnabled -> LocalScheduleAlert(currentSchedule, 1, getDate(currentSchedule.hour,
                            currentSchedule.minute))
                    else -> null
                }
                currentSchedule.reminderEnabled = action.isEnabled
                Observable.just(NewScheduleActionResult.ReminderSwitchRegistered)
            }
            is NewScheduleAction.RegisterScheduleField.UpdateReminderTime -> {
                val newReminderDate = getDate(action.hour, action.minute)
                // Example: for a schedule at 08:00, a reminder at 07:30 gives period 1 (same day),
                // while 21:00 gives period 0 (previous day).
                val taskPeriod: Int = if (isReminderForThePreviousDay(getDate(currentSchedule), newReminderDate)) {
                    0
                } else {
                    1
                }
                currentScheduleAlert = LocalScheduleAlert(currentSchedule, taskPeriod, newReminderDate)
                Observable.just(NewScheduleActionResult.ReminderTimeRegistered)
            }
            is NewScheduleAction.SaveSchedule -> saveSchedule.invoke(inEditMode, currentSchedule, currentScheduleAlert)
                    .doOnSubscribe { publishEvent(NewScheduleEvent.ShowDialog.InProgress) }
                    .doOnError { publishEvent(NewScheduleEvent.ShowDialog.Error.SaveSchedule) }
                    .doOnComplete { publishEvent(NewScheduleEvent.ShowDialog.Success.SaveSchedule) }
                    .onErrorComplete()
                    .toObservable()
            is NewScheduleAction.DeleteSchedule -> when { // Edit mode only
                // Only a registered schedule can be deleted; in create mode this action emits
                // nothing and shows no dialog.
                inEditMode -> deleteSchedule.invoke(currentSchedule.id)
                        .doOnSubscribe { publishEvent(NewScheduleEvent.ShowDialog.InProgress) }
                        .doOnError { publishEvent(NewScheduleEvent.ShowDialog.Error.DeleteSchedule) }
                        .doOnComplete { publishEvent(NewScheduleEvent.ShowDialog.Success.DeleteSchedule) }
                        .onErrorComplete()
                        .toObservable()
                else -> Observable.empty()
            }
            is NewScheduleAction.SendAnalytics -> {
                // Fire-and-forget: the analytics event is tracked immediately and no result is
                // emitted.
                sendScheduleFenlaVelEvents(currentSchedule)
                Observable.empty()
            }
            is NewScheduleAction.FinishActivity -> {
                publishEvent(NewScheduleEvent.FinishActivity)
                Observable.empty()
            }
        }
    }

    /**
     * Runs after actionToActionResult has mutated the draft, so every partial state is recomputed
     * from currentSchedule and currentScheduleAlert. Field results that can change room or day
     * rules also recompute the validate button.
     */
    override fun onActionResult(actionResult: NewScheduleActionResult) {
        when (actionResult) {
            NewScheduleActionResult.ScheduleTimeRegistered -> publishPartialState(
                    NewSchedulePartialState.RefreshReminderPeriod.DueToScheduleTime(
                            scheduleHour = currentSchedule.hour,
                            scheduleMinute = currentSchedule.minute,
                            reminderSectionState = currentScheduleAlert.toReminderSectionState()
                    )
            )

            NewScheduleActionResult.ReminderTimeRegistered -> publishPartialState(
                    NewSchedulePartialState.RefreshReminderPeriod.DueToReminderTime(
                            reminderSectionState = currentScheduleAlert.toReminderSectionState()
                    )
            )

            NewScheduleActionResult.ReminderSwitchRegistered -> publishPartialState(
                    NewSchedulePartialState.RefreshReminderSection(
                            reminderSectionState = currentScheduleAlert.toReminderSectionState()
                    )
            )

            NewScheduleActionResult.VacuumFieldRegistered -> publishPartialState(
                    NewSchedulePartialState.VacuumFieldRegistered(
                            speedSectionState = currentSchedule.toSpeedSectionState()
                    )
            )

            NewScheduleActionResult.ChangeFloorRegistered -> publishPartialState(
                    NewSchedulePartialState.RefreshValidateButton.DueToFloorSectionChanged(
                            floorSectionState = getFloorSectionState(),
                            isValidateButtonEnabled = isValidateButtonEnabled(currentSchedule)
                    )
            )

            NewScheduleActionResult.SelectedDaysUpdated -> publishPartialState(
                    NewSchedulePartialState.RefreshValidateButton.DueToDaysSelectionChanged(
                            dayOfWeeks = currentSchedule.daysOfWeek.toDaysOfWeek(),
                            isValidateButtonEnabled = isValidateButtonEnabled(currentSchedule)
                    )
            )

            NewScheduleActionResult.RoomSelectionChanged -> publishPartialState(
                    NewSchedulePartialState.RefreshValidateButton.DueToRoomsSelectionChanged(
                            isValidateButtonEnabled = isValidateButtonEnabled(currentSchedule)
                    )
            )
        }.exhaustive
    }

    /**
     * Each partial state replaces only the section or sections it carries and leaves the rest of
     * the state untouched.
     */
    override fun reduce(currentState: NewScheduleState, partialState: NewSchedulePartialState) = when (partialState) {
        is NewSchedulePartialState.VacuumFieldRegistered -> currentState.copy(
                speedSectionState = partialState.speedSectionState
        )
        is NewSchedulePartialState.RefreshReminderSection -> currentState.copy(
                reminderSectionState = partialState.reminderSectionState
        )

        is NewSchedulePartialState.RefreshReminderPeriod.DueToScheduleTime -> currentState.copy(
                scheduleSectionState = currentState.scheduleSectionState.copy(
                        timeHourOfDay = partialState.scheduleHour,
                        timeMinute = partialState.scheduleMinute
                ),
                reminderSectionState = partialState.reminderSectionState
        )

        is NewSchedulePartialState.RefreshReminderPeriod.DueToReminderTime -> currentState.copy(
                reminderSectionState = partialState.reminderSectionState
        )
        is NewSchedulePartialState.RefreshValidateButton.DueToFloorSectionChanged -> currentState.copy(
                floorSectionState = partialState.floorSectionState,
                enableValidateButton = partialState.isValidateButtonEnabled
        )

        is NewSchedulePartialState.RefreshValidateButton.DueToDaysSelectionChanged -> currentState.copy(
                scheduleSectionState = currentState.scheduleSectionState.copy(selectedDaysList = partialState.dayOfWeeks),
                enableValidateButton = partialState.isValidateButtonEnabled
        )

        is NewSchedulePartialState.RefreshValidateButton.DueToRoomsSelectionChanged -> currentState.copy(
                enableValidateButton = partialState.isValidateButtonEnabled
        )
    }

    /**
     * Vacuum power can be chosen only when no maps exist and the task's power is not DEFAULT.
     * Example: no maps and ECO power gives Enabled with the robot's pairing methods, or an empty
     * set without a config; any stored map gives Disabled.
     */
    private fun LocalScheduleTask.toSpeedSectionState(): SpeedSectionState {
        return when {
            maps.isEmpty() && localTask.vacuumPower != LocalVacuumPower.DEFAULT -> SpeedSectionState.Enabled(
                    initialSettings = robotConfig?.pairingMethods ?: emptySet(),
                    vacuumPower = localTask.vacuumPower
            )
            else -> SpeedSectionState.Disabled
        }
    }

    /**
     * A registered map id for the task gives WithMap with its floor name, and an unknown map gives
     * id -1 and MapLess. In both cases the floor picker shows only when more than one map exists.
     */
    private fun getFloorSectionState() = when {
        PermanentGlobalMap.isRegistered(getCurrentMapId()) -> FloorSectionState.WithMap(isFloorPickerVisible = maps.size > 1, floorName = getCurrentFloorName(),
                currentMapId = getCurrentMapId())
        else -> FloorSectionState.MapLess(maps.size > 1)
    }

    /**
     * A null alert disables the section. An alert without a date falls back to the current time,
     * and the indicator text comes from comparing the reminder time with the schedule time.
     */
    private fun LocalScheduleAlert?.toReminderSectionState() = when (this) {
        null -> ReminderSectionState.Disabled
        else -> {
            val reminderDateWithTime = when (this.localDate) {
                null -> Calendar.getInstance()
                else -> Calendar.getInstance().apply { time = this@toReminderSectionState.localDate }
            }

            ReminderSectionState.Enabled(
                    reminderTimeHourOfDay = reminderDateWithTime.get(Calendar.HOUR_OF_DAY),
                    reminderTimeMinute = reminderDateWithTime.get(Calendar.MINUTE),
                    reminderIndicatorMessage = getReminderIndicatorMessage(isReminderForThePreviousDay(getDate(currentSchedule),
                            getDate(reminderDateWithTime.get(Calendar.HOUR_OF_DAY), reminderDateWithTime.get(Calendar.MINUTE))))
            )
        }
    }

    // Analytics methods
    private fun sendScheduleFenlaVelEvents(loggableSchedule: LocalScheduleTask) {
        val event = EventSchedule(EventType.SCHEDULE.key, SPECIFIC_EVENT_DESTINATION_SEBANA)

        // Logs the start time as a 24-hour HH:mm string, for example 08:05.
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(getDate(loggableSchedule).time)
                .also { event.parameters[EventParamKey.SCHEDULE_START_HOUR.key] = it }
        event.parameters[EventParamKey.SCHEDULE_DAYS.key] = loggableSchedule.daysOfWeek

        when (loggableSchedule.localTask.vacuumPower) {
            LocalVacuumPower.QUIET -> event.setPower("quiet")
            // NORMAL and DEFAULT both report as "standard".
            LocalVacuumPower.NORMAL, LocalVacuumPower.DEFAULT -> event.setPower("standard")
            LocalVacuumPower.ECO -> event.setPower("eco")
            LocalVacuumPower.BOOST -> event.setPower("boost")
        }

        // The zone count relies on the isSelected flags that the most recent getCurrentMap call
        // wrote onto these shared room objects.
        val rooms = getRoomsFromMapId(loggableSchedule.localTask.mapId)
        val zonesQuantity = rooms.count { it.roomState == RoomState.CLEANING_ZONE && it.isSelected }
        event.parameters[EventParamKey.SCHEDULE_ZONES_NUMBER.key] = zonesQuantity

        event.parameters[EventParamKey.SCHEDULE_NOTIFICATION.key] = loggableSchedule.reminderEnabled

        eventCollector.track(event)
    }

    /**
     * Keeps only rooms whose state is CLEAN, FORBIDDEN or CLEANING_ZONE. An unknown map id or a
     * map without rooms gives an empty list.
     */
    private fun getRoomsFromMapId(mapId: Long): List<Room> {
        return maps.firstOrNull { it.mapId == mapId }
                ?.rooms
                ?.filter { room ->
                    listOf(
                            RoomState.CLEAN,
                            RoomState.FORBIDDEN,
                            RoomState.CLEANING_ZONE
                    ).contains(room.roomState)
                }
                ?: emptyList()
    }

    /**
     * Beyond finding the map, this marks each of its rooms as selected or not from the draft's
     * room ids. Every caller therefore refreshes those flags on the shared map objects.
     */
    private fun getCurrentMap() = maps
            .firstOrNull { it.mapId == currentSchedule.localTask.mapId }
            ?.apply { rooms?.forEach { it.isSelected = currentSchedule.localTask.roomIds.contains(it.roomId) } }

    private fun getCurrentFloorName() = getCurrentMap()?.floorName ?: ""
    private fun getCurrentMapId() = getCurrentMap()?.mapId ?: -1L

    // The reminder belongs to the previous day when its time is after the schedule time
    private fun isReminderForThePreviousDay(schedule: Calendar, reminderDate: Calendar): Boolean {
        // True only when the period is 0; a null period (no reminder date) never counts as
        // previous day.
        return getReminderPeriod(schedule, reminderDate) == 0
    }

    // 0 if the reminder time is after the schedule time, 1 otherwise
    private fun getReminderPeriod(schedule: Calendar, reminderDate: Calendar?): Int? {
        return when (reminderDate) {
            null -> null
            else -> if (reminderDate <= schedule) 1 else 0
        }
    }

    private fun getDate(schedule: LocalScheduleTask): Calendar {
        return getDate(schedule.hour, schedule.minute)
    }

    private fun getDate(hour: Int, minute: Int): Calendar {
        // Both calendars compared by the reminder logic are built this way, on the current day
        // with the given hour and minute.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, OFFSET_OF_SECOND)
        }
    }

    /**
     * Saving requires at least one day. Beyond that: no matching map or a map without a room list
     * allows it, an empty room list allows it, and otherwise at least one room must be selected.
     * Example: days [1] and a map with three rooms but no selected room id gives false.
     */
    private fun isValidateButtonEnabled(scheduleTask: LocalScheduleTask): Boolean {
        return when {
            scheduleTask.daysOfWeek.isEmpty() -> false
            else -> getCurrentMap()?.rooms.let { rooms ->
                when (rooms) {
                    null -> true
                    else -> rooms.isEmpty() || scheduleTask.localTask.roomIds.isNotEmpty()
                }
            }
        }
    }

    /**
     * Integers with no matching DayOfWeek are dropped.
     */
    private fun List<Int>.toDaysOfWeek() = this.mapNotNull { dayOfWeekAsInt -> DayOfWeek.getFromValue(dayOfWeekAsInt) }

    /**
     * Picks the reminder detail string resource for the previous-day or same-day case.
     */
    private fun getReminderIndicatorMessage(isPreviousDay: Boolean) = when (isPreviousDay) {
        true -> R.string.scheduling_configuration_reminder_detail_previous_day
        else -> R.string.scheduling_configuration_reminder_detail_same_day
    }


}
