/*
 * Defines the MVI contract for a remote robot control screen. User intents carry each tap or pick,
 * and events carry one-shot signals such as closing the sheet. A single immutable state describes
 * what to draw. That state is built from sealed availability types: each is either Unavailable,
 * meaning the control group is not offered, or Available with its choices and current selection.
 * Every intent, event and availability is a sealed subtype, so an exhaustive when over them fails
 * to compile until a newly added case is handled.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.modcore.ui.TextResource

/**
 * The interface has no members of its own and only serves as a shared namespace for the screen's
 * intent, event and state types.
 */
interface RemoteRobotControlContract {
    /**
     *
     * User actions for RemoteRobotControl screen
     *
     */
    sealed class RemoteRobotControlUserIntent : MviUserIntent {

        /**
         * As a data class, two clicks on the same method produce equal intents, so equality alone
         * cannot tell repeated clicks apart.
         */
        data class CleaningModeButtonClicked(
            val localCleaningMethod: LocalCleaningMethod
        ) : RemoteRobotControlUserIntent()

        data class CleaningControlButtonClicked(
            val remoteRobotAction: RemoteRobotActions
        ) : RemoteRobotControlUserIntent()

        /**
         * Data objects have no payload, and their toString prints just the bare name.
         */
        data object BackToBaseClicked : RemoteRobotControlUserIntent()

        data object TutorialButtonClicked : RemoteRobotControlUserIntent()

        data class VacuumPowerPicked(
            val vacuumPower: LocalVacuumPower
        ) : RemoteRobotControlUserIntent()

        data class MopHumidificationPicked(
            val mopHumidification: LocalMopHumidificationLevel
        ) : RemoteRobotControlUserIntent()
    }

    /**
     * Unlike the state, which persists and is redrawn, these describe one-time actions that should
     * be handled once.
     */
    sealed class RemoteRobotControlEvent : MviEvent {
        data object CloseRemoteBottomSheet : RemoteRobotControlEvent()
        data object GoToSpotCleaning : RemoteRobotControlEvent()
    }

    /**
     *
     * State of RemoteRobotControl screen.
     *
     * Contains all data that RemoteRobotControl screen could need.
     *
     */
    data class RemoteRobotControlState(
        val isTutorialAvailable: Boolean,

        val isBackToBaseVisible: Boolean,
        val backToBaseButtonText: TextResource,

        val robotActionButtonsAvailability: RobotActionButtonsAvailability,
        val cleaningMethodButtonsAvailability: CleaningMethodButtonsAvailability,
        val vacuumPowerAvailability: VacuumPowerAvailability,
        val mopHumidificationAvailability: MopHumidificationAvailability
    ) : MviState {
        /**
         * Unavailable removes the whole action group. Available lists the action buttons together
         * with whether the robot has a permanent map.
         */
        sealed class RobotActionButtonsAvailability {
            data object Unavailable : RobotActionButtonsAvailability()
            data class Available(
                val buttons: List<RemoteRobotActions>,
                val hasPermanentMap: Boolean
            ) : RobotActionButtonsAvailability()
        }

        /**
         * Available pairs the offered methods with the one selected, but no code here checks that
         * the selection is in the list.
         */
        sealed class CleaningMethodButtonsAvailability {
            data object Unavailable : CleaningMethodButtonsAvailability()
            data class Available(
                val cleaningMethods: List<LocalCleaningMethod>,
                val selectedCleaningMethod: LocalCleaningMethod
            ) : CleaningMethodButtonsAvailability()
        }

        /**
         * Same pattern as the cleaning methods: the available powers plus the currently selected
         * one.
         */
        sealed class VacuumPowerAvailability {
            data object Unavailable : VacuumPowerAvailability()
            data class Available(
                val vacuumPowers: List<LocalVacuumPower>,
                val selectedVacuumPower: LocalVacuumPower
            ) : VacuumPowerAvailability()
        }

        sealed class MopHumidificationAvailability {
            data object Unavailable : MopHumidificationAvailability()
            /**
             * Besides levels and selection, isEnabled separates a picker that is present but not
             * enabled from Unavailable, which drops the picker entirely.
             */
            data class Available(
                val mopHumidificationLevels: List<LocalMopHumidificationLevel>,
                val selectedMopHumidificationLevel: LocalMopHumidificationLevel,
                val isEnabled: Boolean
            ) : MopHumidificationAvailability()
        }

        sealed class DeepModeAvailability {
            data object Unavailable : DeepModeAvailability()
            /**
             * Both flags default to false, so Available() with no arguments means the block is
             * disabled and the switch unchecked.
             */
            data class Available(
                val isBlockEnabled: Boolean = false,
                val isSwitchChecked: Boolean = false
            ) : DeepModeAvailability()
        }

        sealed class WorkModeAvailability {
            /**
             * Every flag defaults to false, so a bare Available() has both blocks disabled and
             * neither option checked.
             */
            data class Available(
                val isUseMopBlockEnabled: Boolean = false,
                val isUseMopChecked: Boolean = false,
                val isCleanThenMopBlockEnabled: Boolean = false,
                val isCleanThenMopChecked: Boolean = false
            ) : WorkModeAvailability()

            data object Unavailable : WorkModeAvailability()
        }

        sealed class UseRoomPropertiesAvailability {
            data object Unavailable : UseRoomPropertiesAvailability()
            /**
             * isEnabled defaults to false, so Available() alone yields a disabled option.
             */
            data class Available(
                val isEnabled: Boolean = false
            ) : UseRoomPropertiesAvailability()
        }
    }
}
