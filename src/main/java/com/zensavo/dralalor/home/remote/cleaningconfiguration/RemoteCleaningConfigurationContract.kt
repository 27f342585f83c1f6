/*
 * Declares the whole contract for a remote cleaning configuration screen built on the project's
 * MVI model: the state rendered to the user, the events, the user intents and the parameters it
 * starts from. Each setting has a sealed Available/Unavailable pair, so an Unavailable value means
 * the control is absent, not empty. RemoteCleaningConfigurationParameters carries only one chosen
 * value or flag per setting. The state adds the lists of choices and isEnabled flags that the UI
 * needs to draw each control.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

/**
 * The interface has no members of its own and only serves as a namespace, so callers refer to
 * these types as RemoteCleaningConfigurationContract.X.
 */
interface RemoteCleaningConfigurationContract {

    /**
     * Every setting field is non-null, and each sealed hierarchy has exactly two cases. A `when`
     * over a field is exhaustive with just Available and Unavailable.
     */
    data class RemoteCleaningConfigurationState(
        val customizedCleaningAvailability: RemoteCleaningConfigurationCustomizedCleaningAvailability,
        val vacuumPowerAvailability: RemoteCleaningConfigurationVacuumPowerAvailability,
        val mopHumidificationAvailability: RemoteCleaningConfigurationMopHumidificationAvailability,
        val workModeAvailability: RemoteCleaningConfigurationWorkModeAvailability,
        val deepModeAvailability: RemoteCleaningConfigurationDeepModeAvailability,
        val isTutorialAvailable: Boolean
    ) : MviState

    /**
     * Available holds only the checked position of the switch, and Unavailable carries no data.
     */
    sealed class RemoteCleaningConfigurationCustomizedCleaningAvailability {
        data class Available(val isChecked: Boolean) : RemoteCleaningConfigurationCustomizedCleaningAvailability()
        data object Unavailable : RemoteCleaningConfigurationCustomizedCleaningAvailability()
    }

    sealed class RemoteCleaningConfigurationVacuumPowerAvailability {
        /**
         * Two flags are kept apart here: isEnabled controls whether the shown picker accepts
         * input, while choosing Unavailable removes the picker altogether. currentVacuumPower is
         * stored next to the list of choices, but nothing here forces it to be one of them.
         */
        data class Available(
            val currentVacuumPower: LocalVacuumPower,
            val vacuumPowers: List<LocalVacuumPower>,
            val isEnabled: Boolean
        ) : RemoteCleaningConfigurationVacuumPowerAvailability()

        data object Unavailable : RemoteCleaningConfigurationVacuumPowerAvailability()
    }

    sealed class RemoteCleaningConfigurationMopHumidificationAvailability {
        /**
         * Built like the vacuum power case: the current level, the list of levels to offer and an
         * enabled flag.
         */
        data class Available(
            val currentMopHumidification: LocalMopHumidificationLevel,
            val mopHumidificationLevels: List<LocalMopHumidificationLevel>,
            val isEnabled: Boolean
        ) : RemoteCleaningConfigurationMopHumidificationAvailability()

        data object Unavailable : RemoteCleaningConfigurationMopHumidificationAvailability()
    }

    sealed class RemoteCleaningConfigurationWorkModeAvailability {
        /**
         * useMop is the position of the work mode control, which UseMopToggled changes.
         */
        data class Available(val isEnabled: Boolean, val useMop: Boolean) : RemoteCleaningConfigurationWorkModeAvailability()
        data object Unavailable : RemoteCleaningConfigurationWorkModeAvailability()
    }

    sealed class RemoteCleaningConfigurationDeepModeAvailability {
        /**
         * isChecked and isEnabled are independent, so a checked switch can still be shown as
         * disabled.
         */
        data class Available(val isChecked: Boolean, val isEnabled: Boolean) : RemoteCleaningConfigurationDeepModeAvailability()
        data object Unavailable : RemoteCleaningConfigurationDeepModeAvailability()
    }

    /**
     * Kotlin requires every subclass of this sealed class to be declared in the same package and
     * module.
     */
    sealed class RemoteCleaningConfigurationEvent : MviEvent

    /**
     * Toggle intents carry the new checked value and picker intents carry the chosen enum. The two
     * button intents are data objects with no payload, so each one compares equal to itself.
     */
    sealed class RemoteCleaningConfigurationUserIntent : MviUserIntent {
        data class CustomizedCleaningToggled(val isChecked: Boolean) : RemoteCleaningConfigurationUserIntent()
        data class VacuumPowerPicked(val vacuumPower: LocalVacuumPower) : RemoteCleaningConfigurationUserIntent()
        data class MopHumidificationPicked(val mopHumidification: LocalMopHumidificationLevel) : RemoteCleaningConfigurationUserIntent()
        data class UseMopToggled(val isUseMopChecked: Boolean) : RemoteCleaningConfigurationUserIntent()
        data class DeepModeToggled(val isChecked: Boolean) : RemoteCleaningConfigurationUserIntent()
        data object TutorialButtonClicked : RemoteCleaningConfigurationUserIntent()
        data object ConfirmButtonClicked : RemoteCleaningConfigurationUserIntent()
    }

    /**
     * Each Available case here holds a single value, with no option list and no enabled flag
     * beside the value.
     */
    data class RemoteCleaningConfigurationParameters(
        val customizedCleaningAvailability: CustomizedCleaningAvailability,
        val vacuumPowerAvailability: VacuumPowerAvailability,
        val mopHumidificationAvailability: MopHumidificationAvailability,
        val workModeAvailability: WorkModeAvailability,
        val deepModeAvailability: DeepModeAvailability
    ) {
        sealed class CustomizedCleaningAvailability {
            data class Available(val isEnabled: Boolean) : CustomizedCleaningAvailability()
            data object Unavailable : CustomizedCleaningAvailability()
        }

        sealed class VacuumPowerAvailability {
            data class Available(val vacuumPower: LocalVacuumPower) : VacuumPowerAvailability()
            data object Unavailable : VacuumPowerAvailability()
        }

        sealed class MopHumidificationAvailability {
            data class Available(val mopHumidification: LocalMopHumidificationLevel) : MopHumidificationAvailability()
            data object Unavailable : MopHumidificationAvailability()
        }

        sealed class WorkModeAvailability {
            data class Available(val useMop: Boolean) : WorkModeAvailability()
            data object Unavailable : WorkModeAvailability()
        }

        sealed class DeepModeAvailability {
            data class Available(val isEnabled: Boolean) : DeepModeAvailability()
            data object Unavailable : DeepModeAvailability()
        }

        companion object {
            /**
             * A shared constant with all five settings set to Unavailable. Because every
             * Unavailable case is a data object, it equals any other instance built from the same
             * five cases.
             */
            val Unavailable = RemoteCleaningConfigurationParameters(CustomizedCleaningAvailability.Unavailable,
                    VacuumPowerAvailability.Unavailable,
                    MopHumidificationAvailability.Unavailable,
                    WorkModeAvailability.Unavailable,
                    DeepModeAvailability.Unavailable)
        }
    }

}
