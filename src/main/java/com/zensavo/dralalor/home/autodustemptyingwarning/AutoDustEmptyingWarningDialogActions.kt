package com.zensavo.dralalor.home.autodustemptyingwarning

import androidx.compose.runtime.Stable

/**
 * Stable interface for the auto dust emptying warning dialog actions.
 * */
@Stable
interface AutoDustEmptyingWarningDialogActions {
    /**
     * Called when the user accepts the warning dialog.
     */
    fun onConfirm()
    fun onCancel()
}
