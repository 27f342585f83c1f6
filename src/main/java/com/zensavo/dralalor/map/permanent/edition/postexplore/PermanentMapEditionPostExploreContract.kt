/*
 * Declares the contract for a map-editing screen built on the MVI pattern, which defines three
 * kinds of data. User intents carry clicks and tooltip lifecycle signals into the screen's logic.
 * The state is a full snapshot of visibility flags and Int fields for the view. Events are one-off
 * effects such as navigation, dialogs, tooltip display, map loading and finishing the activity.
 */
package com.zensavo.dralalor.map.permanent.edition.postexplore

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modtooltips.model.Tooltip
import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipWithAnchor

interface PermanentMapEditionPostExploreContract {

    /**
     * One-off effects for the view. These are kept apart from the state so that something like a
     * navigation is not replayed when the state is rendered again.
     */
    sealed class PermanentMapEditionPostExploreEvent : MviEvent {

        data object DismissTooltips : PermanentMapEditionPostExploreEvent()

        data class ShowNextTooltip(val isLastStep: Boolean) : PermanentMapEditionPostExploreEvent()

        data class ShowTooltips(val tooltips: List<TooltipWithAnchor>) : PermanentMapEditionPostExploreEvent()

        data object FinishActivity : PermanentMapEditionPostExploreEvent()

        /**
         * refreshVisibility defaults to false, so a plain map load only has to pass the map.
         */
        data class LoadMap(
                val currentMap: PolygonGlobalMap,
                val refreshVisibility: Boolean = false
        ) : PermanentMapEditionPostExploreEvent()

        /**
         * Navigation targets share one sealed parent so the view can route them in a single
         * exhaustive when. Only RoomDetail carries data.
         */
        sealed class GoToActivity : PermanentMapEditionPostExploreEvent() {
            data class RoomDetail(val room: Room) : GoToActivity()
            data object SplitRoom : GoToActivity()
            data object MergeRoom : GoToActivity()
            data object EditZones : GoToActivity()
        }

        /**
         * EditMapName needs the map's id, while the failure dialog carries nothing.
         */
        sealed class ShowDialog : PermanentMapEditionPostExploreEvent() {
            data class EditMapName(val mapId: Long) : ShowDialog()
            data object MapNameEditionFailed : ShowDialog()
        }
    }

    /**
     * No field has a default, so every new state must set all nine values explicitly, usually
     * through copy.
     */
    data class PermanentMapEditionPostExploreState(
            val titleResId: Int,
            val isMapLoadingInProgressVisible: Boolean,
            val isMapLoadingErrorVisible: Boolean,
            val descriptionTextResId: Int,
            val isTutorialButtonVisible: Boolean,
            val isMapRotationButtonVisible: Boolean,
            val isMapActionButtonsVisible: Boolean,
            val isMapRoomSelectable: Boolean,
            val nextButtonTextResId: Int
    ) : MviState

    sealed class PermanentMapEditionPostExploreUserIntent : MviUserIntent {

        /**
         * anchorIds is a Set, so an anchor listed twice is counted once.
         */
        data class ClickOnNextTooltip(val isLastStep: Boolean,
                                      val anchorIds: Set<String>) : PermanentMapEditionPostExploreUserIntent()

        data class ClickOnCloseTooltips(val anchorIds: Set<String>) : PermanentMapEditionPostExploreUserIntent()

        /**
         * Reports which tooltip became visible, together with its position in the sequence.
         */
        data class TooltipDisplayed(val index: Int, val tooltip: Tooltip) : PermanentMapEditionPostExploreUserIntent()

        data class TooltipAnchorsLoaded(val anchors: List<TooltipAnchor>) : PermanentMapEditionPostExploreUserIntent()

        data class TutorialButtonClicked(val anchors: List<TooltipAnchor>) : PermanentMapEditionPostExploreUserIntent()

        data object RetryLoadMapButtonClicked : PermanentMapEditionPostExploreUserIntent()

        data object SplitRoomButtonClicked : PermanentMapEditionPostExploreUserIntent()

        data object MergeRoomsButtonClicked : PermanentMapEditionPostExploreUserIntent()

        data object EditZonesButtonClicked : PermanentMapEditionPostExploreUserIntent()

        data object BackButtonClicked : PermanentMapEditionPostExploreUserIntent()

        data class RoomClicked(val room: Room) : PermanentMapEditionPostExploreUserIntent()

        data object MapNameEditionValidated : PermanentMapEditionPostExploreUserIntent()

        /**
         * This shares its name with the MapNameEditionFailed event, but the two are separate types
         * in different sealed hierarchies.
         */
        data object MapNameEditionFailed : PermanentMapEditionPostExploreUserIntent()

        data object NextButtonClicked : PermanentMapEditionPostExploreUserIntent()

        data object RotateMapClicked : PermanentMapEditionPostExploreUserIntent()
    }
}
