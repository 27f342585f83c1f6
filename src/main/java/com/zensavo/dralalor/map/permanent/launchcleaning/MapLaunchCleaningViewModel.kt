/*
 * Runs the screen where the user picks a permanent map, a cleaning mode (whole home, selected
 * rooms or a spot zone) and optional custom settings, then starts the robot. On Create it starts
 * observers for the current map, the robot status and the map list, and checks the center chips
 * and the configure button. Several reductions read the mode and customCleaningParameters already
 * held in state, so the order in which related results are published decides the outcome. Starting
 * a clean either raises the fill-clean-water-tank dialog or sends the robot command and publishes
 * FinishActivity. Any current-map state other than a saved map also finishes the screen.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent.MapLaunchCleaning
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalCleaningPropertiesSource
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters.CustomizedCleaningAvailability
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters.DeepModeAvailability
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters.MopHumidificationAvailability
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters.VacuumPowerAvailability
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters.WorkModeAvailability
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode.ModeAll
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode.ModeRoom
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode.ModeSpot
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningBottomSheetState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningDialogState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningEvent
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningInformationToastState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCase
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCase
import com.zensavo.dralalor.map.permanent.usecase.CreateTemporaryZoneUseCase
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.ui.TextResource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import com.zensavo.dralalor.maintenance.data.Maintenance

/**
 * Drives the launch-cleaning map screen. User intents become actions, actions publish results,
 * results become partial states, and reduce folds those into MapLaunchCleaningState. areaMode only
 * changes which strings are used for the selection title.
 */
internal class MapLaunchCleaningViewModel(
    internal val currentMapsDataSource: CurrentMapsDataManager,
    private val robotStateDataSource: RobotStateManager,
    private val areaMode: Boolean,
    private val robotActionClean: RobotActionCleanUseCase,
    private val updateSelectedPermanentMap: UpdateSelectedPermanentMapUseCase,
    internal val observePermanentMaps: ObservePermanentMapsUseCase,
    private val targetActionClean: TargetActionCleanUseCase,
    private val createTemporaryZone: CreateTemporaryZoneUseCase,
    private val getCustomToastVisibilityDuration: GetCustomToastVisibilityDurationUseCase,
    private val wasFillCleanWaterTankDialogAlreadyDisplayed: WasFillCleanWaterTankDialogAlreadyDisplayedUseCase,
    private val setFillCleanWaterTankDialogAlreadyDisplayed: SetFillCleanWaterTankDialogAlreadyDisplayedUseCase,
    private val isRoomCleanWithManualPropertiesAvailable: IsRoomCleanWithManualPropertiesAvailableUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsLifecycleObserverMviViewModel<MapLaunchCleaningUserIntent, MapLaunchCleaningViewModel.MapLaunchCleaningAction, MapLaunchCleaningViewModel.MapLaunchCleaningActionResult, MapLaunchCleaningViewModel.MapLaunchCleaningPartialState, MapLaunchCleaningState, MapLaunchCleaningEvent>(false) {

    /**
     * Work units handled by handleAction. actionsForUserIntent often produces several of them from
     * one intent, and the five observe and check actions come from the Create lifecycle event.
     */
    sealed class MapLaunchCleaningAction : MviAction {
        data object ObserveCurrentMapForViewState : MapLaunchCleaningAction()
        data object ObserveCurrentRobotStatusForViewState : MapLaunchCleaningAction()
        data object ObserveAllMapsForViewState : MapLaunchCleaningAction()
        data object CheckShouldShowCenterChipsData : MapLaunchCleaningAction()
        data object OpenMapSelector : MapLaunchCleaningAction()
        /**
         * Id of the map to make current. It is compared with getCurrentMapId, so choosing the map
         * already in use does nothing.
         */
        data class UseMap(val nextCurrentMapId: Long) : MapLaunchCleaningAction()
        data object DismissDialog : MapLaunchCleaningAction()
        data object DismissBottomSheet : MapLaunchCleaningAction()
        data class DismissInformationToast(val toastUid: String) : MapLaunchCleaningAction()
        /**
         * These carry no data; onActionResult builds a fresh mode for each one, with no rooms
         * selected and no spot zone.
         */
        sealed class SelectNewMode : MapLaunchCleaningAction() {
            data object All : SelectNewMode()
            data object Spot : SelectNewMode()
            data object Room : SelectNewMode()
        }

        /**
         * Rooms are added to or removed from the selection only while the state is in room mode;
         * in other modes reduce ignores them.
         */
        data class RoomSelected(val room: Room) : MapLaunchCleaningAction()
        data class RoomDeselected(val room: Room) : MapLaunchCleaningAction()

        /**
         * Null is allowed and passes through to state, where in spot mode it clears the current
         * temporary zone.
         */
        data class NewTemporaryZoneCreated(val room: Room?) : MapLaunchCleaningAction()
        data class SendAnalyticsEvent(val event: DralalorBtiEvent.MapLaunchCleaning) : MapLaunchCleaningAction()
        /**
         * Takes the mode from the intent rather than from state, so the analytics describe what
         * the intent carried.
         */
        data class SendCustomLaunchCleaningAnalyticsEvent(val selectedMode: MapLaunchCleaningContract.LaunchCleaningMode) : MapLaunchCleaningAction()
        data class UpdateCustomCleaningConfiguration(val parameters: MapLaunchCleaningContract.CustomCleaningParameters) : MapLaunchCleaningAction()
        /**
         * Mode and parameters come with the intent rather than from state, so the command is built
         * from what the intent carried.
         */
        data class ShowFillCleanWaterTankDialogOrStartCleaning(
            val mapId: Long,
            val selectedMode: MapLaunchCleaningContract.LaunchCleaningMode,
            val parameters: MapLaunchCleaningContract.CustomCleaningParameters
        ) : MapLaunchCleaningAction()
        /**
         * Only tells the bottom sheet whether the chosen mode allows configuring; see the matching
         * branch in handleAction.
         */
        data class ConfigureCleaning(val selectedMode: MapLaunchCleaningContract.LaunchCleaningMode) : MapLaunchCleaningAction()
        data object CheckConfigureButtonVisibility : MapLaunchCleaningAction()
        data object SaveToFavorite : MapLaunchCleaningAction()
        data object HideConfigurationButton : MapLaunchCleaningAction()
    }

    /**
     * Outputs of handleAction. onActionResult maps each of them to exactly one partial state.
     */
    sealed class MapLaunchCleaningActionResult : MviActionResult {
        data class CurrentMapLoaded(val currentMap: PolygonGlobalMap) : MapLaunchCleaningActionResult()
        /**
         * Number of permanent maps; the switch-map button becomes available when it is above one.
         */
        data class AllMapsLoaded(val mapsSize: Int) : MapLaunchCleaningActionResult()
        data class CenterChipsDataVisibilityChanged(val canBeShown: Boolean) : MapLaunchCleaningActionResult()
        /**
         * Feeds the same center-chips partial state as CenterChipsDataVisibilityChanged, so
         * whichever of the two arrives last sets the incoming value.
         */
        data class LocalCleaningPropertiesSourceChanged(val cleaningPropertiesSource: LocalCleaningPropertiesSource) :
            MapLaunchCleaningActionResult()

        data class MopElementsInChipsVisibilityChanged(val mopElementsInChipsVisibility: MopElementsInChipsVisibility) :
            MapLaunchCleaningActionResult()

        data class DialogStateChanged(val mapLaunchCleaningDialogState: MapLaunchCleaningDialogState) : MapLaunchCleaningActionResult()
        data class BottomSheetStateChanged(val mapLaunchCleaningBottomSheetState: MapLaunchCleaningBottomSheetState) : MapLaunchCleaningActionResult()
        data class ConfigureButtonVisibilityChanged(val canBeShown: Boolean) : MapLaunchCleaningActionResult()
        data class RoomSelected(val room: Room) : MapLaunchCleaningActionResult()
        data class RoomDeselected(val room: Room) : MapLaunchCleaningActionResult()
        data class NewTemporaryZoneCreated(val room: Room?) : MapLaunchCleaningActionResult()
        data class CustomCleaningConfigurationChanged(val parameters: MapLaunchCleaningContract.CustomCleaningParameters) :
            MapLaunchCleaningActionResult()

        /**
         * Toast results carry a uid so that a dismissal can be matched to the toast it belongs to.
         */
        sealed class InformationToast : MapLaunchCleaningActionResult() {
            data class NoRoomSelectedShown(val toastUid: String) : InformationToast()
            data class Dismissed(val toastUid: String) : InformationToast()
        }

        /**
         * Mirrors SelectNewMode; onActionResult turns each one into a concrete LaunchCleaningMode.
         */
        sealed class NewModeSelected : MapLaunchCleaningActionResult() {
            data object All : NewModeSelected()
            data object Spot : NewModeSelected()
            data object Room : NewModeSelected()
        }
    }

    /**
     * Inputs to reduce. Each one replaces a slice of MapLaunchCleaningState, and some do so only
     * after checking the current mode or the custom parameters.
     */
    sealed class MapLaunchCleaningPartialState : MviPartialState {
        data class LoadCurrentMap(val currentMap: PolygonGlobalMap) : MapLaunchCleaningPartialState()
        data class UpdateShouldShowCenterChipsData(val canBeShown: Boolean) : MapLaunchCleaningPartialState()
        data class UpdateMopElementsInChipsVisibility(val mopElementsInChipsVisibility: MopElementsInChipsVisibility)
            : MapLaunchCleaningPartialState()
        data class UpdateSwitchMapButtonVisibility(val isVisible: Boolean) : MapLaunchCleaningPartialState()
        data class DialogPartialState(val mapLaunchCleaningDialogState: MapLaunchCleaningDialogState) : MapLaunchCleaningPartialState()
        data class BottomSheetPartialState(val mapLaunchCleaningBottomSheetState: MapLaunchCleaningBottomSheetState) : MapLaunchCleaningPartialState()

        /**
         * Carries an already built, empty mode; reduce decides whether to apply it or keep the
         * current one.
         */
        data class NewModeSelected(val mode: LaunchCleaningMode) : MapLaunchCleaningPartialState()
        data class RoomSelected(val room: Room) : MapLaunchCleaningPartialState()
        data class RoomDeselected(val room: Room) : MapLaunchCleaningPartialState()
        data class RoomCleaningConfiguration(val parameters: MapLaunchCleaningContract.CustomCleaningParameters) :
            MapLaunchCleaningPartialState()

        data class ConfigureCleaningButtonVisibility(val canBeShown: Boolean) : MapLaunchCleaningPartialState()
        data class NewTemporaryZoneCreated(val room: Room?) : MapLaunchCleaningPartialState()
        sealed class InformationToast : MapLaunchCleaningPartialState() {
            data class NoRoomSelected(val toastUid: String) : InformationToast()
            data class Hide(val toastUid: String) : InformationToast()
        }
    }

    /**
     * Suspends to look up the current appliance. With no appliance it returns false; otherwise the
     * manual-properties availability check for that appliance gives the answer.
     */
    internal suspend fun canConfigureButtonBeShown(): Boolean {
        val appliance = getCurrentIotAppliance() ?: return false
        return isRoomCleanWithManualPropertiesAvailable.isRoomCleanWithManualPropertiesAvailable(appliance)
    }

    /**
     * Only a saved permanent map feeds the screen. Every other state, including an unsaved map, no
     * map, an error, waiting for a new map or unavailable, publishes FinishActivity and loads
     * nothing.
     */
    internal fun handleCurrentMapState(currentMapState: CurrentMapState) {
        when (currentMapState) {
            is CurrentMapState.Available.Saved -> {
                // The state receives the value returned by deepCopy rather than
                // currentPermanentMap itself.
                val currentMapCopy = currentMapState.currentPermanentMap.deepCopy()
                publishActionResult(
                    MapLaunchCleaningActionResult.CurrentMapLoaded(currentMapCopy)
                )
            }
            is CurrentMapState.Available.Unsaved -> publishEvent(MapLaunchCleaningEvent.FinishActivity)
            is CurrentMapState.Available.NoMap -> publishEvent(MapLaunchCleaningEvent.FinishActivity)
            is CurrentMapState.Available.Error -> publishEvent(MapLaunchCleaningEvent.FinishActivity)
            is CurrentMapState.WaitingNew -> publishEvent(MapLaunchCleaningEvent.FinishActivity)
            is CurrentMapState.Unavailable -> publishEvent(MapLaunchCleaningEvent.FinishActivity)
        }
    }

    /**
     * True only when an appliance exists, its robot config lists that maintenance type, and the
     * dialog has not yet been recorded as displayed. A missing appliance, robot config or type
     * list gives false.
     */
    private fun shouldShowFillCleanWaterTankDialog(): Boolean {
        val appliance = getCurrentIotAppliance()
        // A robot with a clean water tank is one whose maintenance includes that tank.
        return (appliance?.robotConfig?.availableMaintenanceTypes?.contains(Maintenance.MaintenanceType.CLEAN_WATER_TANK) ?: false) && !wasFillCleanWaterTankDialogAlreadyDisplayed()
    }

    // Center chips data is only shown for Tuya robots
    private fun shouldShowCenterChipsData(technology: RobotTechnology?): Boolean = when (technology) {
        RobotTechnology.TUYA -> true
        // The when has no else branch, so adding a RobotTechnology value makes this expression
        // fail to compile until that value is placed here.
        RobotTechnology.SEB, RobotTechnology.BRANEREX -> false
        null -> false
    }

    /**
     * Only a room mode with at least one selected area counts. Whole-home and spot modes give
     * false even when a spot zone is set, so hasCleaningZone stays false in those modes.
     */
    private fun hasCleaningZone(mode: LaunchCleaningMode): Boolean = when (mode) {
        is ModeAll -> false
        is ModeRoom -> mode.selectedAreas.isNotEmpty()
        is ModeSpot -> false
    }

    /**
     * Picks the title for a room or area selection by count. Zero gives the description string
     * with no arguments, 1 gives the singular string, and any larger count gives the plural
     * string, with the count as the only argument in both. areaMode swaps the room strings for the
     * area strings. Example: three rooms selected with areaMode false gives
     * rooms_cleaning_selected_plural with arguments [3].
     */
    private fun selectedCountText(count: Int): TextResource {
        // Built once and reused by the singular and plural branches; the zero branch passes null
        // instead.
        val args = listOf(count)
        return when (count) {
            0 -> if (areaMode) {
                TextResource.fromResourceId(R.string.areas_cleaning_description, null)
            } else {
                TextResource.fromResourceId(R.string.rooms_cleaning_description, null)
            }

            1 -> if (areaMode) {
                TextResource.fromResourceId(R.string.areas_cleaning_selected_singular, args)
            } else {
                TextResource.fromResourceId(R.string.rooms_cleaning_selected_singular, args)
            }

            else -> if (areaMode) {
                TextResource.fromResourceId(R.string.areas_cleaning_selected_plural, args)
            } else {
                TextResource.fromResourceId(R.string.rooms_cleaning_selected_plural, args)
            }
        }
    }

    /**
     * Whole-home mode has no title (null), room mode counts its selection, and spot mode uses a
     * fixed description.
     */
    private fun getModeDescription(mode: LaunchCleaningMode): TextResource? = when (mode) {
        is ModeAll -> null
        is ModeRoom -> selectedCountText(mode.selectedAreas.size)
        is ModeSpot -> TextResource.fromResourceId(R.string.spot_cleaning_description, null)
    }

    /**
     * The screen starts in room mode with nothing selected, so the title is the zero-count
     * description. The map is null, and every button, chip and overlay is off until the Create
     * actions and their results fill them in.
     */
    override fun initialState(): MapLaunchCleaningState {
        return MapLaunchCleaningState(
            mapTitle = selectedCountText(0),
            mode = LaunchCleaningMode.ModeRoom(selectedAreas = setOf()),
            mapLaunchCleaningDialogState = MapLaunchCleaningDialogState.None,
            mapLaunchCleaningBottomSheetState = MapLaunchCleaningBottomSheetState.None,
            polygonGlobalMap = null,
            hasCleaningZone = false,
            isSwitchMapAvailable = false,
            isSaveToFavoriteButtonEnabled = false,
            isConfigureCleaningButtonVisible = false,
            shouldShowCenterChipsData = false,
            mopElementsInChipsVisibility = MopElementsInChipsVisibility.Hidden,
            mapLaunchCleaningInformationToastState = MapLaunchCleaningInformationToastState.Hidden,
            customCleaningParameters = CustomCleaningParameters.DEFAULT
        )
    }

    /**
     * Observers, map switching and the robot command are launched in viewModelScope on the IO
     * dispatcher. Simple state changes publish a result straight away without a coroutine. Results
     * reach the state only through onActionResult and reduce.
     */
    override fun handleAction(action: MapLaunchCleaningAction) {
        val actionToPerform = action
        when (actionToPerform) {
            is MapLaunchCleaningAction.ObserveCurrentMapForViewState -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                observeCurrentMapState()
            }

            is MapLaunchCleaningAction.ObserveCurrentRobotStatusForViewState -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // The first chips value comes from the appliance's technology; the status
                // collector below can later override it with a value derived from the cleaning
                // properties source.
                val shouldShowCenterChipsData = shouldShowCenterChipsData(getCurrentIotAppliance()?.robotTechnology)
                publishActionResult(MapLaunchCleaningActionResult.CenterChipsDataVisibilityChanged(shouldShowCenterChipsData))

                // Each robot status says whether the robot's own settings or the rooms' properties
                // drive the cleaning; no update is published before the robot's first status.
                robotStateDataSource.currentRobotState
                    .onEach {
                        // Each status publishes a source change. onActionResult turns FROM_ROOMS
                        // into chips shown and the other sources into chips hidden, and reduce
                        // still applies its mode and customisation checks. The collector is
                        // launched in viewModelScope, so it keeps running until that scope is
                        // cancelled or the flow completes.
                        publishActionResult(
                            MapLaunchCleaningActionResult.LocalCleaningPropertiesSourceChanged(
                                it.cleaningPropertiesSource
                            )
                        )
                    }
                    .launchIn(viewModelScope)
            }

            is MapLaunchCleaningAction.ObserveAllMapsForViewState -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                observeAllMaps()
            }

            is MapLaunchCleaningAction.CheckShouldShowCenterChipsData -> {
                val shouldShowCenterChipsData = shouldShowCenterChipsData(getCurrentIotAppliance()?.robotTechnology)
                // Repeats the technology check without a coroutine. At Create it runs next to the
                // same check made inside the robot-status observer.
                publishActionResult(MapLaunchCleaningActionResult.CenterChipsDataVisibilityChanged(shouldShowCenterChipsData))
            }

            is MapLaunchCleaningAction.OpenMapSelector -> {
                // Only opens the map selector sheet; picking a map comes back later as a UseMap
                // intent.
                publishActionResult(MapLaunchCleaningActionResult.BottomSheetStateChanged(MapLaunchCleaningBottomSheetState.SelectMap))
            }

            is MapLaunchCleaningAction.UseMap -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // The map already current is kept; another one is made current behind the progress
                // dialog the screen shows (nothing published it), as the older step did.
                runCatching {
                    // When the ids match, no dialog is published and updateSelectedPermanentMap is
                    // not called.
                    if (currentMapsDataSource.getCurrentMapId() != actionToPerform.nextCurrentMapId) {
                        // UseMapInProgress is published here before the update and cleared to None
                        // only after updateSelectedPermanentMap returns. If the update throws, the
                        // None step is skipped and the failure goes to
                        // MapLaunchCleaningErrorHandler.
                        publishActionResult(MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.UseMapInProgress))
                        updateSelectedPermanentMap(actionToPerform.nextCurrentMapId)
                        publishActionResult(MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.None))
                    }
                }.onFailureExceptCancellation(MapLaunchCleaningErrorHandler(this@MapLaunchCleaningViewModel, 1))
            }

            is MapLaunchCleaningAction.DismissDialog -> publishActionResult(MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.None))
            is MapLaunchCleaningAction.DismissBottomSheet -> publishActionResult(MapLaunchCleaningActionResult.BottomSheetStateChanged(MapLaunchCleaningBottomSheetState.None))

            is MapLaunchCleaningAction.SelectNewMode.All -> {
                // The mode result is published before the chips result. Reducing the chips partial
                // reads the mode from state, so with results reduced in order, spot mode can force
                // the chips off.
                publishActionResult(MapLaunchCleaningActionResult.NewModeSelected.All)
                val shouldShowCenterChipsData = shouldShowCenterChipsData(getCurrentIotAppliance()?.robotTechnology)
                publishActionResult(MapLaunchCleaningActionResult.CenterChipsDataVisibilityChanged(shouldShowCenterChipsData))
                // The configure-button check runs in its own coroutine in viewModelScope with no
                // dispatcher argument, unlike CheckConfigureButtonVisibility, which uses the IO
                // dispatcher.
                viewModelScope.launch {
                    updateConfigureButtonVisibility()
                }
            }

            is MapLaunchCleaningAction.SelectNewMode.Room -> {
                // Same sequence as whole-home: the new mode, the chips value from technology, then
                // a fresh configure-button check.
                publishActionResult(MapLaunchCleaningActionResult.NewModeSelected.Room)
                val shouldShowCenterChipsData = shouldShowCenterChipsData(getCurrentIotAppliance()?.robotTechnology)
                publishActionResult(MapLaunchCleaningActionResult.CenterChipsDataVisibilityChanged(shouldShowCenterChipsData))
                viewModelScope.launch {
                    updateConfigureButtonVisibility()
                }
            }

            is MapLaunchCleaningAction.SelectNewMode.Spot -> {
                // Spot mode repeats the sequence as well. reduce then hides both the chips and the
                // configure button whatever values arrive, because the mode is spot.
                publishActionResult(MapLaunchCleaningActionResult.NewModeSelected.Spot)
                val shouldShowCenterChipsData = shouldShowCenterChipsData(getCurrentIotAppliance()?.robotTechnology)
                publishActionResult(MapLaunchCleaningActionResult.CenterChipsDataVisibilityChanged(shouldShowCenterChipsData))
                viewModelScope.launch {
                    updateConfigureButtonVisibility()
                }
            }

            is MapLaunchCleaningAction.RoomSelected -> publishActionResult(MapLaunchCleaningActionResult.RoomSelected(actionToPerform.room))
            is MapLaunchCleaningAction.RoomDeselected -> publishActionResult(MapLaunchCleaningActionResult.RoomDeselected(actionToPerform.room))
            is MapLaunchCleaningAction.NewTemporaryZoneCreated -> {
                // A null room stays null. Otherwise TEMPORARY_ZONE is set on the value deepCopy
                // returns before it is published.
                val createdRoom = actionToPerform.room?.deepCopy()?.apply {
                    roomState = RoomState.TEMPORARY_ZONE
                }
                publishActionResult(MapLaunchCleaningActionResult.NewTemporaryZoneCreated(createdRoom))
            }

            is MapLaunchCleaningAction.UpdateCustomCleaningConfiguration -> {
                // The configuration result is published first, so the chips reduction triggered by
                // the source change below already reads these parameters.
                val parameters = actionToPerform.parameters
                publishActionResult(MapLaunchCleaningActionResult.CustomCleaningConfigurationChanged(parameters))

                // Unavailable or disabled customisation gives FROM_ROOMS, and enabled
                // customisation gives FROM_ROBOT. Example: Available with isEnabled true gives
                // FROM_ROBOT, and onActionResult turns that into chips hidden. In whole-home or
                // room mode, reduce also hides them because customisation is enabled.
                val source = when (val a = parameters.customizedCleaningAvailability) {
                    is CustomizedCleaningAvailability.Unavailable -> LocalCleaningPropertiesSource.FROM_ROOMS
                    is CustomizedCleaningAvailability.Available -> if (a.isEnabled) LocalCleaningPropertiesSource.FROM_ROBOT else LocalCleaningPropertiesSource.FROM_ROOMS
                }
                publishActionResult(
                    MapLaunchCleaningActionResult.LocalCleaningPropertiesSourceChanged(
                        source
                    )
                )

                // Saving the configuration also closes the bottom sheet.
                publishActionResult(MapLaunchCleaningActionResult.BottomSheetStateChanged(MapLaunchCleaningBottomSheetState.None))
            }

            is MapLaunchCleaningAction.ConfigureCleaning -> {
                // True for whole-home and room modes and false for spot mode; the bottom sheet
                // state carries this flag.
                val configureCleaning =
                    actionToPerform.selectedMode is LaunchCleaningMode.ModeAll || actionToPerform.selectedMode is LaunchCleaningMode.ModeRoom
                val configureCleaningBottomSheetState = MapLaunchCleaningBottomSheetState.ConfigureCleaning(configureCleaning)
                publishActionResult(MapLaunchCleaningActionResult.BottomSheetStateChanged(configureCleaningBottomSheetState))
            }

            is MapLaunchCleaningAction.ShowFillCleanWaterTankDialogOrStartCleaning -> {
                // Customised cleaning counts only when it is available and switched on;
                // Unavailable counts as not customised.
                val isCustomized = when (actionToPerform.parameters.customizedCleaningAvailability) {
                    is CustomizedCleaningAvailability.Available -> actionToPerform.parameters.customizedCleaningAvailability.isEnabled
                    is CustomizedCleaningAvailability.Unavailable -> false
                }

                val cleaningMode = actionToPerform.selectedMode

                // The picked vacuum power, or null when the parameters mark power unavailable.
                // Only the whole-home command uses it.
                val robotVacuumPower = when (val p = actionToPerform.parameters.vacuumPowerAvailability) {
                    is VacuumPowerAvailability.Available -> p.vacuumPower
                    is VacuumPowerAvailability.Unavailable -> null
                }

                val robotMopHumidificationlLevel = when (val p = actionToPerform.parameters.mopHumidificationAvailability) {
                    is MopHumidificationAvailability.Available -> p.mopHumidificationLevel
                    is MopHumidificationAvailability.Unavailable -> null
                }

                val robotWorkMode = when (val p = actionToPerform.parameters.workModeAvailability) {
                    is WorkModeAvailability.Available -> if (p.useMop) LocalWorkMode.SWEEP_AND_MOP else LocalWorkMode.ONLY_SWEEP
                    is WorkModeAvailability.Unavailable -> null
                }

                val robotStrategyMode = when (val p = actionToPerform.parameters.deepModeAvailability) {
                    is DeepModeAvailability.Available -> if (p.isEnabled) LocalStrategyMode.DEEP else LocalStrategyMode.NORMAL
                    is DeepModeAvailability.Unavailable -> null
                }

                // The dialog check and the command both run on the IO dispatcher. A failure in
                // either is passed to MapLaunchCleaningErrorHandler through
                // onFailureExceptCancellation.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    runCatching {
                        // When the dialog is due, it is shown and recorded as displayed, and
                        // neither a command nor FinishActivity goes out.
                        // FillCleanWaterTankDialogConfirmed maps only to dismissing the dialog
                        // plus analytics, so cleaning is not started from this branch.
                        if (shouldShowFillCleanWaterTankDialog()) {
                            publishActionResult(
                                MapLaunchCleaningActionResult.DialogStateChanged(
                                    MapLaunchCleaningDialogState.FillCleanWaterTank
                                )
                            )
                            setFillCleanWaterTankDialogAlreadyDisplayed.invoke()
                        } else {
                            // The robot command runs on the worker dispatcher context and is awaited
                            // before the event.
                            // The clean commands take the power (the whole home: the one picked, else
                            // the robot's own) or the map and its rooms; the spot zone is registered on
                            // the map, then cleaned. The other customised settings have no place in them.
                            // A power picked while customized cleaning is switched off is not used.
                            withContext(dispatcherProvider.ioDispatcher) {
                                when (cleaningMode) {
                                    is LaunchCleaningMode.ModeAll -> {
                                        // Power example: customisation available and on with power
                                        // P sends P. Available but off sends the robot's current
                                        // vacuumPower, or DEFAULT when there is no status.
                                        // Customisation unavailable with power available also
                                        // sends P.
                                        robotActionClean(
                                            duration = null,
                                            power = (if (isCustomized || actionToPerform.parameters.customizedCleaningAvailability is CustomizedCleaningAvailability.Unavailable) robotVacuumPower else null) ?: robotStateDataSource.currentStatus?.vacuumPower ?: LocalVacuumPower.DEFAULT,
                                            method = LocalCleaningMethod.UNKNOWN,
                                            zones = null,
                                            fullCleaning = false
                                        )
                                    }

                                    is LaunchCleaningMode.ModeRoom -> {
                                        // Sends the map id and the selected rooms as a list in the
                                        // set's iteration order. await waits for the Rx result
                                        // before FinishActivity is published.
                                        targetActionClean(
                                            actionToPerform.mapId,
                                            cleaningMode.selectedAreas.toList(),
                                            false
                                        ).await()
                                    }

                                    is LaunchCleaningMode.ModeSpot -> {
                                        // With no temporary zone drawn, no command is sent, yet
                                        // the branch completes and FinishActivity is still
                                        // published.
                                        if (cleaningMode.currentTemporaryZone != null) {
                                            createTemporaryZone(cleaningMode.currentTemporaryZone, actionToPerform.mapId).await()
                                        }
                                    }
                                }
                            }

                            // Reached only after the command for the chosen mode returns without
                            // throwing; a failure skips this event.
                            publishEvent(MapLaunchCleaningEvent.FinishActivity)
                        }
                    }.onFailureExceptCancellation(MapLaunchCleaningErrorHandler(this@MapLaunchCleaningViewModel, 2))
                }
            }

            is MapLaunchCleaningAction.CheckConfigureButtonVisibility -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // Runs the same check that each mode switch launches, here on the IO dispatcher as
                // part of the Create actions.
                updateConfigureButtonVisibility()
            }

            is MapLaunchCleaningAction.HideConfigurationButton -> publishActionResult(MapLaunchCleaningActionResult.ConfigureButtonVisibilityChanged(false))

            is MapLaunchCleaningAction.DismissInformationToast -> publishActionResult(
                MapLaunchCleaningActionResult.InformationToast.Dismissed(actionToPerform.toastUid)
            )

            is MapLaunchCleaningAction.SendAnalyticsEvent -> {
                // Sent directly without a coroutine; no result is published and the state does not
                // change.
                analyticsDelegate.sendEvent(actionToPerform.event)
            }

            is MapLaunchCleaningAction.SendCustomLaunchCleaningAnalyticsEvent -> {
                // The reported power is the robot's current status power, or DEFAULT without a
                // status, not the power picked in the custom parameters.
                val vacuumPower = robotStateDataSource.currentStatus?.vacuumPower ?: LocalVacuumPower.DEFAULT

                val customEvent: DralalorCustomEvent.ManualLaunchCleaningTaskEvent = when (actionToPerform.selectedMode) {
                    is ModeAll -> DralalorCustomEvent.ManualLaunchCleaningTaskEvent.All(vacuumPower.trackingEvent)
                    is ModeRoom -> {
                        // Only CLEAN rooms contribute their room type's tracking value, joined by
                        // List.toString into one text such as "[a, b]", while CLEANING_ZONE rooms
                        // are only counted. Example: two CLEAN rooms and one CLEANING_ZONE room
                        // give a two-item list text and a zoneCount of 1. Rooms in any other state
                        // appear in neither.
                        val roomsTrackingEvents =
                            actionToPerform.selectedMode.selectedAreas
                                .filter { it.roomState == RoomState.CLEAN }
                                .map { it.roomType.trackingEvent }
                                .toString()
                        val zoneCount = actionToPerform.selectedMode.selectedAreas.count { it.roomState == RoomState.CLEANING_ZONE }
                        DralalorCustomEvent.ManualLaunchCleaningTaskEvent.Targeted(
                            roomsTrackingEvents,
                            zoneCount,
                            vacuumPower.trackingEvent
                        )
                    }

                    is ModeSpot -> {
                        // Temporary zones are always reported with the normal strategy
                        val strategy = LocalStrategyMode.NORMAL
                        DralalorCustomEvent.ManualLaunchCleaningTaskEvent.TemporaryZone(strategy.trackingEvent, vacuumPower.trackingEvent)
                    }
                }

                // Sent along with the plain Start event. StartCleaningClicked queues both whether
                // or not the fill dialog interrupts the start.
                analyticsDelegate.sendEvent(customEvent)
            }

            is MapLaunchCleaningAction.SaveToFavorite -> {
                // Do nothing
            }
        }
    }

    /**
     * Only the map-count, properties-source and mode results compute something here; the others
     * are passed on unchanged.
     */
    override fun onActionResult(actionResult: MapLaunchCleaningActionResult) {
        val resultToPublish = actionResult
        when (resultToPublish) {
            is MapLaunchCleaningActionResult.CurrentMapLoaded -> publishPartialState(MapLaunchCleaningPartialState.LoadCurrentMap(resultToPublish.currentMap))
            is MapLaunchCleaningActionResult.AllMapsLoaded -> {
                // Example: 2 maps gives true, while 0 or 1 map gives false and hides the
                // switch-map button.
                val hasMoreThanOneMap = resultToPublish.mapsSize > 1
                publishPartialState(MapLaunchCleaningPartialState.UpdateSwitchMapButtonVisibility(hasMoreThanOneMap))
            }

            is MapLaunchCleaningActionResult.CenterChipsDataVisibilityChanged -> {
                publishPartialState(MapLaunchCleaningPartialState.UpdateShouldShowCenterChipsData(resultToPublish.canBeShown))
            }

            is MapLaunchCleaningActionResult.LocalCleaningPropertiesSourceChanged -> {
                // UNKNOWN and FROM_ROBOT hide the chips and FROM_ROOMS shows them. This value
                // lands in the same partial state as the technology-based value, so the later of
                // the two wins before reduce applies its checks.
                val shouldShowCenterChipsData = when (resultToPublish.cleaningPropertiesSource) {
                    LocalCleaningPropertiesSource.UNKNOWN -> false
                    LocalCleaningPropertiesSource.FROM_ROBOT -> false
                    LocalCleaningPropertiesSource.FROM_ROOMS -> true

                }
                publishPartialState(MapLaunchCleaningPartialState.UpdateShouldShowCenterChipsData(shouldShowCenterChipsData))
            }

            is MapLaunchCleaningActionResult.MopElementsInChipsVisibilityChanged -> {
                publishPartialState(MapLaunchCleaningPartialState.UpdateMopElementsInChipsVisibility(resultToPublish.mopElementsInChipsVisibility))
            }

            is MapLaunchCleaningActionResult.DialogStateChanged -> publishPartialState(MapLaunchCleaningPartialState.DialogPartialState(resultToPublish.mapLaunchCleaningDialogState))
            is MapLaunchCleaningActionResult.BottomSheetStateChanged -> publishPartialState(MapLaunchCleaningPartialState.BottomSheetPartialState(resultToPublish.mapLaunchCleaningBottomSheetState))
            is MapLaunchCleaningActionResult.NewModeSelected -> {
                // Each pick yields an empty mode with no rooms and no spot zone. reduce keeps the
                // current state when the mode kind is unchanged, so picking the current mode again
                // keeps its selection.
                val mode = when (resultToPublish) {
                    is MapLaunchCleaningActionResult.NewModeSelected.All -> ModeAll
                    is MapLaunchCleaningActionResult.NewModeSelected.Room -> ModeRoom(emptySet())
                    is MapLaunchCleaningActionResult.NewModeSelected.Spot -> ModeSpot(null)
                }

                publishPartialState(MapLaunchCleaningPartialState.NewModeSelected(mode))
            }

            is MapLaunchCleaningActionResult.ConfigureButtonVisibilityChanged -> publishPartialState(MapLaunchCleaningPartialState.ConfigureCleaningButtonVisibility(resultToPublish.canBeShown))
            is MapLaunchCleaningActionResult.RoomSelected -> publishPartialState(MapLaunchCleaningPartialState.RoomSelected(resultToPublish.room))
            is MapLaunchCleaningActionResult.RoomDeselected -> publishPartialState(MapLaunchCleaningPartialState.RoomDeselected(resultToPublish.room))
            is MapLaunchCleaningActionResult.CustomCleaningConfigurationChanged -> {
                publishPartialState(MapLaunchCleaningPartialState.RoomCleaningConfiguration(resultToPublish.parameters))
            }

            is MapLaunchCleaningActionResult.NewTemporaryZoneCreated -> publishPartialState(MapLaunchCleaningPartialState.NewTemporaryZoneCreated(resultToPublish.room))

            is MapLaunchCleaningActionResult.InformationToast.Dismissed -> {
                publishPartialState(MapLaunchCleaningPartialState.InformationToast.Hide(resultToPublish.toastUid))
            }

            is MapLaunchCleaningActionResult.InformationToast.NoRoomSelectedShown ->
                publishPartialState(MapLaunchCleaningPartialState.InformationToast.NoRoomSelected(resultToPublish.toastUid))
        }
    }

    /**
     * Only Create produces work, returning these five actions in this order; every other lifecycle
     * event yields an empty list.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MapLaunchCleaningAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(
                MapLaunchCleaningAction.ObserveCurrentMapForViewState,
                MapLaunchCleaningAction.ObserveCurrentRobotStatusForViewState,
                MapLaunchCleaningAction.ObserveAllMapsForViewState,
                MapLaunchCleaningAction.CheckShouldShowCenterChipsData,
                MapLaunchCleaningAction.CheckConfigureButtonVisibility
            )
            else -> emptyList()
        }
    }

    /**
     * Builds each new state with copy. Partial states that do not fit the current mode return the
     * state unchanged.
     */
    override fun reduce(currentState: MapLaunchCleaningState, partialState: MapLaunchCleaningPartialState): MapLaunchCleaningState {
        val currentViewState = currentState
        val partialUpdate = partialState
        return when (partialUpdate) {
            is MapLaunchCleaningPartialState.LoadCurrentMap -> {
                // Loading a map resets the mode to its empty form of the same kind, so rooms or a
                // zone chosen before do not carry over. Example: room mode with two rooms selected
                // becomes ModeRoom(emptySet()) with the zero-count title and hasCleaningZone
                // false.
                val mode = when (currentViewState.mode) {
                    is ModeAll -> ModeAll
                    is ModeRoom -> ModeRoom(emptySet())
                    is ModeSpot -> ModeSpot(null)
                }

                currentViewState.copy(
                    mapTitle = getModeDescription(mode),
                    mode = mode,
                    polygonGlobalMap = partialUpdate.currentMap,
                    hasCleaningZone = hasCleaningZone(mode)
                )
            }

            is MapLaunchCleaningPartialState.UpdateShouldShowCenterChipsData -> {
                // In whole-home and room modes, an available customisation overrides the incoming
                // value, and the chips show only when it is switched off. With customisation
                // unavailable, the incoming value is used, and spot mode always hides the chips.
                // Example: room mode, customisation available and off, incoming false gives true.
                val shouldShowCenterChipsData = when (currentViewState.mode) {
                    is ModeAll, is ModeRoom -> {
                        when (val a = currentViewState.customCleaningParameters.customizedCleaningAvailability) {
                            is CustomizedCleaningAvailability.Unavailable -> partialUpdate.canBeShown
                            is CustomizedCleaningAvailability.Available -> !a.isEnabled
                        }
                    }

                    is ModeSpot -> false
                }
                currentViewState.copy(shouldShowCenterChipsData = shouldShowCenterChipsData)
            }

            is MapLaunchCleaningPartialState.UpdateMopElementsInChipsVisibility -> {
                currentViewState.copy(
                    mopElementsInChipsVisibility =
                    partialUpdate.mopElementsInChipsVisibility
                )
            }

            is MapLaunchCleaningPartialState.UpdateSwitchMapButtonVisibility -> currentViewState.copy(isSwitchMapAvailable = partialUpdate.isVisible)

            is MapLaunchCleaningPartialState.DialogPartialState -> currentViewState.copy(
                mapLaunchCleaningDialogState = partialUpdate.mapLaunchCleaningDialogState
            )

            is MapLaunchCleaningPartialState.BottomSheetPartialState -> currentViewState.copy(
                mapLaunchCleaningBottomSheetState = partialUpdate.mapLaunchCleaningBottomSheetState
            )

            is MapLaunchCleaningPartialState.NewModeSelected -> {
                // Mode kinds are compared by runtime class, not by value, so switching from room
                // mode to room mode keeps the current selection and title. Only a different kind
                // replaces the mode and recomputes the title and zone flag.
                if (currentViewState.mode.javaClass != partialUpdate.mode.javaClass) {
                    val mode = partialUpdate.mode

                    currentViewState.copy(
                        mapTitle = getModeDescription(mode),
                        mode = mode,
                        hasCleaningZone = hasCleaningZone(mode)
                    )
                } else {
                    currentViewState
                }
            }

            is MapLaunchCleaningPartialState.RoomSelected -> {
                val mode = currentViewState.mode
                if (mode is ModeRoom) {
                    // Set addition: a room equal to one already selected leaves the selection and
                    // the count unchanged. Example: with one room selected, adding a second gives
                    // size 2 and the plural title with [2].
                    val selectedAreas = mode.selectedAreas.plus(partialUpdate.room)
                    val newActionState = ModeRoom(selectedAreas)

                    currentViewState.copy(
                        mode = newActionState,
                        mapTitle = selectedCountText(selectedAreas.size),
                        hasCleaningZone = hasCleaningZone(newActionState)
                    )
                } else {
                    // Room selections that arrive outside room mode are dropped.
                    currentViewState
                }
            }

            is MapLaunchCleaningPartialState.RoomDeselected -> {
                val mode = currentViewState.mode
                if (mode is ModeRoom) {
                    // Removing a room that is not in the set changes nothing. Removing the last
                    // one gives size 0, the description title and hasCleaningZone false.
                    val selectedAreas = mode.selectedAreas.minus(partialUpdate.room)
                    val newActionState = ModeRoom(selectedAreas)

                    currentViewState.copy(
                        mode = newActionState,
                        mapTitle = selectedCountText(selectedAreas.size),
                        hasCleaningZone = hasCleaningZone(newActionState)
                    )
                } else {
                    currentViewState
                }
            }

            is MapLaunchCleaningPartialState.RoomCleaningConfiguration -> {
                // Only stores the parameters; their effect on the chips comes from the separate
                // source-change result published after this one.
                currentViewState.copy(customCleaningParameters = partialUpdate.parameters)
            }

            is MapLaunchCleaningPartialState.ConfigureCleaningButtonVisibility -> {
                // Spot mode always hides the configure button regardless of the incoming value;
                // whole-home and room modes take the value as given.
                val canBeShown = when (currentViewState.mode) {
                    is ModeAll, is ModeRoom -> partialUpdate.canBeShown
                    is ModeSpot -> false
                }
                currentViewState.copy(isConfigureCleaningButtonVisible = canBeShown)
            }

            is MapLaunchCleaningPartialState.InformationToast.Hide -> {
                // The toast is hidden only when the dismissed uid matches the one shown. Example:
                // toast a is replaced by toast b, and a late dismissal of a leaves b visible.
                val newToastState = when (val currentToastState = currentViewState.mapLaunchCleaningInformationToastState) {
                    is MapLaunchCleaningInformationToastState.NoRoomSelected -> {
                        if (currentToastState.toastUid == partialUpdate.toastUid) {
                            MapLaunchCleaningInformationToastState.Hidden
                        } else {
                            currentToastState
                        }
                    }

                    is MapLaunchCleaningInformationToastState.Hidden -> MapLaunchCleaningInformationToastState.Hidden
                }

                currentViewState.copy(mapLaunchCleaningInformationToastState = newToastState)
            }

            is MapLaunchCleaningPartialState.InformationToast.NoRoomSelected -> {
                // A new toast replaces any shown one, even one with a different uid.
                currentViewState.copy(
                    mapLaunchCleaningInformationToastState = MapLaunchCleaningInformationToastState.NoRoomSelected(partialUpdate.toastUid)
                )
            }
            is MapLaunchCleaningPartialState.NewTemporaryZoneCreated -> {
                // Only spot mode takes the zone, which replaces any earlier one; a null room
                // clears it. hasCleaningZone is recomputed but stays false, because the helper
                // returns false for every spot mode.
                when (currentViewState.mode) {
                    is ModeSpot -> {
                        val spotMode = ModeSpot(partialUpdate.room)

                        currentViewState.copy(
                            mode = spotMode,
                            hasCleaningZone = hasCleaningZone(spotMode)
                        )
                    }
                    is ModeAll, is ModeRoom -> currentViewState
                }

            }
        }
    }

    /**
     * Several intents pair their work with an analytics action, and StartCleaningClicked also adds
     * the custom launch event after the start action.
     */
    override fun actionsForUserIntent(userIntent: MapLaunchCleaningUserIntent): List<MapLaunchCleaningAction> {
        val actionToPerform = userIntent
        // The when has no else branch, so a new intent type must be mapped here before the code
        // compiles.
        return when (actionToPerform) {
            is MapLaunchCleaningUserIntent.ModeAllSelected -> listOf(MapLaunchCleaningAction.SelectNewMode.All)
            is MapLaunchCleaningUserIntent.ModeRoomSelected -> listOf(MapLaunchCleaningAction.SelectNewMode.Room)
            is MapLaunchCleaningUserIntent.ModeSpotSelected -> listOf(MapLaunchCleaningAction.SelectNewMode.Spot)
            is MapLaunchCleaningUserIntent.SwitchMapClicked -> listOf(
                MapLaunchCleaningAction.SendAnalyticsEvent(MapLaunchCleaning.SwitchMap),
                MapLaunchCleaningAction.OpenMapSelector
            )

            is MapLaunchCleaningUserIntent.UseMap -> listOf(MapLaunchCleaningAction.UseMap(actionToPerform.mapId))
            is MapLaunchCleaningUserIntent.ModeRoomUserIntent.RoomSelected -> listOf(MapLaunchCleaningAction.RoomSelected(actionToPerform.room))
            is MapLaunchCleaningUserIntent.ModeRoomUserIntent.RoomDeselected -> listOf(MapLaunchCleaningAction.RoomDeselected(actionToPerform.room))
            is MapLaunchCleaningUserIntent.NewTemporaryZoneCreated -> listOf(MapLaunchCleaningAction.NewTemporaryZoneCreated(actionToPerform.room))
            is MapLaunchCleaningUserIntent.CleaningConfigurationChanged -> listOf(MapLaunchCleaningAction.UpdateCustomCleaningConfiguration(actionToPerform.parameters))
            is MapLaunchCleaningUserIntent.DialogDismissed -> listOf(MapLaunchCleaningAction.DismissDialog)
            is MapLaunchCleaningUserIntent.BottomSheetDismissed -> listOf(MapLaunchCleaningAction.DismissBottomSheet)
            is MapLaunchCleaningUserIntent.StartCleaningClicked -> listOf(
                MapLaunchCleaningAction.ShowFillCleanWaterTankDialogOrStartCleaning(
                    actionToPerform.mapId,
                    actionToPerform.selectedMode,
                    actionToPerform.parameters
                ),
                MapLaunchCleaningAction.SendAnalyticsEvent(MapLaunchCleaning.Start),
                MapLaunchCleaningAction.SendCustomLaunchCleaningAnalyticsEvent(actionToPerform.selectedMode)
            )

            is MapLaunchCleaningUserIntent.ConfigureCleaningClicked -> listOf(
                MapLaunchCleaningAction.ConfigureCleaning(actionToPerform.selectedMode),
                MapLaunchCleaningAction.SendAnalyticsEvent(MapLaunchCleaning.Configure)
            )

            is MapLaunchCleaningUserIntent.SaveToFavoriteClicked -> listOf(
                MapLaunchCleaningAction.SaveToFavorite,
                MapLaunchCleaningAction.SendAnalyticsEvent(MapLaunchCleaning.SaveToFavorite)
            )

            is MapLaunchCleaningUserIntent.FillCleanWaterTankDialogConfirmed -> listOf(
                MapLaunchCleaningAction.DismissDialog,
                MapLaunchCleaningAction.SendAnalyticsEvent(MapLaunchCleaning.ConfirmFillWaterTankInfo)
            )
            is MapLaunchCleaningUserIntent.InformationToastDismissed -> listOf(
                MapLaunchCleaningAction.DismissInformationToast(actionToPerform.toastUid)
            )
        }
    }
}
