package com.zensavo.dralalor.guidedtour

import androidx.compose.runtime.Stable

/**
 * The guided tour screen's buttons: close, next (with the index of the step being left) and the
 * last step's finish.
 */
@Stable
interface GuidedTourActions {
    fun onExitClicked()

    fun onNextClicked(stepIndex: Int)

    fun onFinishClicked()
}
