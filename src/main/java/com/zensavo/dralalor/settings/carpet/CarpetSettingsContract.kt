package com.zensavo.dralalor.settings.carpet

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * MVI contract of the carpet settings screen: intents go in, states come out, and no events are
 * defined yet.
 */
interface CarpetSettingsContract {
    /**
     * User Intents of the Carpet Setting screen.
     */
    sealed class CarpetSettingsUserIntent : MviUserIntent {
        /**
         * User Intent when the 'Avoid carpet' checked state changes.
         */
        data class AvoidCarpetCheckedChanged(
            val isChecked: Boolean,
        ) : CarpetSettingsUserIntent()

        /**
         * User Intent when the 'Auto-boost' checked state changes.
         */
        data class AutoBoostCheckedChanged(
            val isChecked: Boolean,
        ) : CarpetSettingsUserIntent()
    }

    /**
     * States of the Carpet Settings screen.
     */
    sealed class CarpetSettingsState : MviState {
        /**
         * Loading state.
         */
        data object Loading : CarpetSettingsState()

        /**
         * Loaded state holding the carpet settings.
         */
        data class Loaded(
            val avoidCarpetState: AvoidCarpetState,
            val autoBoostState: AutoBoostState,
            val errorState: CarpetSettingsErrorState,
        ) : CarpetSettingsState()
    }

    /**
     * Error states for the Carpet Settings screen.
     */
    sealed class CarpetSettingsErrorState {
        /**
         * The error displaying is hidden.
         */
        data object Hidden : CarpetSettingsErrorState()

        /**
         * There was an error while changing a setting value.
         */
        data class SettingChangeError(val uid: String) : CarpetSettingsErrorState()
    }

    /**
     * Avoid Carpet states for the Carpet Settings screen.
     */
    sealed class AvoidCarpetState {
        /**
         * Available state with its [isChecked] flag.
         */
        data class Available(
            val isChecked: Boolean,
        ) : AvoidCarpetState()

        /**
         * The robot does not offer the avoid carpet setting, so there is no checked value to show.
         */
        data object Unavailable : AvoidCarpetState()
    }

    /**
     * Auto Boost states for the Carpet Settings screen.
     */
    sealed class AutoBoostState {
        /**
         * Available state with its [isChecked] and [isEnabled] flags.
         */
        data class Available(
            val isChecked: Boolean,
            val isEnabled: Boolean,
        ) : AutoBoostState()

        /**
         * The robot does not offer auto-boost, so neither checked nor enabled applies.
         */
        data object Unavailable : AutoBoostState()
    }

    /**
     * Events of the Carpet Settings screen.
     */
    sealed class CarpetSettingsEvent : MviEvent
}
