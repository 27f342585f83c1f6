/*
 * Backs the screen where the user picks which kind of zone to add to a saved map. The initial
 * state lists the zone-type cards the robot supports, with an empty map name. Lifecycle events and
 * user intents are turned into actions, which `handleAction` runs. Each resume loads the current
 * map state: a saved map's name goes from an action result to a partial state and then through
 * `reduce` into the state, while any other map state publishes a finish event. Clicking a card
 * only publishes a navigation event carrying that card's zone type.
 */
package com.zensavo.dralalor.map.permanent.zone.zonetypeselection

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionEvent
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionUserIntent
import com.zensavo.aspitefal.R
import kotlinx.coroutines.launch

internal class ZoneTypeSelectionViewModel(private val robotConfig: RobotConfig?, private val getCurrentMapState: GetCurrentMapStateUseCase) : AbsMviViewModel<ZoneTypeSelectionContract.ZoneTypeSelectionUserIntent, ZoneTypeSelectionViewModel.ZoneTypeSelectionAction, ZoneTypeSelectionViewModel.ZoneTypeSelectionActionResult, ZoneTypeSelectionViewModel.ZoneTypeSelectionPartialState, ZoneTypeSelectionContract.ZoneTypeSelectionState, ZoneTypeSelectionContract.ZoneTypeSelectionEvent>(false) {

    override fun initialState(): ZoneTypeSelectionContract.ZoneTypeSelectionState {
        // A null `robotConfig` counts as supporting neither feature, so the list then holds only
        // the NO_GO card.
        val isObjectRecognitionSupported: Boolean = robotConfig?.isObjectRecognitionSupported ?: false
        val isSpotCleaningSupported: Boolean = robotConfig?.isSpotCleaningSupported ?: false

        val zoneTypeItems: MutableList<ZoneTypeSelectionContract.ZoneTypeItem> = mutableListOf(
            ZoneTypeSelectionContract.ZoneTypeItem(
                ZoneType.NO_GO,
                R.drawable.illu_zone_type_no_go_zone,
                R.string.map_zone_type_no_go_zone_title,
                R.string.map_zone_type_no_go_zone_description
            )
        )

        // The cleaning card is inserted at index 0 so it comes before NO_GO. With both flags true
        // the order is CLEANING, NO_GO, NO_MOP; with only spot cleaning it is NO_GO, NO_MOP.
        if (isObjectRecognitionSupported) {
            zoneTypeItems.add(
                0,
                ZoneTypeSelectionContract.ZoneTypeItem(
                    ZoneType.CLEANING,
                    R.drawable.illu_zone_type_cleaning_zone,
                    R.string.map_zone_type_cleaning_zone_title,
                    R.string.map_zone_type_cleaning_zone_description
                )
            )
        }
        // The NO_MOP card depends on the spot-cleaning flag, not on a mop flag, and is always
        // appended last.
        if (isSpotCleaningSupported) {
            zoneTypeItems.add(
                ZoneTypeSelectionContract.ZoneTypeItem(
                    ZoneType.NO_MOP,
                    R.drawable.illu_zone_type_no_mop_zone,
                    R.string.map_zone_type_no_mop_zone_title,
                    R.string.map_zone_type_no_mop_zone_description
                )
            )
        }

        // `toList()` gives the state a read-only snapshot instead of the mutable builder list. The
        // map name starts empty and is only filled in after a resume loads a saved map.
        return ZoneTypeSelectionContract.ZoneTypeSelectionState(zoneTypeItems.toList(), "")
    }


    override fun handleAction(action: ZoneTypeSelectionAction) {
        when (action) {
            is ZoneTypeSelectionAction.LoadMapName -> {
                // The lookup runs in `viewModelScope`, so it is cancelled when the view model is
                // cleared. Its result or event is published after `handleAction` has already
                // returned.
                viewModelScope.launch {
                    when (val currentMapState: CurrentMapState = getCurrentMapState.getCurrentMapState()) {
                        is CurrentMapState.Available.Saved -> {
                            // The name is not written straight into the state. It passes through
                            // `onActionResult`, which publishes a `MapName` partial state, and
                            // then `reduce`.
                            publishActionResult(ZoneTypeSelectionActionResult.MapNameLoaded(currentMapState.currentPermanentMap.mapName))
                        }

                        // Only a saved map has a name to show; otherwise the screen is closed
                        is CurrentMapState.Available.Unsaved.Constructing,
                        is CurrentMapState.Available.Unsaved.Constructed,
                        is CurrentMapState.Available.NoMap,
                        is CurrentMapState.Available.Error,
                        is CurrentMapState.WaitingNew,
                        is CurrentMapState.Unavailable -> {
                            publishEvent(ZoneTypeSelectionEvent.FinishActivity)
                        }
                    }
                }
            }

            is ZoneTypeSelectionAction.GoToCleaningZone -> publishEvent(ZoneTypeSelectionEvent.GoToZoneVisualization(ZoneType.CLEANING))

            is ZoneTypeSelectionAction.GoToNoGoZone -> publishEvent(ZoneTypeSelectionEvent.GoToZoneVisualization(ZoneType.NO_GO))

            is ZoneTypeSelectionAction.GoToNoMopZone -> publishEvent(ZoneTypeSelectionEvent.GoToZoneVisualization(ZoneType.NO_MOP))
        }
    }

    override fun onActionResult(actionResult: ZoneTypeSelectionActionResult) {
        when (actionResult) {
            is ZoneTypeSelectionActionResult.MapNameLoaded -> {
                publishPartialState(ZoneTypeSelectionPartialState.MapName(actionResult.mapName))
            }
        }
    }

    /**
     * The map is reloaded on every resume, not once. After another screen closes, a renamed map
     * shows its new name, and a map that is no longer saved closes this screen.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ZoneTypeSelectionAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> {
                listOf(ZoneTypeSelectionAction.LoadMapName)
            }

            else -> {
                emptyList()
            }
        }

    /**
     * Only the map name ever changes here. The zone-type list stays as `initialState` built it.
     */
    override fun reduce(currentState: ZoneTypeSelectionContract.ZoneTypeSelectionState, partialState: ZoneTypeSelectionPartialState): ZoneTypeSelectionContract.ZoneTypeSelectionState {
        return when (val selectionPartialState = partialState) {
            is ZoneTypeSelectionPartialState.MapName -> {
                currentState.copy(currentMapName = selectionPartialState.mapName)
            }
        }
    }

    override fun actionsForUserIntent(userIntent: ZoneTypeSelectionUserIntent): List<ZoneTypeSelectionAction> =
        when (val intent = userIntent) {
            is ZoneTypeSelectionUserIntent.ZoneTypeClicked -> {
                when (intent.zoneType) {
                    ZoneType.CLEANING -> {
                        listOf(ZoneTypeSelectionAction.GoToCleaningZone)
                    }

                    ZoneType.NO_GO -> {
                        listOf(ZoneTypeSelectionAction.GoToNoGoZone)
                    }

                    ZoneType.NO_MOP -> {
                        listOf(ZoneTypeSelectionAction.GoToNoMopZone)
                    }

                    // A SUGGESTED_NO_GO click yields no action, so nothing happens. `initialState`
                    // never offers that card anyway.
                    ZoneType.SUGGESTED_NO_GO -> {
                        emptyList()
                    }
                }
            }
        }

    /**
     * Only `LoadMapName` does asynchronous work and can change state. The three `GoTo` actions
     * each publish a single navigation event with no state change.
     */
    @VisibleForTesting
    sealed class ZoneTypeSelectionAction : MviAction {
        data object LoadMapName : ZoneTypeSelectionAction()

        data object GoToCleaningZone : ZoneTypeSelectionAction()

        data object GoToNoGoZone : ZoneTypeSelectionAction()

        data object GoToNoMopZone : ZoneTypeSelectionAction()
    }

    @VisibleForTesting
    sealed class ZoneTypeSelectionActionResult : MviActionResult {
        /**
         * This is the only action result, and it is produced only for a
         * `CurrentMapState.Available.Saved` map.
         */
        data class MapNameLoaded(val mapName: String) : ZoneTypeSelectionActionResult()
    }

    @VisibleForTesting
    sealed class ZoneTypeSelectionPartialState : MviPartialState {
        /**
         * This is the only partial state, so `reduce` has just the one branch, which replaces
         * `currentMapName`.
         */
        data class MapName(val mapName: String) : ZoneTypeSelectionPartialState()
    }
}
