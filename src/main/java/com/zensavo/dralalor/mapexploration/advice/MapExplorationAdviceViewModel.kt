/*
 * Builds a fixed list of advice items for the map exploration screen and turns taps on them into
 * one-shot navigation events or an analytics call. initialState assembles the items once, putting
 * a mop advice in front when the robot config is missing or reports no mop. Each item's id is the
 * ordinal of MapExplorationAdviceType, which is how a tapped item is mapped back to a tutorial.
 * Every action is carried out as a side effect (publishEvent or analytics) and returns an empty
 * Observable, so no result or partial state ever reaches reduce and the state never changes.
 */
package com.zensavo.dralalor.mapexploration.advice

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceActionState.Action
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceActionState.NoAction
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceEvent
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceEvent.GoToTutorial
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceItem
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceState
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceUserIntent
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceViewModel.MapExplorationAdviceAction.GoToExplore
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceViewModel.MapExplorationAdviceAction.GoToInstructions
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceViewModel.MapExplorationAdviceAction.SendAnalyticsBtiEvent
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.extension.rx.exhaustive
import com.zensavo.modcore.ui.TextResource.Companion.fromResourceId
import io.reactivex.Observable

/**
 * A null robotConfig is handled the same as a robot without a mop; robotName is inserted into the
 * docking and tidy-house descriptions.
 */
class MapExplorationAdviceViewModel(
    private val robotConfig: RobotConfig?,
    private val robotName: String,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<MapExplorationAdviceUserIntent, MapExplorationAdviceViewModel.MapExplorationAdviceAction, MviActionResult, MviPartialState, MapExplorationAdviceState, MapExplorationAdviceEvent>() {

    override fun initialState(): MapExplorationAdviceState {
        // Mutable only so the mop item can be inserted at index 0. The resulting order is MOP,
        // DOCKING_STATION, REMAIN_AVAILABLE, TIDY_YOUR_HOUSE, KEEP_DOORS_OPENED, or the last four
        // alone when the mop item is skipped.
        val advices = mutableListOf(
            MapExplorationAdviceItem(
                id = MapExplorationAdviceType.DOCKING_STATION.ordinal,
                iconResourceId = R.drawable.ic_plugged_dock_station_s80,
                description = fromResourceId(
                    resourceId = R.string.map_advice_docking_label_description,
                    formatArgs = listOf(robotName)
                ),
                actionState = Action(
                    title = fromResourceId(R.string.map_advice_docking_station_button_title)
                )
            ),
            MapExplorationAdviceItem(
                id = MapExplorationAdviceType.REMAIN_AVAILABLE.ordinal,
                iconResourceId = R.drawable.ic_remain_available_s80,
                description = fromResourceId(R.string.map_advice_time_label_description),
                actionState = NoAction
            ),
            MapExplorationAdviceItem(
                id = MapExplorationAdviceType.TIDY_YOUR_HOUSE.ordinal,
                iconResourceId = R.drawable.ic_tidy_your_house_s80,
                description = fromResourceId(
                    resourceId = R.string.map_advice_tidy_house_label_description,
                    formatArgs = listOf(robotName)
                ),
                actionState = NoAction
            ),
            MapExplorationAdviceItem(
                id = MapExplorationAdviceType.KEEP_DOORS_OPENED.ordinal,
                iconResourceId = R.drawable.ic_keep_doors_open_s80,
                description = fromResourceId(R.string.map_advice_doors_opened_label_description),
                actionState = NoAction
            )
        )

        // Mop advice goes first, only when the robot has no mop sensor (or no config)
        if (robotConfig == null || !robotConfig.isMopEquipped) {
            // Inserting at index 0 shifts the other four items down, but their ids stay the same
            // because ids come from enum ordinals, not list positions.
            advices.add(
                index = 0,
                element = MapExplorationAdviceItem(
                    id = MapExplorationAdviceType.MOP.ordinal,
                    iconResourceId = R.drawable.ic_unclip_mop_s80,
                    description = fromResourceId(R.string.map_advice_mop_label_description),
                    actionState = Action(
                        title = fromResourceId(R.string.requirements_mop_button_message)
                    )
                )
            )
        }

        // toList copies the items into a read-only list, so the state does not share the mutable
        // builder list.
        return MapExplorationAdviceState(items = advices.toList())
    }

    /**
     * A start tap yields two actions in this order: the explore navigation, then a button
     * analytics event named "exploration_start". An item tap forwards only the item's id; any
     * mapping to a tutorial happens later.
     */
    override fun actionsForUserIntent(userIntent: MapExplorationAdviceUserIntent): List<MapExplorationAdviceAction> {
        return when (userIntent) {
            is MapExplorationAdviceUserIntent.StartButtonClicked ->
                listOf(
                    GoToExplore,
                    SendAnalyticsBtiEvent("exploration_start")
                )
            is MapExplorationAdviceUserIntent.ItemActionClicked -> listOf(
                GoToInstructions(userIntent.itemId)
            )
        }
    }

    /**
     * Every action returns an empty Observable, so this is never given a result to handle.
     */
    override fun onActionResult(actionResult: MviActionResult) = Unit

    override fun actionToActionResult(action: MapExplorationAdviceAction): Observable<MviActionResult> {
        return when (action) {
            is GoToInstructions -> {
                // fromOrdinal returns null for an out-of-range id, and null falls to else along
                // with the three NoAction types. For example, id 1 becomes DOCKING_STATION and
                // opens the docking tutorial, while id 2 (REMAIN_AVAILABLE) does nothing.
                when (MapExplorationAdviceType.fromOrdinal(action.id)) {
                    MapExplorationAdviceType.MOP -> publishEvent(
                        GoToTutorial(tutorialType = TutorialType.UNCLIP_MOP)
                    )
                    MapExplorationAdviceType.DOCKING_STATION -> publishEvent(
                        GoToTutorial(tutorialType = TutorialType.DOCKING_STATION)
                    )
                    else -> Unit
                }.exhaustive
                // Navigation leaves through the event channel, so no result is emitted for the
                // state pipeline.
                Observable.empty()
            }
            is GoToExplore -> {
                publishEvent(
                    MapExplorationAdviceEvent.GoToExplore
                )
                Observable.empty()
            }
            is SendAnalyticsBtiEvent -> {
                // The action's string goes to the analytics delegate as is; no screen event is
                // published.
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                Observable.empty()
            }
        }
    }

    /**
     * No partial state is ever produced, so the state stays what initialState built.
     */
    override fun reduce(currentState: MapExplorationAdviceState, partialState: MviPartialState): MapExplorationAdviceState = currentState

    /**
     * The ordinals serve as item ids, so reordering these constants changes the id each item
     * carries and which tutorial an id maps to.
     */
    enum class MapExplorationAdviceType {
        MOP,
        DOCKING_STATION,
        REMAIN_AVAILABLE,
        TIDY_YOUR_HOUSE,
        KEEP_DOORS_OPENED;

        companion object {
            fun fromOrdinal(ordinal: Int): MapExplorationAdviceType? {
                // Only ids inside the constant range map to a type. For example, with five
                // constants, 4 gives KEEP_DOORS_OPENED, while -1 or 5 give null.
                return if (ordinal in 0 until values().size) values()[ordinal] else null
            }
        }
    }

    /**
     * These actions are produced and consumed only inside this view model and never reach the UI
     * directly.
     */
    sealed class MapExplorationAdviceAction : MviAction {
        data class GoToInstructions(val id: Int) : MapExplorationAdviceAction()
        object GoToExplore : MapExplorationAdviceAction()
        data class SendAnalyticsBtiEvent(val paramAction: String) : MapExplorationAdviceAction()
    }
}
