/*
 * Declares the types that the permanent map room edition screen exchanges: user intents carry what
 * the user entered or toggled, a single state data class holds every section the screen shows, and
 * events carry one-off signals that open or dismiss a progress or error dialog or finish the
 * screen. Several sections are sealed types with a Hidden case, so whatever reads the state must
 * handle a hidden section separately from a visible one with values.
 */
package com.zensavo.dralalor.maproomedition

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.ui.TextResource

/**
 * Contains the MVI events, states and user intents of the permanent map room edition screen.
 */
interface PermanentMapRoomEditionContract {

    /**
     * Dialog events are nested under ShowDialog, so a `when` can match any dialog, one group
     * (InProgress or Error) or one exact case, while DismissDialog and Finish stay outside that
     * group.
     */
    sealed class PermanentMapRoomEditionEvent : MviEvent {
        sealed class ShowDialog : PermanentMapRoomEditionEvent() {
            sealed class InProgress : ShowDialog() {
                data object SavingZone : InProgress()
                data object SavingRoom : InProgress()
            }

            /**
             * Each error case names one failed operation: updating a room, updating a zone or
             * creating a zone.
             */
            sealed class Error : ShowDialog() {
                data object UpdateRoom : Error()
                data object UpdateZone : Error()
                data object CreateZone : Error()
            }
        }

        data object DismissDialog : PermanentMapRoomEditionEvent()

        data object Finish : PermanentMapRoomEditionEvent()
    }

    /**
     * Because this is a data class, hash takes part in equals, so two states with the same
     * sections but different hash values compare unequal. mapViewState may be null.
     */
    data class PermanentMapRoomEditionState(
            val mapViewState: MapViewState?,
            val nameState: RoomNameState,
            val selectedRoomType: LocalRoomType?,
            val workModeState: WorkModeState,
            val deepModeSectionState: DeepModeSectionState,
            val vacuumPowerState: VacuumPowerState,
            val mopHumidificationState: MopHumidificationState,
            val permissionsState: PermissionsState,
            val hash: Int
    ) : MviState

    sealed class PermanentMapRoomEditionUserIntent : MviUserIntent {
        data class NewRoomNameEntered(val roomName: String) : PermanentMapRoomEditionUserIntent()
        /**
         * The chosen type and its display name travel together, so the receiver gets the name
         * without looking it up.
         */
        data class RoomTypeSelected(val roomType: LocalRoomType, val roomTypeName: String) : PermanentMapRoomEditionUserIntent()
        data class VacuumPowerSelected(val vacuumPowerSelected: LocalVacuumPower) : PermanentMapRoomEditionUserIntent()
        data class MopHumidificationLevelSelected(val mopHumidificationLevel: LocalMopHumidificationLevel) : PermanentMapRoomEditionUserIntent()
        /**
         * Both work-mode checkboxes arrive in one intent, so each change reports the full pair
         * rather than a single flag.
         */
        data class WorkModeChanged(val isUseMopChecked: Boolean, val isCleanThenMopChecked: Boolean) : PermanentMapRoomEditionUserIntent()
        data class DeepModeToggled(val enabled: Boolean) : PermanentMapRoomEditionUserIntent()
        data class MopAccessToggled(val enabled: Boolean) : PermanentMapRoomEditionUserIntent()
        data class RoomAccessToggled(val enabled: Boolean) : PermanentMapRoomEditionUserIntent()
        data object ValidateButtonClicked: PermanentMapRoomEditionUserIntent()
    }

    data class MapViewState(val globalMap: PolygonGlobalMap, val focusedRoom: Room)
    data class VacuumPowerState(val initialSettings: Set<String>, val selectedVacuumPower: LocalVacuumPower)
    data class MopHumidificationState(val isVisible: Boolean, val initialSettings: Set<String>, val selectedMopHumidification: LocalMopHumidificationLevel)
    data class RoomNameState(val hintText: TextResource, val sectionTitle: TextResource, val roomName: String?, val tagSuggestions: List<TextResource>?)
    data class PermissionsState(val roomAccessAllowedState: PermissionState, val mopAllowedState: PermissionState)

    sealed class DeepModeSectionState {
        data object Hidden : DeepModeSectionState()
        /**
         * The Enabled or Disabled subclass and isDeepModeEnabled are independent values: a
         * Disabled section can still report isDeepModeEnabled as true. The data subclasses
         * override the open properties, so equals and copy use them.
         */
        sealed class Shown(open val deepModeSecondaryText: TextResource, open val isDeepModeEnabled: Boolean) : DeepModeSectionState() {
            data class Enabled(override val deepModeSecondaryText: TextResource, override val isDeepModeEnabled: Boolean) : Shown(deepModeSecondaryText, isDeepModeEnabled)
            data class Disabled(override val deepModeSecondaryText: TextResource, override val isDeepModeEnabled: Boolean) : Shown(deepModeSecondaryText, isDeepModeEnabled)
        }
    }

    sealed class WorkModeState {
        data object Hidden : WorkModeState()
        /**
         * Whether the clean-then-mop block can be used is kept apart from whether it is checked,
         * so a block that can't be used may still report a checked value.
         */
        data class Visible(val isUseMopChecked: Boolean, val isCleanThenMopBlockEnabled: Boolean, val isCleanThenMopChecked: Boolean) : WorkModeState()
    }

    sealed class PermissionState {
        data object Hidden : PermissionState()
        /**
         * isAllowed is a nullable Boolean, so a visible permission has three possible values:
         * true, false or null.
         */
        data class Visible(val isAllowed: Boolean?) : PermissionState()
    }
}
