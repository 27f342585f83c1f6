/*
 * MVI types for the comfort settings screen: a state that is loading or loaded with child-lock and
 * error sub-states, one user intent for toggling the child lock, and an event type without
 * subtypes.
 */
package com.zensavo.dralalor.settings.comfort

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface ComfortSettingsContract {
    sealed class ComfortSettingsState : MviState {
        data object Loading : ComfortSettingsState()
        data class Loaded(
            val childLockState: ChildLockState,
            val errorState: ComfortSettingsErrorState
        ) : ComfortSettingsState()
    }

    sealed class ComfortSettingsErrorState {
        data object Hidden : ComfortSettingsErrorState()
        /**
         * Data-class equality compares uid, so a new uid makes a repeated error a distinct state.
         */
        data class SettingChangeError(
            val uid: String
        ) : ComfortSettingsErrorState()
    }


    sealed class ChildLockState {
        data class Available(val isChecked: Boolean) : ChildLockState()
        data object Unavailable : ChildLockState()
    }

    sealed class ComfortSettingsUserIntent : MviUserIntent {
        data class ChildLockCheckedChanged(val isChecked: Boolean) : ComfortSettingsUserIntent()
    }

    sealed class ComfortSettingsEvent : MviEvent

}
