/*
 * Drives the screen that edits one room or cleaning zone of the current permanent map, following
 * an MVI flow: user intents and the Create lifecycle event become actions, actions become action
 * results, each result is turned into a partial state, and reduce merges that into the screen
 * state. The Room passed in is kept as one mutable object. Every field action writes straight into
 * it, and onActionResult then reads the whole room back into a partial state, so each new state is
 * built from the room rather than from the intent alone. Validation saves that room to the current
 * map, sends an analytics event, and publishes dialog and finish events.
 */
package com.zensavo.dralalor.maproomedition

import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomPropertiesWithWorkModeAvailableUseCase
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.DeepModeSectionState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.MapViewState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.MopHumidificationState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermissionState.Hidden
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermissionState.Visible
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermissionsState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.RoomNameState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.VacuumPowerState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.WorkModeState
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.SetIsCustomizedCleaningModeEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.rx.createSingle
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * roomNumber only feeds the default name hint; inputRoomToEdit is kept as room and edited in
 * place.
 */
internal class PermanentMapRoomEditionViewModel(
    private val analyticsDelegate: AnalyticsDelegate,
    private val registerRoomUseCase: RegisterRoomUseCase,
    private val getAllPermanentMapsUseCase: GetAllPermanentMapsUseCase,
    private val isRoomPropertiesWithWorkModeAvailableUseCase: IsRoomPropertiesWithWorkModeAvailableUseCase,
    private val isDeepModeFeatureEnabledUseCase: IsDeepModeFeatureEnabledUseCase,
    internal val setIsCustomizedCleaningModeEnabledUseCase: SetIsCustomizedCleaningModeEnabledUseCase,
    private val getCurrentMapIdUseCase: GetCurrentMapIdUseCase,
    private val getCurrentIotApplianceUseCase: GetCurrentIotApplianceUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val roomNumber: Int,
    inputRoomToEdit: Room
) : AbsMviViewModel<PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent,
        PermanentMapRoomEditionViewModel.PermanentMapRoomEditionAction, PermanentMapRoomEditionViewModel.PermanentMapRoomEditionActionResult,
        PermanentMapRoomEditionViewModel.PermanentMapRoomEditionPartialState, PermanentMapRoomEditionState, PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent>(false) {

    /**
     * True when the incoming room already has a valid id; in this class it picks the modify or
     * create label of the cleaning zone analytics event.
     */
    internal val isEditingRoom = Room.isValid(inputRoomToEdit.roomId)
    /**
     * A cleaning zone hides the room type and has no access permission, since getRoomAccessAllowed
     * returns null for it. It also uses the zone strings and gets tag suggestions.
     */
    internal val isCleaningZone = inputRoomToEdit.roomState == RoomState.CLEANING_ZONE
    /**
     * Captured at construction, before any action rewrites room.roomVacuumPower or
     * room.roomMopHumidificationLevel, so these two keep the values the room opened with.
     */
    internal val vacuumPower = inputRoomToEdit.roomVacuumPower
    internal val mopHumidificationLevel = inputRoomToEdit.roomMopHumidificationLevel
    /**
     * Same object as inputRoomToEdit: actions mutate it in place, and the save registers this very
     * object.
     */
    private val room = inputRoomToEdit
    /**
     * Read once here, while other methods call getCurrentIotApplianceUseCase again each time they
     * need the appliance.
     */
    private val robotConfig: RobotConfig? = getCurrentIotApplianceUseCase()?.robotConfig

    /**
     * Builds the first state straight from the incoming room, with the work mode section hidden
     * until FetchIsWorkModeAvailable reports back and the hash starting at 0.
     */
    override fun initialState(): PermanentMapRoomEditionState {
        val editedRoom = room
        val editedRoomName = editedRoom.name
        val mapViewState = buildMapViewState(editedRoom)
        val roomNameState = RoomNameState(
            hintText = when {
                // A room that already has a name gets the section title as its hint. An unnamed
                // one gets a default name filled with roomNumber; for example, roomNumber 3
                // formats the default room or zone string with "3".
                editedRoomName.isNullOrEmpty().not() -> TextResource.fromResourceId(
                    if (isCleaningZone) R.string.map_customize_zone_name_section_name
                    else R.string.map_customize_area_name_section_name
                )
                isCleaningZone -> TextResource.fromResourceId(
                    R.string.map_customize_area_default_cleaning_zone_name, listOf(roomNumber.toString())
                )
                else -> TextResource.fromResourceId(
                    R.string.map_customize_area_default_room_name, listOf(roomNumber.toString())
                )
            },
            sectionTitle = TextResource.fromResourceId(
                if (isCleaningZone) {
                    R.string.map_customize_zone_name_section_name
                } else {
                    R.string.map_customize_area_name_section_name
                }
            ),
            roomName = editedRoomName,
            tagSuggestions = if (isCleaningZone) {
                // Only cleaning zones get the five suggestion tags; rooms get null.
                listOf(
                    R.string.area_name_suggestion_type_carpet,
                    R.string.area_name_suggestion_type_table,
                    R.string.area_name_suggestion_type_armchair,
                    R.string.area_name_suggestion_type_shelf,
                    R.string.area_name_suggestion_type_bookcase,
                ).map { TextResource.fromResourceId(it) }
            } else null
        )
        // Zones never show a selected room type, whatever the room object holds.
        val roomType = if (isCleaningZone) null else editedRoom.roomType
        // Stays hidden until the Create-time fetch result reaches reduce.
        val workModeState = WorkModeState.Hidden
        return PermanentMapRoomEditionState(
            mapViewState = mapViewState,
            nameState = roomNameState,
            selectedRoomType = roomType,
            workModeState = workModeState,
            deepModeSectionState = if (isDeepModeFeatureEnabledUseCase()) {
                // Deep mode stays usable unless access is explicitly false. A zone gives null and
                // so gets Enabled, while a forbidden room gets Disabled; both carry the stored
                // DEEP flag.
                if (getRoomAccessAllowed(editedRoom) != false) {
                    DeepModeSectionState.Shown.Enabled(
                        deepModeSecondaryText = getDeepModeSecondaryText(),
                        isDeepModeEnabled = LocalStrategyMode.DEEP == editedRoom.strategyMode
                    )
                } else {
                    DeepModeSectionState.Shown.Disabled(
                        deepModeSecondaryText = getDeepModeSecondaryText(),
                        isDeepModeEnabled = LocalStrategyMode.DEEP == editedRoom.strategyMode
                    )
                }
            } else DeepModeSectionState.Hidden,
            vacuumPowerState = VacuumPowerState(
                initialSettings = robotConfig?.pairingMethods.orEmpty().map { it.value }.toSet(),
                selectedVacuumPower = editedRoom.roomVacuumPower
            ),
            mopHumidificationState = MopHumidificationState(
                isVisible = getCurrentIotApplianceUseCase()?.robotConfig?.isRedirectionSupported == true,
                initialSettings = robotConfig?.supportedFeatures.orEmpty().map { it.value }.toSet(),
                selectedMopHumidification = editedRoom.roomMopHumidificationLevel
            ),
            permissionsState = PermissionsState(
                roomAccessAllowedState = if (
                    getRoomAccessAllowed(editedRoom) != null &&
                    getCurrentIotApplianceUseCase()?.robotTechnology != RobotTechnology.TUYA
                ) {
                    // Each permission row shows only when its value is non-null and the appliance
                    // is not TUYA. With no current appliance the technology is null, which is not
                    // TUYA, so the row shows.
                    Visible(getRoomAccessAllowed(editedRoom))
                } else Hidden,
                mopAllowedState = if (
                    getMopAllowed(editedRoom) != null &&
                    getCurrentIotApplianceUseCase()?.robotTechnology != RobotTechnology.TUYA
                ) {
                    Visible(getMopAllowed(editedRoom))
                } else Hidden
            ),
            hash = 0
        )
    }

    /**
     * Returns null when the appliance config's isSpotCleaningSupported flag is not true or there
     * is no appliance, which hides the mop row. Otherwise UNAVAILABLE counts as allowed, so only
     * NOT_ALLOWED gives false.
     */
    private fun getMopAllowed(room: Room): Boolean? {
        val isSpotCleaningSupported =
            getCurrentIotApplianceUseCase()?.robotConfig?.isSpotCleaningSupported == true
        return if (isSpotCleaningSupported) {
            when (room.mopPermission) {
                LocalMopPermission.ALLOWED, LocalMopPermission.UNAVAILABLE -> true
                LocalMopPermission.NOT_ALLOWED -> false
            }
        } else null
    }

    /**
     * Null for a cleaning zone. For a room the result is true unless its state is FORBIDDEN, so
     * CLEAN and any other state read as allowed.
     */
    private fun getRoomAccessAllowed(room: Room): Boolean? = if (isCleaningZone) null else room.roomState != RoomState.FORBIDDEN

    /**
     * Picks the zone or room wording for the deep mode line; both initialState and reduce call it.
     */
    private fun getDeepModeSecondaryText(): TextResource =
        TextResource.fromResourceId(
            if (isCleaningZone) R.string.map_customize_area_cleaning_mode_deep_mode_zone_secondary
            else R.string.map_customize_area_cleaning_mode_deep_mode_room_secondary
        )

    /**
     * Maps each intent to actions one to one, except validation, which yields the save action and
     * then the analytics action, in that list order.
     */
    override fun actionsForUserIntent(userIntent: PermanentMapRoomEditionUserIntent): List<PermanentMapRoomEditionAction> =
        when (userIntent) {
            is PermanentMapRoomEditionUserIntent.MopAccessToggled -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.MopAllowed(userIntent.enabled)
            )
            is PermanentMapRoomEditionUserIntent.NewRoomNameEntered -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.RoomName(userIntent.roomName)
            )
            is PermanentMapRoomEditionUserIntent.RoomAccessToggled -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.RoomAccess(userIntent.enabled)
            )
            is PermanentMapRoomEditionUserIntent.RoomTypeSelected -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.RoomType(
                    userIntent.roomType,
                    userIntent.roomTypeName
                )
            )
            is PermanentMapRoomEditionUserIntent.DeepModeToggled -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.DeepMode(userIntent.enabled)
            )
            is PermanentMapRoomEditionUserIntent.VacuumPowerSelected -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.VacuumPower(userIntent.vacuumPowerSelected)
            )
            is PermanentMapRoomEditionUserIntent.MopHumidificationLevelSelected -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.MopHumidificationLevel(userIntent.mopHumidificationLevel)
            )
            is PermanentMapRoomEditionUserIntent.WorkModeChanged -> listOf(
                PermanentMapRoomEditionAction.RegisterRoomField.WorkMode(userIntent.isUseMopChecked, userIntent.isCleanThenMopChecked)
            )
            is PermanentMapRoomEditionUserIntent.ValidateButtonClicked -> listOf(
                PermanentMapRoomEditionAction.RegisterEditedRoom,
                PermanentMapRoomEditionAction.SendAnalyticsValidateEvent
            )
        }

    /**
     * Only Create triggers work; it asks once whether the work mode section applies to this
     * appliance.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapRoomEditionAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(PermanentMapRoomEditionAction.FetchIsWorkModeAvailable)
            else -> listOf()
        }

    override fun actionToActionResult(action: PermanentMapRoomEditionAction): Observable<PermanentMapRoomEditionActionResult> =
        when (action) {
            is PermanentMapRoomEditionAction.FetchIsWorkModeAvailable -> {
                // Runs on the IO dispatcher. A missing appliance throws, and that or any other
                // failure becomes false through onErrorReturnItem, so the section ends Hidden
                // instead of the stream failing.
                createSingle(dispatcherProvider.ioDispatcher) {
                    val currentIotAppliance = getCurrentIotApplianceUseCase()
                        ?: throw IllegalStateException("No current Iot Appliance found")
                    isRoomPropertiesWithWorkModeAvailableUseCase.isRoomPropertiesWithWorkModeAvailable(
                        currentIotAppliance
                    )
                }.onErrorReturnItem(false)
                    .map { PermanentMapRoomEditionActionResult.RoomFieldRegistered(isWorkModeAvailable = it) }
                    .cast(PermanentMapRoomEditionActionResult::class.java)
                    .toObservable()
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.MopAllowed -> {
                // Toggling either way replaces UNAVAILABLE with ALLOWED or NOT_ALLOWED;
                // UNAVAILABLE is never written here.
                if (action.allowed) room.mopPermission = LocalMopPermission.ALLOWED
                else room.mopPermission = LocalMopPermission.NOT_ALLOWED
                Observable.just(PermanentMapRoomEditionActionResult.RoomFieldRegistered())
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.WorkMode -> {
                // Mop checked with clean-then-mop checked gives SWEEP_THEN_MOP, and mop checked
                // alone gives SWEEP_AND_MOP. Mop unchecked gives ONLY_SWEEP, whatever the second
                // box says.
                if (action.isUseMopChecked) {
                    room.workMode =
                        if (action.isCleanThenMopChecked) LocalWorkMode.SWEEP_THEN_MOP
                        else LocalWorkMode.SWEEP_AND_MOP
                } else room.workMode = LocalWorkMode.ONLY_SWEEP
                // Passes true so reduce rebuilds the Visible section from the new work mode
                // instead of keeping the old section state.
                Observable.just(
                    PermanentMapRoomEditionActionResult.RoomFieldRegistered(
                        isWorkModeAvailable = true
                    )
                )
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.RoomAccess -> {
                // Forbidding a room also makes onActionResult report deep mode off and reduce show
                // that section Disabled, while room.strategyMode itself stays as it was.
                room.roomState = if (action.allowed) RoomState.CLEAN else RoomState.FORBIDDEN
                Observable.just(PermanentMapRoomEditionActionResult.RoomFieldRegistered())
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.RoomName -> {
                // An empty name is stored as null. On a TUYA robot, a 7-letter ASCII name is 7
                // bytes and is kept. A name of ten 2-byte letters is 20 bytes, so room.name keeps
                // its previous value and needToUpdateHash is set.
                var roomNameTooLong = false
                if (getCurrentIotApplianceUseCase()?.robotTechnology != RobotTechnology.TUYA) {
                    room.name = action.roomName.ifEmpty { null }
                } else {
                    // Tuya robots accept room names of at most 18 UTF-8 bytes
                    roomNameTooLong = action.roomName.toByteArray().size > 18
                    if (!roomNameTooLong) {
                        room.name = action.roomName.ifEmpty { null }
                    }
                }
                // The hash bump makes the next state differ even though room.name did not change,
                // so observers get a new state that still holds the old name.
                Observable.just(
                    PermanentMapRoomEditionActionResult.RoomFieldRegistered(needToUpdateHash = roomNameTooLong)
                )
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.RoomType -> {
                // Choosing a type also overwrites the room name with the type's label, replacing
                // any name typed before.
                room.roomType = action.roomType
                room.name = action.roomTypeName
                Observable.just(PermanentMapRoomEditionActionResult.RoomFieldRegistered())
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.DeepMode -> {
                // Switching deep mode off always sets NORMAL, not whatever strategy the room had
                // before DEEP.
                room.strategyMode = if (action.enabled) LocalStrategyMode.DEEP else LocalStrategyMode.NORMAL
                Observable.just(PermanentMapRoomEditionActionResult.RoomFieldRegistered())
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.VacuumPower -> {
                room.roomVacuumPower = action.vacuumPower
                Observable.just(PermanentMapRoomEditionActionResult.RoomFieldRegistered())
            }
            is PermanentMapRoomEditionAction.RegisterRoomField.MopHumidificationLevel -> {
                room.roomMopHumidificationLevel = action.mopHumidificationLevel
                Observable.just(PermanentMapRoomEditionActionResult.RoomFieldRegistered())
            }
            is PermanentMapRoomEditionAction.RegisterEditedRoom -> {
                // registerRoom gets the live room object and the current map id; the handler then
                // runs on that same room only after a successful register.
                registerRoomUseCase
                    .registerRoom(room, getCurrentMapIdUseCase())
                    .flatMapCompletable {
                        // A room saved with another power or mop level than it had turns the
                        // customised cleaning mode on (a failure there does not fail the save).
                        PermanentMapRoomEditionSaveHandler(this, 0).invoke(room) as Completable
                    }
                    .toObservable<PermanentMapRoomEditionActionResult>()
                    // The save shows its progress dialog, then closes the screen, or shows its error.
                    .doOnSubscribe { PermanentMapRoomEditionSaveHandler(this, 1).invoke(it) }
                    .doOnComplete {
                        // DismissDialog comes before Finish, and both are sent only on success.
                        // The save emits no action result, so it never leads to a reduce.
                        publishEvent(PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent.DismissDialog)
                        publishEvent(PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent.Finish)
                    }
                    .doOnError { PermanentMapRoomEditionSaveHandler(this, 2).invoke(it) }
                    .onErrorResumeNext(Observable.empty())
            }
            is PermanentMapRoomEditionAction.FinishActivity -> {
                // apply runs while the action is being mapped, so Finish is published at once; the
                // empty observable then completes with no result.
                Observable.empty<PermanentMapRoomEditionActionResult>().apply {
                    publishEvent(PermanentMapRoomEditionContract.PermanentMapRoomEditionEvent.Finish)
                }
            }
            is PermanentMapRoomEditionAction.SendAnalyticsValidateEvent -> {
                // The event is sent during mapping, and no result follows, so the screen state
                // stays unchanged.
                Observable.empty<PermanentMapRoomEditionActionResult>().apply {
                    // Zones send only a button touch named for modify or create; rooms send the
                    // detailed ROOM_CUSTOM event built from the room's current fields.
                    if (isCleaningZone) {
                        analyticsDelegate.sendButtonTouchInside(
                            if (isEditingRoom) "modify_cleaning_zone" else "create_cleaning_zone"
                        )
                    } else {
                        trackingAnalyticsCreationEvent(
                            vacuumPower = room.roomVacuumPower,
                            mopHumidificationLevel = room.roomMopHumidificationLevel,
                            type = if (isCleaningZone) null else room.roomType,
                            accessAllowed = getRoomAccessAllowed(room),
                            mopPermission = room.mopPermission,
                            strategyMode = room.strategyMode,
                            workMode = room.workMode
                        )
                    }
                }
            }
        }

    /**
     * Builds the parameter map with spread arrays so an optional key is left out instead of
     * holding null. power_type, mop_permission and cleaning_strategy are always present, while
     * room_type, authorized_access, mop_humidification and clean_mode appear only when their value
     * is non-null. For example, a room with no type and a work mode whose trackingEvent is null
     * yields at most five keys.
     */
    private fun trackingAnalyticsCreationEvent(
        vacuumPower: LocalVacuumPower,
        type: LocalRoomType?,
        accessAllowed: Boolean?,
        mopHumidificationLevel: LocalMopHumidificationLevel,
        mopPermission: LocalMopPermission,
        strategyMode: LocalStrategyMode,
        workMode: LocalWorkMode
    ) {
        analyticsDelegate.sendEvent(
            DralalorCustomEvent.RoomCustomEvent(
                type = "ROOM_CUSTOM",
                params = mapOf(
                    "power_type" to vacuumPower.trackingEvent,
                    *(type?.let {
                        arrayOf(
                            Pair(
                                "room_type",
                                it.trackingEvent
                            )
                        )
                    } ?: emptyArray()),
                    *(accessAllowed?.let {
                        arrayOf(
                            Pair(
                                "authorized_access",
                                accessAllowed.toString()
                            )
                        )
                    } ?: emptyArray()),
                    *(mopHumidificationLevel.trackingEvent?.let { arrayOf(Pair("mop_humidification", it)) }
                        ?: emptyArray()),
                    "mop_permission" to mopPermission.trackingEvent,
                    "cleaning_strategy" to strategyMode.trackingEvent,
                    *(workMode.trackingEvent?.let { arrayOf(Pair("clean_mode", it)) }
                        ?: emptyArray())
                )
            )
        )
    }

    /**
     * Rebuilds most sections from the partial state, which onActionResult filled from the room.
     * The name hint, section title, tag suggestions and both settings sets are kept from the
     * current state.
     */
    override fun reduce(
        currentState: PermanentMapRoomEditionState,
        partialState: PermanentMapRoomEditionPartialState
    ): PermanentMapRoomEditionState {
        // Rebuilt on every reduce so the map preview shows the room's latest edits.
        val mapViewState = buildMapViewState(room)
        val roomNameState = currentState.nameState.copy(
            roomName = partialState.roomName
        )
        // Null means the result came neither from the fetch nor from a work mode change, so the
        // section stays as it was. True rebuilds the section and false hides it.
        val workModeState = if (partialState.isWorkModeAvailable == null) {
            currentState.workModeState
        } else if (partialState.isWorkModeAvailable) {
            partialState.workMode.run {
                // ONLY_MOP, SWEEP_AND_MOP and SWEEP_THEN_MOP all check the mop box and enable the
                // second block, but only SWEEP_THEN_MOP checks that block. ONLY_SWEEP gives false,
                // false, false.
                WorkModeState.Visible(
                    isUseMopChecked = if (partialState.workMode == LocalWorkMode.ONLY_MOP || partialState.workMode == LocalWorkMode.SWEEP_AND_MOP || partialState.workMode == LocalWorkMode.SWEEP_THEN_MOP) {
                        true
                    } else false,
                    isCleanThenMopBlockEnabled = if (partialState.workMode == LocalWorkMode.ONLY_MOP || partialState.workMode == LocalWorkMode.SWEEP_AND_MOP || partialState.workMode == LocalWorkMode.SWEEP_THEN_MOP) {
                        true
                    } else false,
                    isCleanThenMopChecked = partialState.workMode == LocalWorkMode.SWEEP_THEN_MOP
                )
            }
        } else {
            WorkModeState.Hidden
        }

        // Holds the whole deep mode section state. Only an explicit false access disables it, so
        // null, as for a zone, keeps it enabled.
        val isDeepModeEnabled =
            if (isDeepModeFeatureEnabledUseCase.invoke()) {
                if (partialState.isRoomAccessAllowed == false) {
                    DeepModeSectionState.Shown.Disabled(
                        deepModeSecondaryText = getDeepModeSecondaryText(),
                        isDeepModeEnabled = partialState.isDeepModeEnabled
                    )
                } else {
                    DeepModeSectionState.Shown.Enabled(
                        deepModeSecondaryText = getDeepModeSecondaryText(),
                        isDeepModeEnabled = partialState.isDeepModeEnabled
                    )
                }
            } else DeepModeSectionState.Hidden
        // The settings set comes from the initial state; only the selection changes.
        val vacuumPowerState = VacuumPowerState(
            initialSettings = currentState.vacuumPowerState.initialSettings,
            selectedVacuumPower = partialState.selectedVacuumPower
        )
        // Visibility is read from the appliance again on each reduce, while the settings set is
        // carried over from the current state.
        val mopHumidificationLevelState = MopHumidificationState(
            isVisible = getCurrentIotApplianceUseCase()?.robotConfig?.isRedirectionSupported == true,
            initialSettings = currentState.mopHumidificationState.initialSettings,
            selectedMopHumidification = partialState.selectedMopHumidificationLevel
        )

        // Visibility flags arrive from onActionResult, computed with the same non-null and
        // not-TUYA rule that initialState uses.
        val permissionsState = PermissionsState(
            roomAccessAllowedState = if (partialState.isRoomAccessPermissionVisible) {
                Visible(partialState.isRoomAccessAllowed)
            } else Hidden,
            mopAllowedState = if (partialState.isMopPermissionVisible) {
                Visible(partialState.isMopAllowed)
            } else Hidden
        )

        // A hash of 2 with a rejected TUYA name becomes 3; every other result leaves it at 2.
        val updateHash =
            if (partialState.needToUpdateHash) currentState.hash + 1 else currentState.hash

        return currentState.copy(
            mapViewState = mapViewState,
            nameState = roomNameState,
            selectedRoomType = partialState.selectedRoomType,
            workModeState = workModeState,
            deepModeSectionState = isDeepModeEnabled,
            vacuumPowerState = vacuumPowerState,
            mopHumidificationState = mopHumidificationLevelState,
            permissionsState = permissionsState,
            hash = updateHash
        )
    }

    /**
     * Returns null when no map is stored under the current map id. Otherwise it returns the result
     * of deepCopy() on that map, with the edited room swapped into its room list and paired with
     * the room.
     */
    private fun buildMapViewState(room: Room): MapViewState? =
        getAllPermanentMapsUseCase()[getCurrentMapIdUseCase()]?.run {
            deepCopy().let {
                it.apply {
                    room.isSelected = false
                    rooms.apply {
                        // The edited room replaces its previous version in the copied map
                        removeAll { existingRoom -> existingRoom.roomId == room.roomId }
                        // After removal and add, the list holds exactly one entry with this id,
                        // and that entry is the live room object.
                        add(room)
                    }
                }
                MapViewState(it, room)
            }
        }

    /**
     * Snapshots the mutable room into a partial state after every result. Because it reads the
     * room rather than the intent, the state shows what is stored; for example, a rejected TUYA
     * name leaves the old name in place.
     */
    override fun onActionResult(result: PermanentMapRoomEditionActionResult) {
        when (result) {
            is PermanentMapRoomEditionActionResult.RoomFieldRegistered -> {
                publishPartialState(
                    PermanentMapRoomEditionPartialState(
                        roomName = room.name,
                        selectedRoomType = if (isCleaningZone) null else room.roomType,
                        isWorkModeAvailable = result.isWorkModeAvailable,
                        workMode = room.workMode,
                        isDeepModeEnabled = LocalStrategyMode.DEEP == room.strategyMode && getRoomAccessAllowed(room) != false,
                        selectedVacuumPower = room.roomVacuumPower,
                        selectedMopHumidificationLevel = room.roomMopHumidificationLevel,
                        isRoomAccessAllowed = getRoomAccessAllowed(room),
                        isMopAllowed = getMopAllowed(room),
                        isMopPermissionVisible = getMopAllowed(room) != null && getCurrentIotApplianceUseCase()?.robotTechnology != RobotTechnology.TUYA,
                        isRoomAccessPermissionVisible = getRoomAccessAllowed(room) != null && getCurrentIotApplianceUseCase()?.robotTechnology != RobotTechnology.TUYA,
                        needToUpdateHash = result.needToUpdateHash
                    )
                )
            }
        }.ignoreUnit()
    }

    @VisibleForTesting
    sealed class PermanentMapRoomEditionAction : MviAction {
        data object FetchIsWorkModeAvailable : PermanentMapRoomEditionAction()
        data object RegisterEditedRoom : PermanentMapRoomEditionAction()
        data object FinishActivity : PermanentMapRoomEditionAction()
        data object SendAnalyticsValidateEvent : PermanentMapRoomEditionAction()
        /**
         * Each subclass carries one user edit; actionToActionResult writes it into room and
         * answers with RoomFieldRegistered.
         */
        sealed class RegisterRoomField : PermanentMapRoomEditionAction() {
            data class RoomName(val roomName: String) : RegisterRoomField()
            data class RoomType(val roomType: LocalRoomType, val roomTypeName: String) : RegisterRoomField()
            data class DeepMode(val enabled: Boolean) : RegisterRoomField()
            data class VacuumPower(val vacuumPower: LocalVacuumPower) :
                RegisterRoomField()

            data class MopHumidificationLevel(val mopHumidificationLevel: LocalMopHumidificationLevel) :
                RegisterRoomField()

            data class MopAllowed(val allowed: Boolean) : RegisterRoomField()
            data class WorkMode(val isUseMopChecked: Boolean, val isCleanThenMopChecked: Boolean) : RegisterRoomField()

            data class RoomAccess(val allowed: Boolean) : RegisterRoomField()
        }
    }

    @VisibleForTesting
    sealed class PermanentMapRoomEditionActionResult : MviActionResult {
        /**
         * The only result type. needToUpdateHash asks reduce to bump the hash, and a null
         * isWorkModeAvailable leaves the work mode section untouched.
         */
        data class RoomFieldRegistered(
            val needToUpdateHash: Boolean = false,
            val isWorkModeAvailable: Boolean? = null
        ) : PermanentMapRoomEditionActionResult()
    }

    @VisibleForTesting
    data class PermanentMapRoomEditionPartialState(
        val roomName: String?,
        val selectedRoomType: LocalRoomType?,
        val isWorkModeAvailable: Boolean?,
        val workMode: LocalWorkMode?,
        val isDeepModeEnabled: Boolean,
        val selectedVacuumPower: LocalVacuumPower,
        val selectedMopHumidificationLevel: LocalMopHumidificationLevel,
        val isRoomAccessPermissionVisible: Boolean,
        val isMopPermissionVisible: Boolean,
        val isRoomAccessAllowed: Boolean?,
        val isMopAllowed: Boolean?,
        val needToUpdateHash: Boolean
    ) : MviPartialState
}
