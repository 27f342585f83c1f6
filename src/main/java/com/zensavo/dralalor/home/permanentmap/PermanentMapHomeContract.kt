/*
 * Declares the MVI contract of the permanent-map home screen: the user intents the view can send,
 * the single state it renders and the one-shot events it receives for navigation and dialogs.
 * Intents and events are sealed hierarchies, so a `when` over them can be exhaustive. The state
 * nests smaller sealed types for the robot position and the alert banner, so either one is shown
 * only together with the data it needs.
 */
package com.zensavo.dralalor.home.permanentmap

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.iot.config.RobotAssetSuffix
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.modcore.ui.TextResource

/**
 * Only groups the nested types; the interface declares no members of its own.
 */
interface PermanentMapHomeContract {

    // region UserIntent
    sealed class PermanentMapHomeUserIntent : MviUserIntent {
        object NotificationIconClicked : PermanentMapHomeUserIntent()
        object SwitchFloorClicked : PermanentMapHomeUserIntent()
        object CustomizeFloorClicked : PermanentMapHomeUserIntent()
        object StartExploreClicked : PermanentMapHomeUserIntent()
        object RetryToGetMapClicked : PermanentMapHomeUserIntent()

        /**
         * Groups the two answers to the temporary-map suggestion, so both can be matched as one
         * intent type or told apart.
         */
        sealed class TemporaryMapSuggestionPopupConfirmationClicked : PermanentMapHomeUserIntent() {
            object Declined : TemporaryMapSuggestionPopupConfirmationClicked()
            /**
             * Carries the suggested map, so the answer itself says which map was accepted.
             */
            data class Confirmed(val temporaryMap: PermanentGlobalMap) : TemporaryMapSuggestionPopupConfirmationClicked()
        }

        /**
         * The `identifier` tells which alert was clicked; it is a plain Int, so any value can be
         * sent.
         */
        data class AlertClicked(val identifier: Int) : PermanentMapHomeUserIntent()
        data class AlertDismissed(val identifier: Int) : PermanentMapHomeUserIntent()
    }
    // endregion

    // region State
    data class PermanentMapHomeState(
        val robotAssetSuffix: RobotAssetSuffix,
        val currentFloorName: String,
        val notificationBadgeText: String?,
        val mapContainerState: PolygonMapViewContainer.MapViewContainerState,
        val isMultiFloorSelectionVisible: Boolean,
        val isGoToCustomizeFloorVisible: Boolean,
        val isCleaningStatisticsVisible: Boolean,
        val robotCleaningState: RobotCleaningState,
        val robotPositionState: RobotPositionState,
        val isExploreViewVisible: Boolean,
        val alertViewState: AlertViewState
    ) : MviState

    /**
     * Only the two texts are required; the grid, task and limited zone ids default to null when
     * there is nothing to draw.
     */
    data class RobotCleaningState(
        val remainingTimeText: TextResource,
        val cleanedSurfaceText: TextResource,
        val robotCleaningGrid: PMCleaningGrid? = null,
        val cleaningTask: LocalCleaningHistoryDetail? = null,
        val limitedZoneIds: List<Int>? = null
    )

    /**
     * `Visible` always pairs a status with a position, so a position can never be read while the
     * marker is hidden.
     */
    sealed class RobotPositionState {
        object Hidden : RobotPositionState()
        data class Visible(
            val robotPositionStatus: MapRobotLiveComponent.RobotPositionStatus,
            val robotPosition: LocalRobotPosition
        ) : RobotPositionState()
    }

    /**
     * `Hidden` carries no data, while `Visible` always holds the configuration the banner shows.
     */
    sealed class AlertViewState {
        object Hidden : AlertViewState()
        data class Visible(
            val alertViewConfiguration: AlertViewConfiguration
        ) : AlertViewState()
    }
    // endregion

    // region Event
    sealed class PermanentMapHomeEvent : MviEvent {
        /**
         * Carries only the map id; the map data is not part of the event.
         */
        data class LoadMap(val mapId: Long) : PermanentMapHomeEvent()
        object GoToNotificationCenter : PermanentMapHomeEvent()
        data class GoToCustomizeFloor(val mapId: Long) : PermanentMapHomeEvent()
        object GoToExplore : PermanentMapHomeEvent()
        data class GoToTemporaryMapResolution(val temporaryMap: PermanentGlobalMap) : PermanentMapHomeEvent()
        object GoToMultiFloorTutorial : PermanentMapHomeEvent()
        object GoToFloorSelection : PermanentMapHomeEvent()
        object LaunchAppFeedback : PermanentMapHomeEvent()
        /**
         * Unlike `GoToTemporaryMapResolution`, this event also carries the robot name along with
         * the map.
         */
        data class AskForTemporaryMapResolution(
            val temporaryMap: PermanentGlobalMap,
            val robotName: String
        ) : PermanentMapHomeEvent()
        object HideLoadingDialog : PermanentMapHomeEvent()
        /**
         * Nests dialog events under one type; it has a single case, `TemporaryMapFetchInProgress`.
         */
        sealed class ShowDialog : PermanentMapHomeEvent() {
            object TemporaryMapFetchInProgress : ShowDialog()
        }
    }
    // endregion
}
