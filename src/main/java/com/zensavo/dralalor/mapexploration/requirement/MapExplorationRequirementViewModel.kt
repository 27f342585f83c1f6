/*
 * Builds the rows of a pre-exploration checklist with mop, docking and battery-level requirements,
 * and rebuilds them whenever the robot's status availability changes. The first state is computed
 * synchronously from robotStateDataSource.currentStatus. On the Create lifecycle event,
 * ObserveRobotStatusChanged subscribes to availability updates and turns each one into a
 * RequirementStatesChanged result. onActionResult then publishes that result as a partial state,
 * and reduce copies it into the screen state. Clicks on items and on the next button publish
 * one-off navigation events without changing state. The next button is enabled only when
 * isAllRequirementsChecked holds for the use case's result.
 */
package com.zensavo.dralalor.mapexploration.requirement

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementActionState
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementEvent
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementItem
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementState
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementUserIntent
import com.zensavo.dralalor.mapexploration.requirement.usecase.GetMapExplorationRequirementStatesUseCase
import com.zensavo.dralalor.mapexploration.requirement.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType
import com.zensavo.dralalor.mapexploration.requirement.usecase.isAllRequirementsChecked
import com.zensavo.dralalor.singleton.RobotStateDataSource
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.extension.rx.exhaustive
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Observable

/**
 * Keys for the placeholders that getBatteryDescription fills through
 * fromResourceIdWithPlaceholders in the two battery strings.
 */
private const val ROBOT_NAME_SUBSTITUTION_KEY = "{robot_name}"
private const val BATTERY_LEVEL_REQUIREMENT_SUBSTITUTION_KEY = "{battery_requirement_level}"
private const val BATTERY_LEVEL_SUBSTITUTION_KEY = "{battery_level}"

/**
 * robotName is inserted into every requirement label, including both battery messages.
 */
class MapExplorationRequirementViewModel(
    private val robotStateDataSource: RobotStateDataSource,
    private val getMapExplorationRequirementStates: GetMapExplorationRequirementStatesUseCase,
    private val robotName: String
) : AbsMviViewModel<MapExplorationRequirementUserIntent, MapExplorationRequirementViewModel.MapExplorationRequirementAction,
        MapExplorationRequirementViewModel.MapExplorationRequirementActionResult, MapExplorationRequirementViewModel.MapExplorationRequirementPartialState,
        MapExplorationRequirementState, MapExplorationRequirementEvent>() {

    sealed class MapExplorationRequirementAction : MviAction {

        object ObserveRobotStatusChanged : MapExplorationRequirementAction()

        /**
         * id carries the requirement type's ordinal, because rows use that ordinal as their id
         * when they are built in toMapExplorationRequirementItems.
         */
        data class GoToInstructions(val id: Int) : MapExplorationRequirementAction()

        object GoToExploreIntroduction : MapExplorationRequirementAction()
    }

    sealed class MapExplorationRequirementActionResult : MviActionResult {
        /**
         * currentBatteryLevel is null whenever no robot status is available, which selects the
         * charging message in getBatteryDescription.
         */
        data class RequirementStatesChanged(
            val requirementStates: List<GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState>,
            val currentBatteryLevel: Int?
        ) : MapExplorationRequirementActionResult()
    }

    /**
     * Carries the complete row list rather than a diff, so each update replaces every row at once.
     */
    data class MapExplorationRequirementPartialState(val items: List<MapExplorationRequirementItem>, val isNextButtonEnabled: Boolean) : MviPartialState

    /**
     * currentStatus may be null here; the use case still receives it, and a null battery level
     * yields the charging message rather than the minimum-reached one.
     */
    override fun initialState(): MapExplorationRequirementState {
        val requirementStates = getMapExplorationRequirementStates.invoke(robotStateDataSource.currentStatus)
        return MapExplorationRequirementState(
            toMapExplorationRequirementItems(requirementStates, robotStateDataSource.currentStatus?.batteryLevel),
            requirementStates.isAllRequirementsChecked()
        )
    }

    /**
     * Each user intent maps to exactly one action.
     */
    override fun actionsForUserIntent(userIntent: MapExplorationRequirementUserIntent): List<MapExplorationRequirementAction> =
        when (userIntent) {
            is MapExplorationRequirementUserIntent.ItemActionClicked -> MapExplorationRequirementAction.GoToInstructions(userIntent.itemId).toList()
            is MapExplorationRequirementUserIntent.NextButtonClicked -> MapExplorationRequirementAction.GoToExploreIntroduction.toList()
        }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MapExplorationRequirementAction> =
        when (lifecycleEvent) {
            // Status observation begins only on Create; every other lifecycle event falls back to
            // the base class behaviour.
            MviLifecycleEvent.Create -> MapExplorationRequirementAction.ObserveRobotStatusChanged.toList()
            else -> super.actionsForLifecycleEvent(lifecycleEvent)
        }

    override fun actionToActionResult(action: MapExplorationRequirementAction): Observable<MapExplorationRequirementActionResult> =
        when (action) {
            is MapExplorationRequirementAction.ObserveRobotStatusChanged ->
                robotStateDataSource.robotStatusAvailabilityUpdates()
                    .map<MapExplorationRequirementActionResult> {
                        // Unavailable and any other availability subtype are treated as having no
                        // status, so the requirements are evaluated exactly as if the robot were
                        // unknown.
                        val robotStatus: LocalRobotStatus? = when (it) {
                            is RobotStateManager.LocalRobotStatusAvailability.Unavailable -> null
                            is RobotStateManager.LocalRobotStatusAvailability.Available -> it.robotStatus
                            else -> null
                        }
                        // The use case runs again on every update, so the checked flags and the
                        // battery text always reflect the latest emission.
                        MapExplorationRequirementActionResult.RequirementStatesChanged(
                            getMapExplorationRequirementStates.invoke(robotStatus),
                            robotStatus?.batteryLevel
                        )
                    }

            // Only the mop requirement has instructions to show
            is MapExplorationRequirementAction.GoToInstructions -> when (MapExplorationRequirementType.fromOrdinal(action.id)) {
                MapExplorationRequirementType.MOP -> publishEvent(MapExplorationRequirementEvent.GoToRemoveMopInstructions)
                // Docking, battery level and an id that fromOrdinal cannot resolve (null) do
                // nothing. Because of exhaustive the when is an expression, so every enum value
                // and null must be listed.
                MapExplorationRequirementType.DOCKING,
                MapExplorationRequirementType.BATTERY_LEVEL,
                null -> Unit
            }.exhaustive.run { Observable.empty() }

            is MapExplorationRequirementAction.GoToExploreIntroduction -> {
                // Navigation is a one-off event, not state, so this action returns an empty stream
                // and no result reaches onActionResult.
                publishEvent(MapExplorationRequirementEvent.GoToExploreIntroduction)
                Observable.empty()
            }
        }

    override fun onActionResult(actionResult: MapExplorationRequirementActionResult) {
        // RequirementStatesChanged is the only result type, and exhaustive makes adding another
        // one a compile error until it is handled here.
        when (actionResult) {
            is MapExplorationRequirementActionResult.RequirementStatesChanged ->
                publishPartialState(
                    MapExplorationRequirementPartialState(
                        items = toMapExplorationRequirementItems(actionResult.requirementStates, actionResult.currentBatteryLevel),
                        isNextButtonEnabled = actionResult.requirementStates.isAllRequirementsChecked()
                    )
                )
        }.exhaustive
    }

    /**
     * Only items and the button flag are replaced; any other fields of the current state are kept
     * by copy.
     */
    override fun reduce(currentState: MapExplorationRequirementState, partialState: MapExplorationRequirementPartialState): MapExplorationRequirementState =
        currentState.copy(
            items = partialState.items,
            isNextButtonEnabled = partialState.isNextButtonEnabled
        )

    /**
     * Converts each use-case requirement state into a display row. sortedBy id orders rows by enum
     * ordinal, so the on-screen order follows the enum declaration rather than the order the use
     * case returns.
     */
    private fun toMapExplorationRequirementItems(
        requirementStates: List<GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState>,
        currentBatteryLevel: Int?
    ) = requirementStates
        .map {
            // Destructures the Triple into the icon resource, the label text and the row's action
            // state.
            val (icon, labelMessage, actionState) = when (it.mapExplorationRequirementType) {
                // MOP is the only type given an Action button, matching the only case that
                // GoToInstructions navigates for.
                MapExplorationRequirementType.MOP -> Triple(
                    com.zensavo.aspitefal.R.drawable.ic_requirement_mop,
                    TextResource.fromResourceId(
                        com.zensavo.aspitefal.R.string.requirements_mop_label_message,
                        formatArgs = listOf(robotName)
                    ),
                    MapExplorationRequirementActionState.Action(
                        title = TextResource.fromResourceId(com.zensavo.aspitefal.R.string.requirements_mop_button_message)
                    )
                )
                MapExplorationRequirementType.DOCKING -> Triple(
                    com.zensavo.aspitefal.R.drawable.ic_requirement_docking,
                    TextResource.fromResourceId(
                        com.zensavo.aspitefal.R.string.requirements_home_label_message,
                        formatArgs = listOf(robotName)
                    ),
                    MapExplorationRequirementActionState.NoAction
                )
                // The battery label is the only one that varies with the live battery level.
                MapExplorationRequirementType.BATTERY_LEVEL -> Triple(
                    com.zensavo.aspitefal.R.drawable.ic_requirement_battery_level,
                    currentBatteryLevel.getBatteryDescription(),
                    MapExplorationRequirementActionState.NoAction
                )
            }

            // The ordinal stored as id is what GoToInstructions later decodes with fromOrdinal.
            // Changing either side breaks the click mapping.
            MapExplorationRequirementItem(
                id = it.mapExplorationRequirementType.ordinal,
                iconResourceId = icon,
                description = labelMessage,
                actionState = actionState,
                isChecked = it.isChecked
            )
        }.sortedBy { it.id }

    /**
     * The threshold is inclusive at 50 and applies to a non-null level. For example, a level of 42
     * selects the minimum-reached message with 50 and "42" substituted. A level of 80, or null,
     * selects the charging message, which has no current-level placeholder.
     */
    private fun Int?.getBatteryDescription(): TextResource =
        if (this != null && this <= 50) {
            // toString() here is called on the receiver Int, so the placeholder receives the level
            // digits, e.g. "42".
            TextResource.fromResourceIdWithPlaceholders(
                com.zensavo.aspitefal.R.string.requirements_battery_level_minimum_reached_label_message,
                placeholders = mapOf(
                    ROBOT_NAME_SUBSTITUTION_KEY to TextResource.fromString(robotName),
                    BATTERY_LEVEL_REQUIREMENT_SUBSTITUTION_KEY to TextResource.fromString("50"),
                    BATTERY_LEVEL_SUBSTITUTION_KEY to TextResource.fromString(toString())
                )
            )
        } else {
            // The required level "50" is written as a literal in both branches and has to stay
            // equal to the comparison above.
            TextResource.fromResourceIdWithPlaceholders(
                com.zensavo.aspitefal.R.string.requirements_battery_level_charging_label_message,
                placeholders = mapOf(
                    ROBOT_NAME_SUBSTITUTION_KEY to TextResource.fromString(robotName),
                    BATTERY_LEVEL_REQUIREMENT_SUBSTITUTION_KEY to TextResource.fromString("50")
                )
            )
        }
}
