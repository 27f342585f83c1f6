/*
 * Drives the two-page introduction shown before a robot explores a map: first a checklist of
 * requirements (docking, battery level, mop), then a list of advices, and finally the start of
 * exploration. When the screen is created, the view model decides which page to show first and
 * starts watching robot status updates. Actions build action results from the robot status and use
 * cases; onActionResult turns them into display items, and reduce decides which page the state
 * shows. User intents become actions that publish navigation events, send analytics or dispatch
 * the explore intent. Item ids are ordinals of MapExplorationIntroductionItemType, which link the
 * displayed rows, their sort order and help-link clicks.
 */
package com.zensavo.dralalor.mapexploration.introduction

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionEvent
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState.AdviceItem
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState.RequirementItem
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionUserIntent
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionActionResult
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.BATTERY_LEVEL
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.DOCKING_STATION
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.KEEP_DOORS_OPENED
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.MOP
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.REMAIN_AVAILABLE
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.TIDY_YOUR_HOUSE
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionPartialState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionPartialState.AdvicesState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationIntroductionPartialState.RequirementsState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel.MapExplorationRequirementAction
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType
import com.zensavo.dralalor.mapexploration.introduction.usecase.areAllRequirementsMet
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability.Available
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modcore.ui.TextResource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow

/**
 * Its state is either a RequirementState or an AdviceState. robotName is substituted into most
 * descriptions, and a null robotConfig is treated as a robot without spot cleaning that uses the
 * default mop help text.
 */
class MapExplorationIntroductionViewModel(
    private val robotStateDataSource: RobotStateManager,
    private val getExplorationFlowStrings: GetExplorationFlowStringsUseCase,
    private val getMapExplorationRequirementStates: GetMapExplorationRequirementStatesUseCase,
    private val getExplorationMinimumBatteryRequirement: GetExplorationMinimumBatteryRequirementUseCase,
    private val mapActionsDispatcher: MapActionsDispatcher,
    private val robotConfig: RobotConfig?,
    private val robotName: String,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsMviViewModel<
    MapExplorationIntroductionUserIntent,
    MapExplorationRequirementAction,
    MapExplorationIntroductionActionResult,
    MapExplorationIntroductionPartialState,
    MapExplorationIntroductionState,
    MapExplorationIntroductionEvent,
    >() {

    /**
     * An empty requirement state, shown until the first action result arrives; it also seeds
     * reduce().
     */
    override fun initialState() = MapExplorationIntroductionState.RequirementState(emptyList(), false)

    /**
     * Each intent maps to a fixed list of actions, and the actions are returned in list order.
     * Intents that change the page return the navigation action before the analytics action.
     */
    override fun actionsForUserIntent(userIntent: MapExplorationIntroductionUserIntent): List<MapExplorationRequirementAction> {
        return when (userIntent) {
            is MapExplorationIntroductionUserIntent.HelpLinkClicked -> {
                // The item id is the ordinal that getAdvices or onActionResult gave the row, so
                // handleAction can map it back to an item type.
                listOf(MapExplorationRequirementAction.GoToInstructions(userIntent.itemId))
            }

            // Next only leads to the advices page; the reducer can still send the user back to the
            // requirements if a status update reports an unmet requirement.
            MapExplorationIntroductionUserIntent.NextButtonClicked -> {
                listOf(
                    MapExplorationRequirementAction.GoToAdvices,
                    MapExplorationRequirementAction.SendCustomEvent(DralalorBtiEvent.ExplorationIntroduction.PrerequisitesNext),
                )
            }

            // Starting exploration both dispatches the explore intent and navigates; see
            // GoToExplore in handleAction.
            MapExplorationIntroductionUserIntent.StartExploreButtonClicked -> {
                listOf(
                    MapExplorationRequirementAction.GoToExplore,
                    MapExplorationRequirementAction.SendCustomEvent(DralalorBtiEvent.ExplorationIntroduction.StartExploration),
                )
            }

            MapExplorationIntroductionUserIntent.CloseButtonClicked ->
                listOf(MapExplorationRequirementAction.Close)
        }
    }

    /**
     * Only Create produces actions. The status observer is therefore started once per Create
     * event, and the other lifecycle events add nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MapExplorationRequirementAction> {
        return when (lifecycleEvent) {
            // DisplayInitialPage picks the first page from the status known at that moment;
            // ObserveRobotStatusChanged keeps the requirement checklist current afterwards.
            MviLifecycleEvent.Create -> listOf(
                MapExplorationRequirementAction.DisplayInitialPage,
                MapExplorationRequirementAction.ObserveRobotStatusChanged,
            )

            else -> emptyList()
        }
    }

    /**
     * Actions that need suspending use cases run in viewModelScope and publish their outcome as an
     * action result. Navigation, close and analytics actions act at once.
     */
    override fun handleAction(action: MapExplorationRequirementAction) {
        when (action) {
            MapExplorationRequirementAction.DisplayInitialPage -> {
                viewModelScope.launch {
                    // currentStatus can be null here, and the battery lookup below allows for
                    // that, so the requirement use case gets the status as it is.
                    val robotStatus = robotStateDataSource.currentStatus
                    val requirementStates = getMapExplorationRequirementStates(robotStatus)
                    // When every requirement is already met, the checklist is skipped and the
                    // advices page is shown first.
                    if (requirementStates.areAllRequirementsMet()) {
                        publishActionResult(
                            MapExplorationIntroductionActionResult.AdvicesStatesChanged(
                                getAdvices(),
                            ),
                        )
                    } else {
                        // The battery level is read from the status again rather than from
                        // robotStatus; it stays null when no status is known, which picks the text
                        // without the current level in onActionResult.
                        val currentBatteryLevel = robotStateDataSource.currentStatus?.batteryLevel
                        val requiredBatteryLevel = getExplorationMinimumBatteryRequirement()
                        publishActionResult(
                            MapExplorationIntroductionActionResult.RequirementStatesChanged(
                                requirementStates = requirementStates,
                                currentBatteryLevel = currentBatteryLevel,
                                requiredBatteryLevel = requiredBatteryLevel,
                            ),
                        )
                    }
                }
            }

            MapExplorationRequirementAction.ObserveRobotStatusChanged -> {
                // This collection runs on the IO dispatcher until viewModelScope is cancelled, so
                // every later availability change reaches onActionResult.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // The Rx stream becomes a Flow. Consecutive equal availability values are
                    // dropped, and only Available values pass, so while the robot is unavailable
                    // the last published checklist stays as it is.
                    robotStateDataSource.robotStatusAvailabilityUpdates()
                        .asFlow()
                        .distinctUntilChanged()
                        .filterIsInstance<Available>()
                        .collect {
                            // Unlike the initial page, an Available value carries its status, so
                            // the battery level here comes straight from that status.
                            val robotStatus = it.robotStatus
                            val requirementStates = getMapExplorationRequirementStates(robotStatus)
                            val currentBatteryLevel = robotStatus.batteryLevel
                            val requiredBatteryLevel = getExplorationMinimumBatteryRequirement()
                            // This result is published even while the advices page is shown;
                            // reduce decides whether the page changes back to the checklist.
                            publishActionResult(
                                MapExplorationIntroductionActionResult.RequirementStatesChanged(
                                    requirementStates = requirementStates,
                                    currentBatteryLevel = currentBatteryLevel,
                                    requiredBatteryLevel = requiredBatteryLevel,
                                ),
                            )
                        }
                }
            }
            is MapExplorationRequirementAction.GoToInstructions -> {
                // getOrNull turns an id outside the enum range into null, which falls to the else
                // branch and does nothing. For example, id 1 is DOCKING_STATION and opens the
                // docking tutorial, while id 3 (REMAIN_AVAILABLE) has no tutorial and is ignored.
                when (MapExplorationIntroductionItemType.entries.getOrNull(action.id)) {
                    DOCKING_STATION -> {
                        publishEvent(
                            MapExplorationIntroductionEvent.GoToTutorial(TutorialType.DOCKING_STATION),
                        )
                    }
                    MOP -> {
                        publishEvent(
                            MapExplorationIntroductionEvent.GoToTutorial(TutorialType.UNCLIP_MOP),
                        )
                    }
                    else -> Unit
                }.ignoreUnit()
            }

            is MapExplorationRequirementAction.GoToAdvices -> {
                // getAdvices suspends while it reads the exploration strings, so it runs in a
                // coroutine.
                viewModelScope.launch {
                    val advices = getAdvices()
                    publishActionResult(MapExplorationIntroductionActionResult.AdvicesStatesChanged(advices))
                }
            }

            MapExplorationRequirementAction.GoToExplore -> {
                // The explore intent goes to the map actions dispatcher before the screen is told
                // to navigate, so the request is sent even if the screen closes at once.
                mapActionsDispatcher.dispatchAction(Intent(MapDictionary.Actions.EXPLORE.key))
                publishEvent(MapExplorationIntroductionEvent.GoToExplore)
            }

            MapExplorationRequirementAction.Close -> {
                publishEvent(MapExplorationIntroductionEvent.Close)
            }

            is MapExplorationRequirementAction.SendCustomEvent -> {
                // Only ExplorationIntroduction events reach the analytics delegate, and only from
                // the Next and Start intents.
                analyticsDelegate.sendEvent(action.event)
            }
        }
    }

    /**
     * Builds four advices in a fixed order and then inserts the mop advice at the front when spot
     * cleaning is unsupported or no config is given. With spot cleaning supported the list is
     * docking, remain available, tidy house, doors open; otherwise it is mop followed by those
     * four.
     */
    private suspend fun getAdvices(): List<MapExplorationIntroductionState.AdviceState.AdviceItem> {
        // The text for remain-available comes from the strings use case, so it can differ per
        // robot; the other advice texts are fixed resources.
        val timeLabelDescription = getExplorationFlowStrings().timeLabelDescriptionRes
        return buildList {
            // This advice has a help link, and its DOCKING_STATION id makes a click open the
            // docking tutorial in handleAction.
            add(
                MapExplorationIntroductionState.AdviceState.AdviceItem(
                    id = DOCKING_STATION.ordinal,
                    iconResourceId = R.drawable.ic_plugged_dock_station_s80,
                    description = TextResource.fromResourceId(
                        R.string.map_advice_docking_label_description,
                        listOf(robotName),
                    ),
                    helpLink = TextResource.fromResourceId(
                        R.string.requirements_home_button_title,
                    ),
                ),
            )
            // There is no help link here; an id reaching handleAction for this row would fall into
            // the ignored branch anyway.
            add(
                MapExplorationIntroductionState.AdviceState.AdviceItem(
                    id = REMAIN_AVAILABLE.ordinal,
                    iconResourceId = R.drawable.ic_remain_available_s80,
                    description = TextResource.fromResourceId(timeLabelDescription),
                    helpLink = null,
                ),
            )
            add(
                MapExplorationIntroductionState.AdviceState.AdviceItem(
                    id = TIDY_YOUR_HOUSE.ordinal,
                    iconResourceId = R.drawable.ic_tidy_your_house_s80,
                    description = TextResource.fromResourceId(
                        R.string.map_advice_tidy_house_label_description,
                        listOf(robotName),
                    ),
                    helpLink = null,
                ),
            )
            add(
                MapExplorationIntroductionState.AdviceState.AdviceItem(
                    id = KEEP_DOORS_OPENED.ordinal,
                    iconResourceId = R.drawable.ic_keep_doors_open_s80,
                    description = TextResource.fromResourceId(
                        R.string.map_advice_doors_opened_label_description,
                    ),
                    helpLink = null,
                ),
            )
            // Both a missing config and a config without spot cleaning show the mop advice.
            if (robotConfig == null || !robotConfig.isSpotCleaningSupported) {
                // Index 0 puts the mop advice first, which matches MOP being ordinal 0 in the item
                // type enum.
                add(
                    0,
                    MapExplorationIntroductionState.AdviceState.AdviceItem(
                        id = MOP.ordinal,
                        iconResourceId = R.drawable.ic_unclip_mop_s80,
                        description = TextResource.fromResourceId(
                            R.string.map_advice_mop_label_description,
                        ),
                        helpLink = TextResource.fromResourceId(
                            robotConfig?.resourcesProvider?.strings?.getMopButtonMessage()
                                ?: R.string.requirements_mop_button_message,
                        ),
                    ),
                )
            }
        }.toList()
    }

    /**
     * Requirement results become checklist rows plus the Next button flag; advice results are
     * passed on unchanged as a partial state.
     */
    override fun onActionResult(actionResult: MapExplorationIntroductionActionResult) {
        when (actionResult) {
            is MapExplorationIntroductionActionResult.RequirementStatesChanged -> {
                // Each requirement state becomes one row, whatever order the use case returns. The
                // rows are then sorted by id, so they appear as MOP (0), DOCKING_STATION (1),
                // BATTERY_LEVEL (2).
                val items = actionResult.requirementStates.map {
                    // The when covers all three requirement types, so a new type in the use case
                    // needs a row here before this compiles.
                    when (it.mapExplorationRequirementType) {
                        MapExplorationRequirementType.DOCKING -> {
                            RequirementItem(
                                id = DOCKING_STATION.ordinal,
                                iconResourceId = R.drawable.ic_requirement_docking,
                                description = TextResource.fromResourceId(
                                    R.string.requirements_home_label_message,
                                    listOf(robotName),
                                ),
                                helpLink = null,
                                isChecked = it.isChecked,
                            )
                        }

                        // The battery description depends on whether the requirement is met and
                        // whether a current level is known.
                        MapExplorationRequirementType.BATTERY_LEVEL -> {
                            val currentBatteryLevel = actionResult.currentBatteryLevel
                            val requiredBatteryLevel = actionResult.requiredBatteryLevel
                            // The current level is shown only when the requirement is unmet and
                            // the level is known. For example, with required 30, current 12 and
                            // the row unchecked, the charging message gets 30 and 12. When the
                            // current level is null, or the row is checked, the message holds only
                            // the required level.
                            RequirementItem(
                                id = BATTERY_LEVEL.ordinal,
                                iconResourceId = R.drawable.ic_requirement_battery_level,
                                description = if (!it.isChecked && currentBatteryLevel != null) {
                                    // The placeholder keys must match the braces in the string
                                    // resource, or those tokens are left in the text.
                                    TextResource.fromResourceIdWithPlaceholders(
                                        R.string.requirements_battery_level_charging_label_message,
                                        mapOf(
                                            "{robot_name}" to TextResource.fromString(robotName),
                                            "{battery_requirement_level}" to TextResource.fromString(requiredBatteryLevel.toString()),
                                            "{battery_level}" to TextResource.fromString(currentBatteryLevel.toString()),
                                        ),
                                    )
                                } else {
                                    TextResource.fromResourceIdWithPlaceholders(
                                        R.string.requirements_battery_level_minimum_reached_label_message,
                                        mapOf(
                                            "{robot_name}" to TextResource.fromString(robotName),
                                            "{battery_requirement_level}" to TextResource.fromString(requiredBatteryLevel.toString()),
                                        ),
                                    )
                                },
                                helpLink = null,
                                isChecked = it.isChecked,
                            )
                        }

                        // The mop help link uses the robot-specific text when the config provides
                        // one and falls back to the default resource otherwise.
                        MapExplorationRequirementType.MOP -> {
                            RequirementItem(
                                id = MOP.ordinal,
                                iconResourceId = R.drawable.ic_requirement_mop,
                                description = TextResource.fromResourceId(
                                    R.string.requirements_mop_label_message,
                                    listOf(robotName),
                                ),
                                helpLink = TextResource.fromResourceId(
                                    robotConfig?.resourcesProvider?.strings?.getMopButtonMessage()
                                        ?: R.string.requirements_mop_button_message,
                                ),
                                isChecked = it.isChecked,
                            )
                        }
                    }
                }.sortedBy { it.id }
                // Next is enabled only when every requirement is met. reduce also uses this flag
                // to decide whether the advices page may stay.
                val isNextButtonEnabled = actionResult.requirementStates.areAllRequirementsMet()
                publishPartialState(
                    MapExplorationIntroductionPartialState.RequirementsState(
                        items = items,
                        isNextButtonEnabled = isNextButtonEnabled,
                    ),
                )
            }

            is MapExplorationIntroductionActionResult.AdvicesStatesChanged -> {
                publishPartialState(MapExplorationIntroductionPartialState.AdvicesState(actionResult.advices))
            }
        }
    }

    /**
     * An advices partial state always switches to the advices page. A requirements partial state
     * always replaces the checklist while it is shown, and it only replaces the advices page when
     * a requirement is unmet.
     */
    override fun reduce(
        currentState: MapExplorationIntroductionState,
        partialState: MapExplorationIntroductionPartialState,
    ) = when (partialState) {
        is RequirementsState -> {
            // For example, if the battery drops below the minimum while advices are shown, the
            // flag turns false and the user is returned to the checklist with the new rows.
            when (currentState) {
                is MapExplorationIntroductionState.RequirementState -> {
                    MapExplorationIntroductionState.RequirementState(
                        items = partialState.items,
                        isNextButtonEnabled = partialState.isNextButtonEnabled,
                    )
                }

                else -> {
                    // Stay on the advices page as long as every requirement is still met
                    if (partialState.isNextButtonEnabled) {
                        // The advice rows stay as they are; the requirement rows in this partial
                        // state are dropped.
                        currentState
                    } else {
                        MapExplorationIntroductionState.RequirementState(
                            items = partialState.items,
                            isNextButtonEnabled = partialState.isNextButtonEnabled,
                        )
                    }
                }
            }
        }

        is AdvicesState -> {
            // The items come straight from getAdvices through the action result.
            MapExplorationIntroductionState.AdviceState(
                items = partialState.items,
            )
        }
    }

    /**
     * The action results carry everything onActionResult needs, so the mapping there does not read
     * the robot state again.
     */
    sealed class MapExplorationIntroductionActionResult : MviActionResult {
        data class AdvicesStatesChanged(
            val advices: List<AdviceItem>,
        ) : MapExplorationIntroductionActionResult()

        /**
         * currentBatteryLevel can be null only on the initial page, when no status is known.
         * requiredBatteryLevel always comes from the minimum-battery use case.
         */
        data class RequirementStatesChanged(
            val requirementStates: List<MapExplorationRequirementState>,
            val currentBatteryLevel: Int?,
            val requiredBatteryLevel: Int,
        ) : MapExplorationIntroductionActionResult()
    }

    /**
     * The actions are visible for tests so that the action lists returned for intents and
     * lifecycle events can be checked directly.
     */
    @VisibleForTesting
    sealed class MapExplorationRequirementAction : MviAction {
        data object DisplayInitialPage : MapExplorationRequirementAction()

        data object ObserveRobotStatusChanged : MapExplorationRequirementAction()

        /**
         * id is an ordinal of MapExplorationIntroductionItemType and is resolved back with
         * getOrNull in handleAction.
         */
        data class GoToInstructions(val id: Int) : MapExplorationRequirementAction()

        data object GoToAdvices : MapExplorationRequirementAction()

        data object GoToExplore : MapExplorationRequirementAction()

        data object Close : MapExplorationRequirementAction()

        /**
         * The event type is limited to the exploration-introduction events sent by the Next and
         * Start intents.
         */
        data class SendCustomEvent(val event: DralalorBtiEvent.ExplorationIntroduction) : MapExplorationRequirementAction()
    }

    sealed class MapExplorationIntroductionPartialState : MviPartialState {
        /**
         * isNextButtonEnabled is true only when every requirement state is met.
         */
        data class RequirementsState(
            val items: List<RequirementItem>,
            val isNextButtonEnabled: Boolean,
        ) : MapExplorationIntroductionPartialState()

        data class AdvicesState(
            val items: List<AdviceItem>,
        ) : MapExplorationIntroductionPartialState()
    }

    /**
     * The ordinals serve as row ids, as the sort key for checklist rows and as the lookup key for
     * help-link clicks. Reordering the entries changes the checklist order and which id opens
     * which tutorial.
     */
    @VisibleForTesting
    internal enum class MapExplorationIntroductionItemType {
        /**
         * MOP is first, so the mop requirement sorts to the top and matches the advice inserted at
         * index 0.
         */
        MOP,
        DOCKING_STATION,
        BATTERY_LEVEL,
        REMAIN_AVAILABLE,
        TIDY_YOUR_HOUSE,
        KEEP_DOORS_OPENED,
        ;

        companion object
    }
}
