package com.zensavo.dralalor.map.permanent.activity

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modtooltips.model.Tooltip
import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipWithAnchor

/**
 * The edition of the current map: its name, the merge, split, zones and rotation buttons, a room
 * to edit, the map's deletion and renaming, and the tutorial's tooltips.
 */
interface PermanentMapEditionContract {

    data class PermanentMapEditionState(
        val mapName: String,
        val isTutorialButtonVisible: Boolean,
    ) : MviState

    sealed class PermanentMapEditionUserIntent : MviUserIntent {
        data object ClickOnMergeButton : PermanentMapEditionUserIntent()
        data object ClickOnSplitButton : PermanentMapEditionUserIntent()
        data object ClickOnZonesButton : PermanentMapEditionUserIntent()
        data object ClickOnMapName : PermanentMapEditionUserIntent()
        data object ClickOnRotateMapButton : PermanentMapEditionUserIntent()
        data class ClickOnShowTooltipsButton(val anchors: List<TooltipAnchor>) : PermanentMapEditionUserIntent()
        data class SelectRoom(val room: Room) : PermanentMapEditionUserIntent()
        data object MapRenamingSucceed : PermanentMapEditionUserIntent()
        data object MapRenamingFailed : PermanentMapEditionUserIntent()
        data object ClickOnDeleteMapButton : PermanentMapEditionUserIntent()
        data object ClickOnRetryLoadMapButton : PermanentMapEditionUserIntent()
        data object ConfirmMapDeletion : PermanentMapEditionUserIntent()
        data class TooltipAnchorsLoaded(val anchors: List<TooltipAnchor>) : PermanentMapEditionUserIntent()
        data class TooltipDisplayed(val index: Int, val tooltip: Tooltip) : PermanentMapEditionUserIntent()
        data class ClickOnNextTooltip(val isLastStep: Boolean, val anchorIds: Set<String>) : PermanentMapEditionUserIntent()
        data class ClickOnCloseTooltips(val anchorIds: Set<String>) : PermanentMapEditionUserIntent()
    }

    sealed class PermanentMapEditionEvent : MviEvent {
        data object GoToMerge : PermanentMapEditionEvent()
        data object GoToSplit : PermanentMapEditionEvent()
        data object GoToZones : PermanentMapEditionEvent()
        data class GoToRoomEdition(val room: Room) : PermanentMapEditionEvent()
        data object ShowMapLoading : PermanentMapEditionEvent()
        data class LoadMap(val currentMap: PolygonGlobalMap, val resetSelection: Boolean) : PermanentMapEditionEvent()
        data object ShowMapLoadingError : PermanentMapEditionEvent()
        data class ShowTooltips(val tooltips: List<TooltipWithAnchor>) : PermanentMapEditionEvent()
        data object DismissTooltips : PermanentMapEditionEvent()
        data class ShowNextTooltip(val isLastStep: Boolean) : PermanentMapEditionEvent()
        data object QuitScreen : PermanentMapEditionEvent()

        sealed class DialogEvent : PermanentMapEditionEvent() {
            data object ShowLoading : DialogEvent()
            data object HideLoading : DialogEvent()
            data class ShowRenameMap(val mapId: Long) : DialogEvent()
            data object ShowRenameMapError : DialogEvent()
            data object AskMapDeletionConfirmation : DialogEvent()
            data object ShowMapDeletionError : DialogEvent()
        }
    }
}
