/*
 * MVI contract for the auto dust emptying warning: a state flag for the settings dialog, confirm
 * and cancel intents from that dialog, and one navigation event.
 */
package com.zensavo.dralalor.home.autodustemptyingwarning

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface AutoDustEmptyingWarningContract {
    /**
     * A single boolean decides whether the settings dialog is shown.
     */
    data class AutoDustEmptyingWarningState(
        val isAutoDustEmptyingSettingsDialogVisible: Boolean,
    ): MviState
    sealed class AutoDustEmptyingWarningUserIntent : MviUserIntent {
        data object AutoDustEmptyingSettingsDialogConfirmClicked : AutoDustEmptyingWarningUserIntent()
        data object AutoDustEmptyingSettingsDialogCancelClicked : AutoDustEmptyingWarningUserIntent()
    }
    sealed class AutoDustEmptyingWarningEvent : MviEvent {
        data object GoToAutoDustEmptyingSettings : AutoDustEmptyingWarningEvent()
    }
}
