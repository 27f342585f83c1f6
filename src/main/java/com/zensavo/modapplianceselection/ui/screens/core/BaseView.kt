package com.zensavo.modapplianceselection.ui.screens.core

/**
 * This interface is used to provide default View interface.
 */
interface BaseView<T> {

    /**
     * Returns true if the view is currently active.
     */
    val isActive: Boolean
}
