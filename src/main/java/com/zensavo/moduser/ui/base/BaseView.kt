package com.zensavo.moduser.ui.base

/**
 * Base contract for views driven by a presenter.
 */
interface BaseView<T> {

    /**
     * Returns true in case the view is currently active
     * @return if the view is active
     */
    val isActive: Boolean
}
