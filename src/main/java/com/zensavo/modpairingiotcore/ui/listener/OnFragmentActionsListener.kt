package com.zensavo.modpairingiotcore.ui.listener

interface OnFragmentActionsListener {
    fun onBack()
    fun onExit()
    fun onRetry()
    fun onHelp(fromError: Boolean)
    fun onError(errorKey: String)
    fun onNext()
    /**
     * Counts the errors in a row recorded for an error key.
     */
    fun getErrorsCountInARow(errorKey: String): Int
}
