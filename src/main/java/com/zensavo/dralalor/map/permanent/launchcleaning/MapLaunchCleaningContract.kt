/*
 * Defines the MVI contract for a screen that starts a cleaning run on a map. It holds one
 * immutable state snapshot, the user intents the screen can send, and a single one-shot event. The
 * state bundles the chosen map, the cleaning mode, which bottom sheet, dialog and toast are
 * showing, and the custom cleaning parameters. StartCleaningClicked takes its mode and parameters
 * in the same shapes the state uses, so a run can be built straight from the current selections.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.modcore.ui.TextResource

interface MapLaunchCleaningContract {

    /**
     * Every field except isSaveToFavoriteButtonVisible must be given at construction, since that
     * is the only field with a default (false). Nullable mapTitle and polygonGlobalMap let a state
     * exist before any map is loaded.
     */
    data class MapLaunchCleaningState(
        val mapTitle: TextResource?,
        val polygonGlobalMap: PolygonGlobalMap?,
        val mode: LaunchCleaningMode,
        val mapLaunchCleaningBottomSheetState: MapLaunchCleaningBottomSheetState,
        val hasCleaningZone: Boolean,
        val isSwitchMapAvailable: Boolean,
        val isSaveToFavoriteButtonEnabled: Boolean,
        val mapLaunchCleaningDialogState: MapLaunchCleaningDialogState,
        val isSaveToFavoriteButtonVisible: Boolean = false,
        val isConfigureCleaningButtonVisible: Boolean,
        val shouldShowCenterChipsData: Boolean,
        val mopElementsInChipsVisibility: MopElementsInChipsVisibility,
        val mapLaunchCleaningInformationToastState: MapLaunchCleaningInformationToastState,
        val customCleaningParameters: CustomCleaningParameters
    ) : MviState

    /**
     * Each setting is a sealed pair of Unavailable and Available with its value. The UI can then
     * tell a control that must be hidden apart from one that is shown with a current value,
     * without using null or sentinel values.
     */
    data class CustomCleaningParameters(
        val customizedCleaningAvailability: CustomizedCleaningAvailability,
        val workModeAvailability: WorkModeAvailability,
        val deepModeAvailability: DeepModeAvailability,
        val vacuumPowerAvailability: VacuumPowerAvailability,
        val mopHumidificationAvailability: MopHumidificationAvailability
    ) {
        /**
         * For example, Available(isEnabled = false) means the customized-cleaning control is shown
         * but switched off, while Unavailable means it is not offered at all.
         */
        sealed class CustomizedCleaningAvailability {
            data object Unavailable : CustomizedCleaningAvailability()
            data class Available(val isEnabled: Boolean) : CustomizedCleaningAvailability()
        }

        sealed class WorkModeAvailability {
            data object Unavailable : WorkModeAvailability()
            data class Available(val useMop: Boolean) : WorkModeAvailability()
        }

        sealed class DeepModeAvailability {
            data object Unavailable : DeepModeAvailability()
            data class Available(val isEnabled: Boolean) : DeepModeAvailability()
        }

        sealed class VacuumPowerAvailability {
            data object Unavailable : VacuumPowerAvailability()
            data class Available(val vacuumPower: LocalVacuumPower) : VacuumPowerAvailability()
        }

        sealed class MopHumidificationAvailability {
            data object Unavailable : MopHumidificationAvailability()
            data class Available(val mopHumidificationLevel: LocalMopHumidificationLevel) : MopHumidificationAvailability()
        }

        /**
         * DEFAULT marks all five settings Unavailable, so a state built from it offers no custom
         * controls until real availability replaces it.
         */
        companion object {
            val DEFAULT = CustomCleaningParameters(
                CustomizedCleaningAvailability.Unavailable,
                WorkModeAvailability.Unavailable,
                DeepModeAvailability.Unavailable,
                VacuumPowerAvailability.Unavailable,
                MopHumidificationAvailability.Unavailable
            )
        }
    }

    /**
     * A when over these three subclasses is exhaustive because the class is sealed, so adding a
     * mode forces every such when to handle it.
     */
    sealed class LaunchCleaningMode {
        /**
         * Using a Set means selecting the same Room twice leaves a single entry, relying on Room's
         * equality.
         */
        data class ModeRoom(val selectedAreas: Set<Room>) : LaunchCleaningMode()
        data object ModeAll : LaunchCleaningMode()
        /**
         * The zone is nullable, so spot mode can be active before any temporary zone exists;
         * NewTemporaryZoneCreated also carries a nullable Room.
         */
        data class ModeSpot(val currentTemporaryZone: Room?) : LaunchCleaningMode()
    }

    /**
     * Because this is a single value, at most one of these dialogs can be described at a time, and
     * None means no dialog.
     */
    sealed class MapLaunchCleaningDialogState {
        data object None : MapLaunchCleaningDialogState()
        data object FillCleanWaterTank : MapLaunchCleaningDialogState()
        data object UseMapInProgress : MapLaunchCleaningDialogState()
        data object LaunchingCleaningInProgress : MapLaunchCleaningDialogState()
        data object DefaultError : MapLaunchCleaningDialogState()
    }

    sealed class MapLaunchCleaningInformationToastState {
        data object Hidden : MapLaunchCleaningInformationToastState()
        /**
         * InformationToastDismissed carries the same kind of uid, so a dismissal can be matched to
         * the specific toast it refers to.
         */
        data class NoRoomSelected(val toastUid: String) : MapLaunchCleaningInformationToastState()
    }

    sealed class MapLaunchCleaningBottomSheetState {
        data object None : MapLaunchCleaningBottomSheetState()
        data object SelectMap : MapLaunchCleaningBottomSheetState()
        /**
         * The flag travels with the sheet state, so opening the configuration sheet fixes whether
         * the room-properties block is offered.
         */
        data class ConfigureCleaning(val useRoomPropertiesBlockAvailable: Boolean) : MapLaunchCleaningBottomSheetState()
    }

    sealed class MapLaunchCleaningUserIntent : MviUserIntent {
        sealed class ModeRoomUserIntent : MapLaunchCleaningUserIntent() {
            data class RoomSelected(val room: Room) : ModeRoomUserIntent()
            data class RoomDeselected(val room: Room) : ModeRoomUserIntent()
        }

        data object ModeSpotSelected : MapLaunchCleaningUserIntent()
        data object ModeAllSelected : MapLaunchCleaningUserIntent()
        data object ModeRoomSelected : MapLaunchCleaningUserIntent()
        data class ConfigureCleaningClicked(val selectedMode: LaunchCleaningMode) : MapLaunchCleaningUserIntent()
        data object SwitchMapClicked : MapLaunchCleaningUserIntent()
        data class UseMap(val mapId: Long) : MapLaunchCleaningUserIntent()
        data object SaveToFavoriteClicked : MapLaunchCleaningUserIntent()
        data object FillCleanWaterTankDialogConfirmed : MapLaunchCleaningUserIntent()
        data object DialogDismissed : MapLaunchCleaningUserIntent()
        data object BottomSheetDismissed : MapLaunchCleaningUserIntent()
        data class StartCleaningClicked(
            val mapId: Long,
            val selectedMode: LaunchCleaningMode,
            val parameters: CustomCleaningParameters
        ) : MapLaunchCleaningUserIntent()

        data class NewTemporaryZoneCreated(val room: Room?) : MapLaunchCleaningUserIntent()
        /**
         * Unlike its siblings, this extends ModeRoomUserIntent, so any when branch on that subtype
         * also receives it.
         */
        data class CleaningConfigurationChanged(val parameters: CustomCleaningParameters) : ModeRoomUserIntent()
        data class InformationToastDismissed(val toastUid: String) : MapLaunchCleaningUserIntent()
    }

    /**
     * Events are for one-shot effects outside the state, and FinishActivity is the only one
     * declared.
     */
    sealed class MapLaunchCleaningEvent : MviEvent {
        data object FinishActivity : MapLaunchCleaningEvent()
    }
}
