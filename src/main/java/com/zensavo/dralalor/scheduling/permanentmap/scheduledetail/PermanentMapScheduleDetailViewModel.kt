/*
 * Runs the screen that creates or edits a recurring cleaning schedule tied to a permanent map, as
 * an MVI loop. User intents become actions. Field actions change one shared LocalScheduleTask and
 * an optional LocalScheduleAlert in place, then emit a data-less result. Each result rebuilds the
 * affected view sections from that shared state into a partial state, which reduce merges into the
 * screen state. Save and delete go through use cases and report only through one-shot events. The
 * init block chooses or creates the task and loads its reminder, and every later builder reads
 * that state.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduledetail

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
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
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.DayOfWeek
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.MapSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleEvent
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleUserIntent
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.ReminderSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.ScheduleSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.SpeedSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleAction
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleAction.DeleteSchedule
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleAction.FinishActivity
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleAction.RegisterScheduleField
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleAction.SaveSchedule
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleAction.SendAnalytics
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewScheduleActionResult
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewSchedulePartialState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewSchedulePartialState.RefreshReminderPeriod
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewSchedulePartialState.RefreshReminderSection
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewSchedulePartialState.RefreshValidateButton
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel.NewSchedulePartialState.VacuumFieldRegistered
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCase
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * ViewModel component related to the permanent map cleaning schedule configuration.
 */
class PermanentMapScheduleDetailViewModel(
    private val saveSchedule: SaveScheduleUseCase,
    private val deleteSchedule: DeleteScheduleUseCase,
    private val eventCollector: GSEventCollector,
    private val maps: List<PolygonGlobalMap>,
    private val robotConfig: RobotConfig?,
    scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource,
    task: LocalScheduleTask?
) : AbsMviViewModel<NewScheduleUserIntent, NewScheduleAction, NewScheduleActionResult, NewSchedulePartialState, NewScheduleState, NewScheduleEvent>(false) {

    /**
     * The one task every action edits in place and every section builder reads. It is either the
     * task passed in, adjusted to a known map, or a new task built in init.
     */
    private val scheduleTask: LocalScheduleTask

    /**
     * True when the task id is not -1. It sets isEditing, decides whether a delete reaches the use
     * case, and is passed to the save use case and its success event.
     */
    val hasExistingSchedule: Boolean

    /**
     * A null value means the reminder is off. The switch and reminder-time actions replace it,
     * UpdateSelectedDays keeps its days in step with the task, and save receives it as it stands.
     */
    private var reminderAlert: LocalScheduleAlert?

    override fun initialState(): NewScheduleState {
        // The description speaks of areas or rooms depending on the robot configuration
        val brickInstructions = if (robotConfig?.isObjectRecognitionSupported == true) {
            TextResource.fromResourceId(R.string.schedule_edit_map_areas_description, null)
        } else {
            TextResource.fromResourceId(R.string.schedule_edit_map_rooms_description, null)
        }
        // Every section is built by the same helpers that onActionResult uses later, so the first
        // state and later refreshes follow the same rules.
        return NewScheduleState(
            titleResource = brickInstructions,
            isEditing = hasExistingSchedule,
            scheduleSectionState = ScheduleSectionState(
                scheduleTask.hour,
                scheduleTask.minute,
                scheduleTask.daysOfWeek.toDayOfWeeks()
            ),
            speedSectionState = buildSpeedState(scheduleTask),
            mapSectionState = buildMapState(),
            reminderSectionState = buildReminderState(reminderAlert),
            enableValidateButton = isScheduleValid(scheduleTask)
        )
    }

    /**
     * Each intent maps to an ordered action list. A validate click yields SaveSchedule and then
     * SendAnalytics, so the analytics event does not wait for the save outcome. Dismissing an
     * error dialog yields nothing, so the user stays on the edited form, while dismissing a
     * success dialog closes the screen.
     */
    override fun actionsForUserIntent(userIntent: NewScheduleUserIntent): List<NewScheduleAction> =
        when (userIntent) {
            is NewScheduleUserIntent.ScheduleTimeChanged -> listOf(
                RegisterScheduleField.UpdateScheduleTime(userIntent.hour, userIntent.minute)
            )
            is NewScheduleUserIntent.SelectedDaysChanged -> listOf(
                RegisterScheduleField.UpdateSelectedDays(
                    userIntent.clickedDay,
                    userIntent.isSelected
                )
            )
            is NewScheduleUserIntent.VacuumPowerChanged -> listOf(
                RegisterScheduleField.UpdateVacuumPower(userIntent.vacuumPower)
            )
            is NewScheduleUserIntent.ChangeMapPickerResult -> listOf(
                RegisterScheduleField.ChangeMapSection(userIntent.newMapIdSelected)
            )
            is NewScheduleUserIntent.RoomSelected -> listOf(
                RegisterScheduleField.AddSelectedRoom(userIntent.roomId)
            )
            is NewScheduleUserIntent.RoomDeselected -> listOf(
                RegisterScheduleField.RemoveSelectedRoom(userIntent.roomId)
            )
            is NewScheduleUserIntent.ScheduleReminderSwitched -> listOf(
                RegisterScheduleField.UpdateReminderSwitched(userIntent.isEnabled)
            )
            is NewScheduleUserIntent.ReminderTimeChanged -> listOf(
                RegisterScheduleField.UpdateReminderTime(userIntent.hour, userIntent.minute)
            )
            is NewScheduleUserIntent.ValidateButtonClicked -> listOf(
                SaveSchedule,
                SendAnalytics
            )
            is NewScheduleUserIntent.DeleteButtonClicked -> listOf(DeleteSchedule)
            is NewScheduleUserIntent.DialogDismissed.Error -> emptyList()
            is NewScheduleUserIntent.DialogDismissed.Success -> listOf(FinishActivity)
        }

    /**
     * Each partial state replaces only the sections it carries and leaves the rest of the current
     * state untouched.
     */
    override fun reduce(
        currentState: NewScheduleState,
        partialState: NewSchedulePartialState
    ): NewScheduleState {
        // Room changes only touch the button because the map object held in mapSectionState is the
        // same instance whose room isSelected flags findSelectedMap rewrites.
        return when (partialState) {
            is VacuumFieldRegistered ->
                currentState.copy(speedSectionState = partialState.speedSectionState)
            is RefreshReminderSection ->
                currentState.copy(reminderSectionState = partialState.reminderSectionState)
            is RefreshReminderPeriod.DueToScheduleTime ->
                currentState.copy(
                    scheduleSectionState = currentState.scheduleSectionState.copy(
                        timeHourOfDay = partialState.scheduleHour,
                        timeMinute = partialState.scheduleMinute
                    ),
                    reminderSectionState = partialState.reminderSectionState
                )
            is RefreshReminderPeriod.DueToReminderTime ->
                currentState.copy(reminderSectionState = partialState.reminderSectionState)
            is RefreshValidateButton.DueToMapSectionChanged ->
                currentState.copy(
                    mapSectionState = partialState.mapSectionState,
                    enableValidateButton = partialState.isValidateButtonEnabled
                )
            is RefreshValidateButton.DueToDaysSelectionChanged ->
                currentState.copy(
                    scheduleSectionState = currentState.scheduleSectionState.copy(selectedDaysList = partialState.dayOfWeeks),
                    enableValidateButton = partialState.isValidateButtonEnabled
                )
            is RefreshValidateButton.DueToRoomsSelectionChanged ->
                currentState.copy(enableValidateButton = partialState.isValidateButtonEnabled)
        }
    }

    /**
     * Results carry no data, so each branch rebuilds its sections from the current scheduleTask
     * and reminderAlert and publishes exactly one partial state. ignoreUnit turns the when into an
     * expression, which makes it exhaustive over the results.
     */
    override fun onActionResult(actionResult: NewScheduleActionResult) {
        when (actionResult) {
            // A new schedule time also refreshes the reminder, because its same-day or
            // previous-day label is judged against the schedule time.
            NewScheduleActionResult.ScheduleTimeRegistered ->
                publishPartialState(
                    RefreshReminderPeriod.DueToScheduleTime(
                        scheduleTask.hour,
                        scheduleTask.minute,
                        buildReminderState(reminderAlert)
                    )
                )
            // Only the reminder section changes. The label and shown time come from the alert that
            // UpdateReminderTime just stored.
            NewScheduleActionResult.ReminderTimeRegistered ->
                publishPartialState(
                    RefreshReminderPeriod.DueToReminderTime(
                        buildReminderState(
                            reminderAlert
                        )
                    )
                )
            NewScheduleActionResult.VacuumFieldRegistered ->
                publishPartialState(VacuumFieldRegistered(buildSpeedState(scheduleTask)))
            // The map change has already cleared roomIds, so both the map section and validity are
            // recomputed. A map with rooms then makes the schedule invalid until a room is picked.
            NewScheduleActionResult.ChangeMapRegistered ->
                publishPartialState(
                    RefreshValidateButton.DueToMapSectionChanged(
                        mapSectionState = buildMapState(),
                        isValidateButtonEnabled = isScheduleValid(scheduleTask)
                    )
                )
            // Days are re-read from the task rather than taken from the intent, so the view shows
            // exactly the stored list converted by toDayOfWeeks.
            NewScheduleActionResult.SelectedDaysUpdated ->
                publishPartialState(
                    RefreshValidateButton.DueToDaysSelectionChanged(
                        dayOfWeeks = scheduleTask.daysOfWeek.toDayOfWeeks(),
                        isValidateButtonEnabled = isScheduleValid(scheduleTask)
                    )
                )
            // isScheduleValid calls findSelectedMap, which also syncs each room's isSelected flag
            // with the new roomIds.
            NewScheduleActionResult.RoomSelectionChanged ->
                publishPartialState(
                    RefreshValidateButton.DueToRoomsSelectionChanged(
                        isValidateButtonEnabled = isScheduleValid(scheduleTask)
                    )
                )
            // Switching on gives an enabled section at the schedule's own time. Switching off
            // gives Disabled because reminderAlert is now null.
            NewScheduleActionResult.ReminderSwitchRegistered ->
                publishPartialState(RefreshReminderSection(buildReminderState(reminderAlert)))
        }.ignoreUnit()
    }

    /**
     * Field actions change state synchronously and emit one result. Save and delete emit no result
     * and report through events. SendAnalytics and FinishActivity only perform side effects and
     * complete empty.
     */
    override fun actionToActionResult(action: NewScheduleAction): Observable<NewScheduleActionResult> =
        when (action) {
            is RegisterScheduleField.UpdateScheduleTime -> {
                scheduleTask.hour = action.hour
                scheduleTask.minute = action.minute
                Observable.just(NewScheduleActionResult.ScheduleTimeRegistered)
            }
            is RegisterScheduleField.UpdateSelectedDays -> {
                // The list is copied so the change is applied as a whole when assigned back.
                // Example: days [1,3]; selecting 5 gives [1,3,5], selecting 3 again leaves it
                // unchanged, and deselecting 3 gives [1].
                val selectedDays = scheduleTask.daysOfWeek.toMutableList()
                val selectedPosition = action.clickedDay.value
                if (action.isSelected) {
                    if (!selectedDays.contains(selectedPosition)) {
                        selectedDays.add(selectedPosition)
                    }
                } else {
                    selectedDays.remove(selectedPosition)
                }
                scheduleTask.daysOfWeek = selectedDays
                // The reminder shares the schedule's days so a saved reminder follows the same
                // weekdays. When there is no reminder the call is skipped.
                reminderAlert?.setDaysOfWeek(selectedDays)
                Observable.just(NewScheduleActionResult.SelectedDaysUpdated)
            }
            is RegisterScheduleField.UpdateVacuumPower -> {
                // Changes only the power. buildSpeedState then decides whether the speed section
                // is enabled.
                scheduleTask.localTask.vacuumPower = action.vacuumPower
                Observable.just(NewScheduleActionResult.VacuumFieldRegistered)
            }
            is RegisterScheduleField.ChangeMapSection -> {
                val localCleaningTask = scheduleTask.localTask
                // Room ids belong to the previously chosen map, so they are cleared when the map
                // changes.
                localCleaningTask.mapId = action.newSelectedMapId
                localCleaningTask.roomIds = emptyList()
                Observable.just(NewScheduleActionResult.ChangeMapRegistered)
            }
            is RegisterScheduleField.AddSelectedRoom -> {
                val localCleaningTask = scheduleTask.localTask
                // A new list is assigned rather than the existing one changed, using Kotlin's plus
                // and minus on lists. Minus removes the first matching id.
                localCleaningTask.roomIds = localCleaningTask.roomIds + action.roomId
                Observable.just(NewScheduleActionResult.RoomSelectionChanged)
            }
            is RegisterScheduleField.RemoveSelectedRoom -> {
                val localCleaningTask = scheduleTask.localTask
                localCleaningTask.roomIds = localCleaningTask.roomIds - action.roomId
                Observable.just(NewScheduleActionResult.RoomSelectionChanged)
            }
            is RegisterScheduleField.UpdateReminderSwitched -> {
                // Turning the reminder on creates an alert at the schedule's own clock time, with
                // 1, the same value UpdateReminderTime uses when the reminder is not after the
                // schedule time. Turning it off drops the alert.
                reminderAlert = if (action.isEnabled) {
                    LocalScheduleAlert(
                        scheduleTask,
                        1,
                        calendarAt(scheduleTask.hour, scheduleTask.minute)
                    )
                } else {
                    null
                }
                // The task keeps its own flag, which the analytics event reads and which is given
                // to the save use case along with the task.
                scheduleTask.reminderEnabled = action.isEnabled
                Observable.just(NewScheduleActionResult.ReminderSwitchRegistered)
            }
            is RegisterScheduleField.UpdateReminderTime -> {
                val selectedCalendar = calendarAt(action.hour, action.minute)
                val scheduleCalendar = calendarAt(scheduleTask.hour, scheduleTask.minute)
                // Both times sit on today's date, so only clock times are compared. Example:
                // schedule 08:00 and reminder 21:00 gives previous day and 0. A reminder at 07:30
                // or exactly 08:00 gives 1.
                val isPreviousDay = selectedCalendar > scheduleCalendar
                reminderAlert = LocalScheduleAlert(scheduleTask, if (isPreviousDay) 0 else 1, selectedCalendar)
                Observable.just(NewScheduleActionResult.ReminderTimeRegistered)
            }
            // Outcome is reported through events; errors end the stream without a result
            is SaveSchedule -> saveSchedule.saveSchedule(hasExistingSchedule, scheduleTask, reminderAlert)
                .doOnSubscribe { publishEvent(NewScheduleEvent.ShowLoading) }
                .doOnError { throwable -> publishEvent(NewScheduleEvent.DisplayError.ScheduleSavedFailed(throwable)) }
                .doOnComplete { publishEvent(NewScheduleEvent.DisplaySuccess.ScheduleSavedSucceed(hasExistingSchedule)) }
                .onErrorComplete()
                .toObservable<NewScheduleActionResult>()
            is DeleteSchedule -> when {
                // A schedule that was never stored has nothing to delete, so it completes empty
                // with no loading or result event. Otherwise loading shows on subscribe. A failure
                // is published and then swallowed by onErrorComplete so it does not reach the
                // action stream.
                hasExistingSchedule -> deleteSchedule.deleteSchedule(scheduleTask.id)
                    .doOnSubscribe { publishEvent(NewScheduleEvent.ShowLoading) }
                    .doOnError { throwable -> publishEvent(NewScheduleEvent.DisplayError.ScheduleDeletionFailed(throwable)) }
                    .doOnComplete { publishEvent(NewScheduleEvent.DisplaySuccess.ScheduleDeletionSucceed) }
                    .onErrorComplete()
                    .toObservable<NewScheduleActionResult>()
                else -> Observable.empty()
            }
            is SendAnalytics -> {
                // Builds and tracks one schedule event synchronously from the task as it stands
                // when the action runs. The start time is formatted as 24-hour HH:mm, so 8:05
                // becomes "08:05".
                SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(calendarAt(scheduleTask.hour, scheduleTask.minute).time)
                    .let { startHour ->
                        EventSchedule(
                            EventType.SCHEDULE.key,
                            SPECIFIC_EVENT_DESTINATION_SEBANA
                        ).apply {
                            this.parameters[EventParamKey.SCHEDULE_START_HOUR.key] = startHour
                            // The raw day integers stored on the task are sent, not the converted
                            // DayOfWeek values.
                            this.parameters[EventParamKey.SCHEDULE_DAYS.key] =
                                scheduleTask.daysOfWeek
                            // DEFAULT and NORMAL both report as "standard". The when covers each
                            // LocalVacuumPower constant it lists.
                            this.setPower(
                                when (scheduleTask.localTask.vacuumPower) {
                                    LocalVacuumPower.DEFAULT,
                                    LocalVacuumPower.NORMAL -> "standard"
                                    LocalVacuumPower.QUIET -> "quiet"
                                    LocalVacuumPower.ECO -> "eco"
                                    LocalVacuumPower.BOOST -> "boost"
                                }
                            )
                            // Counts rooms of the task's map that are CLEANING_ZONE and selected.
                            // Example: rooms [CLEANING_ZONE selected, CLEANING_ZONE not selected,
                            // CLEAN selected] gives 1. The count is 0 when no map matches or the
                            // map has no rooms. isSelected reflects the last findSelectedMap call.
                            this.parameters[EventParamKey.SCHEDULE_ZONES_NUMBER.key] =
                                maps.firstOrNull { map -> map.mapId == scheduleTask.localTask.mapId }
                                    ?.rooms
                                    ?.filter { room ->
                                        room.roomState in listOf(
                                            RoomState.CLEAN,
                                            RoomState.FORBIDDEN,
                                            RoomState.CLEANING_ZONE
                                        )
                                    }
                                    ?.count { room -> room.roomState == RoomState.CLEANING_ZONE && room.isSelected }
                                    ?: 0
                            this.parameters[EventParamKey.SCHEDULE_NOTIFICATION.key] =
                                scheduleTask.reminderEnabled
                        }.let { schedule -> eventCollector.track(schedule) }
                    }
                // Analytics produces no result, so the state is unchanged.
                Observable.empty()
            }
            is FinishActivity -> {
                // Only asks the view to close; no state is touched.
                publishEvent(PermanentMapScheduleDetailContract.NewScheduleEvent.FinishActivity)
                Observable.empty()
            }
        }

    /**
     * Returns the map whose id matches the task's mapId, or null. As a side effect it sets each
     * room's isSelected to whether its id is in the task's roomIds, on the shared map objects the
     * view also holds.
     */
    private fun findSelectedMap(): PolygonGlobalMap? = maps
        .firstOrNull { map -> map.mapId == scheduleTask.localTask.mapId }
        ?.also { map -> map.rooms?.onEach { room -> room.isSelected = scheduleTask.localTask.roomIds.contains(room.roomId) } }

    private fun buildMapState(): MapSectionState {
        // A null robotConfig counts as not TUYA, so only the map count then decides. With one map
        // or none the picker stays hidden.
        val isMapSelectionButtonDisplayed =
            robotConfig?.technology != RobotTechnology.TUYA && maps.size > 1
        val selectedMap = findSelectedMap()
        // A matched map with id -1 is treated as having no map and gives MapLess.
        val displayableMap = selectedMap?.takeIf { selectedMap.mapId != -1L }
        return when {
            displayableMap != null -> MapSectionState.WithMap(
                isMapSelectionButtonDisplayed,
                displayableMap,
                displayableMap.mapName.orEmpty()
            )
            else -> MapSectionState.MapLess(isMapSelectionButtonDisplayed)
        }
    }

    /**
     * Speed is editable only when no maps were supplied and the power is not DEFAULT. Example: a
     * new task with no current map gets NORMAL and is Enabled if maps is empty. A task on a
     * current map gets DEFAULT and is Disabled. The offered set is robotConfig.pairingMethods, or
     * empty without a config.
     */
    private fun buildSpeedState(localCleaningTask: LocalScheduleTask): SpeedSectionState =
        localCleaningTask.localTask
            .vacuumPower
            .takeIf { vacuumPower -> maps.isEmpty() && vacuumPower != LocalVacuumPower.DEFAULT }
            ?.let { vacuumPower ->
                val supportedPowers = robotConfig?.pairingMethods ?: emptySet()
                SpeedSectionState.Enabled(supportedPowers, vacuumPower)
            } ?: SpeedSectionState.Disabled

    /**
     * At least one day is required. If the selected map has rooms, at least one room must be
     * picked. If no map matches or the map has no rooms, days alone decide. Each findSelectedMap
     * call also refreshes the isSelected flags.
     */
    private fun isScheduleValid(task: LocalScheduleTask): Boolean =
        task.daysOfWeek.isNotEmpty() && when {
            findSelectedMap()?.rooms.isNullOrEmpty() -> true
            else -> findSelectedMap()?.let { task.localTask.roomIds.isNotEmpty() } == true
        }

    /**
     * A null alert gives Disabled. Otherwise the shown time comes from the alert's stored date.
     */
    private fun buildReminderState(alert: LocalScheduleAlert?): ReminderSectionState {
        return if (alert == null) {
            ReminderSectionState.Disabled
        } else {
            // Without a stored date the calendar keeps the current time, so the shown reminder is
            // "now".
            val calendar = Calendar.getInstance().apply {
                alert.localDate?.let { date ->
                    time = date
                }
            }
            val scheduleCalendar = calendarAt(scheduleTask.hour, scheduleTask.minute)
            val reminderCalendar = calendarAt(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            val formatTextId = when {
                // A reminder whose time falls after the schedule time gets the previous-day label.
                // Only the clock time stored in the alert is compared, not its full date.
                reminderCalendar > scheduleCalendar -> R.string.scheduling_configuration_reminder_detail_previous_day
                else -> R.string.scheduling_configuration_reminder_detail_same_day
            }
            // The shown hour and minute are those of the alert's own date, while formatTextId
            // holds the day label resource.
            ReminderSectionState.Enabled(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                formatTextId
            )
        }
    }

    /**
     * The date stays today and seconds and milliseconds are zeroed, so only hour and minute
     * differ between two calls.
     */
    private fun calendarAt(hour: Int, minute: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Converts stored day integers to DayOfWeek by matching value. Integers with no match are
     * dropped, and order and duplicates are kept. Example: [1, 9] gives only the day whose value
     * is 1 if no day has value 9.
     */
    private fun List<Int>.toDayOfWeeks(): ArrayList<DayOfWeek> {
        val dayOfWeekList = ArrayList<DayOfWeek>()
        this.forEach { dayInt ->
            DayOfWeek.values().firstOrNull { it.value == dayInt }
                ?.also { dayOfWeek ->
                    dayOfWeekList.add(dayOfWeek)
                }
        }
        return dayOfWeekList
    }

    /**
     * Runs after the constructor parameters are available and sets all three state fields in
     * order. hasExistingSchedule needs scheduleTask's id, and reminderAlert needs
     * hasExistingSchedule.
     */
    init {
        scheduleTask = when {
            // An existing task is forced enabled. If maps are known and none has its mapId, it
            // moves to the current map with rooms cleared and whole-map mode. With no maps
            // supplied, its map is kept as it is.
            task != null -> task.apply {
                enabled = true
                localTask.let { localCleaningTask ->
                    if (maps.isNotEmpty() && !maps.any { it.mapId == localCleaningTask.mapId }) {
                        with(localCleaningTask) {
                            mapId = CurrentMapsDataManager.instance.getCurrentMapId()
                            roomIds = emptyList()
                            localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_MAP
                        }
                    }
                }
            }
            else -> {
                // A new schedule starts from the current map when there is one.
                val localTask = LocalTask()
                val currentMapId = CurrentMapsDataManager.instance.getCurrentMapId()
                // Without a current map (-1) the whole area is cleaned
                if (currentMapId != -1L) {
                    localTask.apply {
                        localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_MAP
                        mapId = currentMapId
                        vacuumPower = LocalVacuumPower.DEFAULT
                    }
                } else {
                    // Whole-area cleaning uses map id 0 and NORMAL power, which buildSpeedState
                    // may then offer as editable.
                    localTask.apply {
                        localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_ALL
                        vacuumPower = LocalVacuumPower.NORMAL
                        mapId = 0L
                    }
                }
                // A new schedule defaults to the current hour and minute, no days, no rooms and no
                // reminder, so it starts invalid until a day is picked.
                val now = Calendar.getInstance()
                LocalScheduleTask().apply {
                    this.localTask = localTask.apply { roomIds = emptyList() }
                    hour = now[Calendar.HOUR_OF_DAY]
                    minute = now[Calendar.MINUTE]
                    enabled = true
                }
            }
        }
        // An id of -1 marks a task that is not yet stored.
        hasExistingSchedule = scheduleTask.id != -1
        // An alert is looked up only for a stored task with its reminder flag on. Otherwise the
        // reminder section starts Disabled.
        reminderAlert = if (hasExistingSchedule && scheduleTask.reminderEnabled) {
            scheduleAlertsLocalDataSource.getAlertByTaskId(scheduleTask.id)
        } else {
            null
        }
    }

    internal companion object {
        /**
         * Destination key passed with every schedule analytics event built in SendAnalytics.
         */
        private const val SPECIFIC_EVENT_DESTINATION_SEBANA = "SPECIFIC_EVENT_DESTINATION_SEBANA"
    }

    /**
     * Actions that will be performed after a user action.
     */
    sealed class NewScheduleAction : MviAction {
        /**
         * Field edits, each handled synchronously in actionToActionResult by changing scheduleTask
         * or reminderAlert.
         */
        sealed class RegisterScheduleField : NewScheduleAction() {
            data class UpdateScheduleTime(val hour: Int, val minute: Int) : NewScheduleAction()
            data class UpdateSelectedDays(val clickedDay: DayOfWeek, val isSelected: Boolean) :
                NewScheduleAction()

            data class UpdateVacuumPower(val vacuumPower: LocalVacuumPower) :
                NewScheduleAction()

            data class ChangeMapSection(val newSelectedMapId: Long) : NewScheduleAction()
            data class RemoveSelectedRoom(val roomId: Int) : NewScheduleAction()
            data class AddSelectedRoom(val roomId: Int) : NewScheduleAction()
            data class UpdateReminderSwitched(val isEnabled: Boolean) : NewScheduleAction()
            data class UpdateReminderTime(val hour: Int, val minute: Int) : NewScheduleAction()
        }

        /**
         * Data-less actions. Save and delete report through events, while SendAnalytics and
         * FinishActivity emit no result.
         */
        object SaveSchedule : NewScheduleAction()
        object DeleteSchedule : NewScheduleAction()
        object SendAnalytics : NewScheduleAction()
        object FinishActivity : NewScheduleAction()
    }

    /**
     * Results that will update the page in regards to the user action.
     */
    sealed class NewScheduleActionResult : MviActionResult {
        /**
         * Results only name what changed, since onActionResult rebuilds sections from the shared
         * task.
         */
        object ScheduleTimeRegistered : NewScheduleActionResult()
        object SelectedDaysUpdated : NewScheduleActionResult()
        object VacuumFieldRegistered : NewScheduleActionResult()
        object ChangeMapRegistered : NewScheduleActionResult()
        object RoomSelectionChanged : NewScheduleActionResult()
        object ReminderSwitchRegistered : NewScheduleActionResult()
        object ReminderTimeRegistered : NewScheduleActionResult()
    }

    /**
     * Results that will update the view state regarding the action results
     */
    sealed class NewSchedulePartialState : MviPartialState {
        /**
         * Partial states carry freshly built sections for reduce to copy into the state.
         */
        data class VacuumFieldRegistered(val speedSectionState: SpeedSectionState) :
            NewSchedulePartialState()

        data class RefreshReminderSection(val reminderSectionState: ReminderSectionState) :
            NewSchedulePartialState()

        /**
         * Reminder refreshes. DueToScheduleTime also carries the new schedule time because the
         * reminder label depends on it.
         */
        sealed class RefreshReminderPeriod : NewSchedulePartialState() {
            data class DueToScheduleTime(
                val scheduleHour: Int,
                val scheduleMinute: Int,
                val reminderSectionState: ReminderSectionState
            ) : RefreshReminderPeriod()

            data class DueToReminderTime(val reminderSectionState: ReminderSectionState) :
                RefreshReminderPeriod()
        }

        /**
         * Changes that affect validity. Each carries the recomputed isScheduleValid value for the
         * validate button.
         */
        sealed class RefreshValidateButton : NewSchedulePartialState() {
            data class DueToMapSectionChanged(
                val mapSectionState: MapSectionState,
                val isValidateButtonEnabled: Boolean
            ) : RefreshValidateButton()

            data class DueToDaysSelectionChanged(
                val dayOfWeeks: ArrayList<DayOfWeek>,
                val isValidateButtonEnabled: Boolean
            ) : RefreshValidateButton()

            data class DueToRoomsSelectionChanged(val isValidateButtonEnabled: Boolean) :
                RefreshValidateButton()
        }
    }
}
