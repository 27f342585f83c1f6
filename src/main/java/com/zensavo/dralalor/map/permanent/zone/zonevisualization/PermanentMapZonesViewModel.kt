/*
 * Drives the screen that shows the zones of the permanent map for one zone type (cleaning, no-go
 * or no-mop), fixed when the view model is built. On Start it sets up the zone types shown on the
 * map and may open the zones tutorial; on Resume it reloads the current map and clears any zone
 * selection. User intents become actions, and handleAction turns each action into one-shot events.
 * The map name goes through a MapNameRetrieved result, then a MapName partial state, which reduce
 * puts into the state. The fixed zone type decides whether the tutorial is visible, the order of
 * the zone types and which creation or edition screen opens.
 */
package com.zensavo.dralalor.map.permanent.zone.zonevisualization

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent.Resume
import com.zensavo.architecture.mvi.model.MviLifecycleEvent.Start
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesState
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent.TutorialButtonClicked
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent.ZoneClicked
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent.ZoneCreationButtonClicked
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.SelectableZoneType
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.SelectableZoneType.CleaningZone
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.SelectableZoneType.NoGoZone
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.SelectableZoneType.NoMopZone
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.GoToTutorial
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.GoToTutorialIfNecessary
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.GoToZoneCreation
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.GoToZoneEdition
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.LoadMap
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.ResetZoneSelection
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesAction.SetupZonesInMap
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesActionResult
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesActionResult.MapNameRetrieved
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesPartialState
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel.PermanentMapZonesPartialState.MapName
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import kotlinx.coroutines.launch

/**
 * A null robotConfig counts as a robot without a mop sensor, so no no-mop zones are offered.
 */
internal class PermanentMapZonesViewModel(
    private val robotConfig: RobotConfig?,
    private val tutorialAlreadyDisplayedDataSource: TutorialAlreadyDisplayedDataSource,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    inputZoneType: ZoneType
) : AbsMviViewModel<PermanentMapZonesUserIntent, PermanentMapZonesAction, PermanentMapZonesActionResult, PermanentMapZonesPartialState, PermanentMapZonesState, PermanentMapZonesEvent>() {

    /**
     * Worked out once at construction; passing SUGGESTED_NO_GO throws, so no instance can exist
     * for that type.
     */
    private val selectedZoneType = when (inputZoneType) {
        ZoneType.CLEANING -> SelectableZoneType.CleaningZone
        ZoneType.NO_GO -> SelectableZoneType.NoGoZone
        ZoneType.NO_MOP -> SelectableZoneType.NoMopZone
        ZoneType.SUGGESTED_NO_GO -> throw IllegalStateException("A compatible zone type must be provided to use the zone visualization screen")
    }

    /**
     * The tutorial view starts visible for cleaning and no-go zones and hidden for no-mop zones;
     * mapName stays empty until a saved map is loaded.
     */
    override fun initialState(): PermanentMapZonesState = PermanentMapZonesState(
        isTutorialViewVisible = when (selectedZoneType) {
            NoMopZone -> false
            CleaningZone,
            NoGoZone -> true
        },
        mapName = ""
    )

    /**
     * Each intent maps to exactly one action, and the clicked roomId is passed through unchanged
     * to the edition action.
     */
    override fun actionsForUserIntent(userIntent: PermanentMapZonesUserIntent): List<PermanentMapZonesAction> =
        when (userIntent) {
            is ZoneCreationButtonClicked -> PermanentMapZonesAction.GoToZoneCreation.toList()
            is ZoneClicked -> PermanentMapZonesAction.GoToZoneEdition(userIntent.roomId).toList()
            // TutorialButtonClicked is an object, so it is matched by equality rather than with
            // is.
            TutorialButtonClicked -> PermanentMapZonesAction.GoToTutorial.toList()
        }

    /**
     * MapName is the only partial state, and copy leaves isTutorialViewVisible as it was.
     */
    override fun reduce(currentState: PermanentMapZonesState, partialState: PermanentMapZonesPartialState): PermanentMapZonesState =
        currentState.run {
            when (partialState) {
                is MapName -> copy(mapName = partialState.mapName)
            }
        }

    override fun handleAction(action: PermanentMapZonesAction) {
        when (action) {
            // The tutorial opens automatically at most once, because the ZONES flag is set right
            // after the event is published; cleaning and no-go screens share that one flag, and
            // no-mop screens never open it.
            GoToTutorialIfNecessary ->
                if (selectedZoneType != NoMopZone && !tutorialAlreadyDisplayedDataSource.isAlreadyDisplayed(TutorialType.ZONES)) {
                    publishEvent(PermanentMapZonesEvent.GoToTutorial)
                    tutorialAlreadyDisplayedDataSource.markAlreadyDisplayed(TutorialType.ZONES)
                } else {
                    // nothing to do
                }
            is SetupZonesInMap -> {
                // Cleaning and no-go zones are always offered, while no-mop zones are added only
                // when the robot has a mop sensor.
                val possibleZoneTypes = mutableListOf(CleaningZone, NoGoZone)
                if (action.hasMopSensor) {
                    possibleZoneTypes.add(NoMopZone)
                }
                // Example: selected NoGoZone with a mop sensor turns [CleaningZone, NoGoZone,
                // NoMopZone] into [CleaningZone, NoMopZone, NoGoZone], so the pre-selected type
                // comes last.
                val possibleZoneTypesAsList = possibleZoneTypes.toList().placePreSelectedZoneTypeAtTheEnd(selectedZoneType)
                // Continuing the example, this gives {CleaningZone=false, NoMopZone=false,
                // NoGoZone=true}; if NoMopZone is selected but the robot has no mop sensor, no
                // entry is true.
                val zoneTypesWithSelectionInfo = possibleZoneTypesAsList.associateWith { it == action.selectedZoneType }
                // associateWith keeps the list order, and the LinkedHashMap copy hands that order
                // to the event as a LinkedHashMap.
                publishEvent(PermanentMapZonesEvent.SetupZonesInMap(LinkedHashMap(zoneTypesWithSelectionInfo)))
            }
            // Runs in viewModelScope, so it runs on every Resume and stops when the view model is
            // cleared.
            LoadMap -> viewModelScope.launch {
                // Failures while loading the map close the screen
                runCatching {
                    // Only a saved permanent map can be shown; every other map state closes the
                    // screen.
                    getCurrentMapState
                        .getCurrentMapState()
                        .also { currentMapState ->
                            when (currentMapState) {
                                is CurrentMapState.Available.Saved -> {
                                    // The map event is published before the name result, so the
                                    // map is drawn before the title changes.
                                    publishEvent(PermanentMapZonesEvent.LoadMap(currentMapState.currentPermanentMap))
                                    publishActionResult(MapNameRetrieved(currentMapState.currentPermanentMap.mapName))
                                }
                                is CurrentMapState.Available.Unsaved.Constructed,
                                is CurrentMapState.Available.Unsaved.Constructing,
                                is CurrentMapState.Available.NoMap,
                                is CurrentMapState.Available.Error,
                                is CurrentMapState.WaitingNew,
                                is CurrentMapState.Unavailable -> {
                                    // Maps that are unsaved, still being built, missing, in error,
                                    // being replaced or unavailable all close the screen.
                                    publishEvent(PermanentMapZonesEvent.FinishActivity)
                                }
                            }
                        }
                }.onFailure {
                    // Any exception from the use case or the publishing inside also closes the
                    // screen, so it never stays open without a map.
                    publishEvent(PermanentMapZonesEvent.FinishActivity)
                }
            }
            is GoToTutorial -> {
                // A manual tutorial request skips the already-displayed check and does not set the
                // flag.
                publishEvent(PermanentMapZonesEvent.GoToTutorial)
            }

            // Sent on each Resume, so a selection made before leaving the screen is cleared on
            // return.
            ResetZoneSelection -> publishEvent(PermanentMapZonesEvent.ResetZoneSelection)

            is GoToZoneCreation -> when (selectedZoneType) {
                is CleaningZone -> PermanentMapZonesEvent.GoToCleaningZoneCreation
                is NoGoZone -> PermanentMapZonesEvent.GoToNoGoZoneCreation
                is NoMopZone -> PermanentMapZonesEvent.GoToNoMopZoneCreation
            }
                .also { publishEvent(it) }
            is GoToZoneEdition -> when (selectedZoneType) {
                is CleaningZone -> PermanentMapZonesEvent.GoToCleaningZoneEdition(action.roomId)
                is NoGoZone -> PermanentMapZonesEvent.GoToNoGoZoneEdition(action.roomId)
                is NoMopZone -> PermanentMapZonesEvent.GoToNoMopZoneEdition(action.roomId)
            }
                .also { publishEvent(it) }
        }
    }

    /**
     * Turns the retrieved name into a MapName partial state, which reduce then copies into
     * mapName.
     */
    override fun onActionResult(actionResult: PermanentMapZonesActionResult) =
        when (actionResult) {
            is MapNameRetrieved -> publishPartialState(MapName(actionResult.mapName))
        }

    /**
     * Start sets up the zone types before the tutorial check, and Resume loads the map before
     * resetting the selection. Other lifecycle events produce no actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapZonesAction> = when (lifecycleEvent) {
        // The mop-sensor flag comes from isSpotCleaningSupported; a null config gives false.
        Start -> listOf(
            SetupZonesInMap(
                selectedZoneType = selectedZoneType,
                hasMopSensor = robotConfig?.isSpotCleaningSupported ?: false
            ),
            GoToTutorialIfNecessary
        )
        Resume -> listOf(
            LoadMap,
            ResetZoneSelection
        )
        else -> emptyList()
    }

    /**
     * The actions handled by handleAction, created from user intents and lifecycle events.
     */
    @VisibleForTesting
    sealed class PermanentMapZonesAction : MviAction {
        data object GoToTutorialIfNecessary : PermanentMapZonesAction()
        /**
         * Carries the zone type to mark as selected and whether no-mop zones may be offered.
         */
        data class SetupZonesInMap(val selectedZoneType: SelectableZoneType, val hasMopSensor: Boolean) : PermanentMapZonesAction()
        data object GoToZoneCreation : PermanentMapZonesAction()
        /**
         * The roomId comes from the ZoneClicked intent and is passed unchanged into the matching
         * edition event.
         */
        data class GoToZoneEdition(val roomId: Int) : PermanentMapZonesAction()
        data object GoToTutorial : PermanentMapZonesAction()
        data object LoadMap : PermanentMapZonesAction()
        data object ResetZoneSelection : PermanentMapZonesAction()
    }

    @VisibleForTesting
    sealed class PermanentMapZonesActionResult : MviActionResult {
        /**
         * Produced only when a saved map is loaded, holding that map's name.
         */
        data class MapNameRetrieved(val mapName: String) : PermanentMapZonesActionResult()
    }

    @VisibleForTesting
    sealed class PermanentMapZonesPartialState : MviPartialState {
        /**
         * The only partial state; reduce copies its mapName into the screen state.
         */
        data class MapName(val mapName: String) : PermanentMapZonesPartialState()
    }

    /**
     * If the selected type is in the list, it is moved to the end of a new mutable copy; if not,
     * the same list is returned unchanged.
     */
    private fun List<SelectableZoneType>.placePreSelectedZoneTypeAtTheEnd(selectedZoneType: SelectableZoneType) =
        firstOrNull { it == selectedZoneType }
            ?.let { preSelectedZoneType ->
                toMutableList().also { listeWithOrderedZoneTypes ->
                    listeWithOrderedZoneTypes.remove(preSelectedZoneType)
                    // remove drops only the first match, which is enough because the list built
                    // above holds no duplicates.
                    listeWithOrderedZoneTypes.add(preSelectedZoneType)
                }
            }
            ?: this
}
