package com.zensavo.modpairingiotcore.ui.listener

interface OnFragmentActionsListener {
    fun onFinishStep()
    fun onExit()
    fun onRetry()
    fun setProgressVisible(isVisible: Boolean)
    fun onError(errorMessage: String)
    fun onCancel()
    /**
     * Maps a step identifier to its position in the flow.
     */
    fun resolveStepIndex(stepId: String): Int
}
