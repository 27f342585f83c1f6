/*
 * Lifecycle contract for presenters: a start call and a matching stop.
 */
package com.zensavo.dralalor.interfaces.contracts

interface BasePresenter {
    fun start()
    fun stop()
}
