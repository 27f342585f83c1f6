/*
 * Declares the model for a mop settings screen in an MVI setup: the user intents it accepts, the
 * states it can show, and a base type for its one-off events. State starts as Loading, optionally
 * with an error flag. Loaded holds one sub-state per setting, each Available or Unavailable on its
 * own, plus a separate error sub-state.
 */
package com.zensavo.dralalor.settings.mop

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency

interface MopSettingsContract {

    sealed class MopSettingsUserIntent : MviUserIntent {
        data object RetryLoading : MopSettingsUserIntent()

        /**
         * The intent carries the current value, which may be null, together with the id the user
         * newly chose.
         */
        data class MopWashFrequencyPicked(val currentMopWashFrequency: String?, val newMopWashFrequencyId: String) : MopSettingsUserIntent()
        data class AutoMopDryingToggled(val isEnabled: Boolean) : MopSettingsUserIntent()
        data class AutoMopDryingDurationPicked(val currentMopDryingDuration: String?, val newMopDryingDurationId: String) : MopSettingsUserIntent()
        data class MopsExtensionToggled(val isEnabled: Boolean) : MopSettingsUserIntent()
    }

    sealed class MopSettingsState : MviState {

        /**
         * With the default, a plain Loading() shows no error.
         */
        data class Loading(val isErrorVisible: Boolean = false) : MopSettingsState()

        /**
         * All four parts are required, so one setting can be Unavailable while the others are
         * Available.
         */
        data class Loaded(
            val mopWashFrequencyState: MopWashFrequencyState,
            val autoMopDryingState: AutoMopDryingState,
            val mopsExtensionState: MopsExtensionState,
            val errorState: MopSettingsErrorState
        ) : MopSettingsState()
    }

    sealed class MopWashFrequencyState {
        data class Available(
            val mopWashFrequencies: List<LocalMopWashFrequency>,
            val currentMopWashFrequencyId: String?
        ) : MopWashFrequencyState()

        data object Unavailable : MopWashFrequencyState()
    }

    sealed class AutoMopDryingState {
        /**
         * The selected id is nullable, so a list with no current choice can be represented.
         */
        data class Available(
            val isEnabled: Boolean,
            val mopDryingDurations: List<LocalMopDryingDuration>,
            val currentMopDryingDurationId: String?
        ) : AutoMopDryingState()

        data object Unavailable : AutoMopDryingState()
    }

    sealed class MopsExtensionState {
        data class Available(
            val isEnabled: Boolean
        ) : MopsExtensionState()

        data object Unavailable : MopsExtensionState()
    }

    sealed class MopSettingsErrorState {
        data object Hidden : MopSettingsErrorState()
        /**
         * As a data class, two errors with different uid values compare unequal.
         */
        data class SettingChangeError(val uid: String): MopSettingsErrorState()
    }

    sealed class MopSettingsEvent : MviEvent
}
