/*
 * View contract: takes its presenter and reports whether it is active.
 */
package com.zensavo.dralalor.interfaces.contracts

interface BaseView<in T> {
    fun setPresenter(presenter: T)

    fun isActive(): Boolean
}
