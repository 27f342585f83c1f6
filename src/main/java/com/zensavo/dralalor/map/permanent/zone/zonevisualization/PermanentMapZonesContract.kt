/*
 * Defines the MVI contract for a screen that shows the zones of a permanent map. It holds the
 * screen state, the user intents the view sends, and one-shot events for loading the map, marking
 * which zones can be interacted with, and moving to zone creation, zone edition or the tutorial.
 * SelectableZoneType links each selectable variant to a ZoneType.
 */
package com.zensavo.dralalor.map.permanent.zone.zonevisualization

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType

interface PermanentMapZonesContract {

    data class PermanentMapZonesState(
            val isTutorialViewVisible: Boolean,
            val mapName: String
    ) : MviState

    sealed class PermanentMapZonesUserIntent : MviUserIntent {
        data class ZoneClicked(val roomId: Int) : PermanentMapZonesUserIntent()
        data object ZoneCreationButtonClicked : PermanentMapZonesUserIntent()
        data object TutorialButtonClicked : PermanentMapZonesUserIntent()
    }

    sealed class PermanentMapZonesEvent : MviEvent {
        data class LoadMap(val currentMap: PolygonGlobalMap) : PermanentMapZonesEvent()
        /**
         * LinkedHashMap iterates in insertion order, so the order of the zone types stays as it
         * was inserted; each type maps to an interaction-permission flag.
         */
        data class SetupZonesInMap(
                val selectableZoneTypeToZoneTypeInteractionPermission: LinkedHashMap<SelectableZoneType, Boolean>
        ) :
                PermanentMapZonesEvent()

        /**
         * Edition is split into one event per zone type, and each carries the room id of the zone
         * to open.
         */
        data class GoToCleaningZoneEdition(val roomId: Int) : PermanentMapZonesEvent()
        data class GoToNoMopZoneEdition(val roomId: Int) : PermanentMapZonesEvent()
        data class GoToNoGoZoneEdition(val roomId: Int) : PermanentMapZonesEvent()

        data object GoToCleaningZoneCreation : PermanentMapZonesEvent()
        data object GoToNoGoZoneCreation : PermanentMapZonesEvent()
        data object GoToNoMopZoneCreation : PermanentMapZonesEvent()
        data object GoToTutorial : PermanentMapZonesEvent()
        data object ResetZoneSelection : PermanentMapZonesEvent()
        data object FinishActivity : PermanentMapZonesEvent()
    }

    /**
     * Each variant fixes exactly one ZoneType through the constructor: cleaning, no-go or no-mop.
     */
    sealed class SelectableZoneType(val zoneType: ZoneType) {
        data object CleaningZone : SelectableZoneType(ZoneType.CLEANING)
        data object NoGoZone : SelectableZoneType(ZoneType.NO_GO)
        data object NoMopZone : SelectableZoneType(ZoneType.NO_MOP)
    }
}
