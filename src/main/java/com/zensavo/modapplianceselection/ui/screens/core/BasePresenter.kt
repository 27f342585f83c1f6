package com.zensavo.modapplianceselection.ui.screens.core

/**
 * This interface is used to provide default Presenter interface.
 */
interface BasePresenter {

    /**
     * Start the presenter
     */
    fun start()

    /**
     * Stop the presenter
     */
    fun stop()
}
