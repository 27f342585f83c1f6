/*
 * Dispatches one stream value by kind: kinds 0 and 2 only check its type, kind 1 passes an action
 * result to the view model, and other kinds wrap a partial state in a Completable.
 */
package com.zensavo.architecture.mvi.viewmodel

import actions.SharedAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState

import io.reactivex.internal.operators.completable.CompletableFromAction

/**
 * Callbacks of the action result and partial state streams of [AbsMviViewModel], [kind] selecting which one.
 */
class ActionDispatcher(private val viewModel: AbsMviViewModel<*, *, *, *, *, *>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            value as MviActionResult
            Unit
        }
        1 -> {
            val actionResult = value as MviActionResult
            @Suppress("UNCHECKED_CAST")
            (viewModel as AbsMviViewModel<*, *, MviActionResult, *, *, *>).onActionResult(actionResult)
            Unit
        }
        2 -> {
            value as MviPartialState
            Unit
        }
        else -> {
            // Any kind other than 0 to 2 lands here, so a value that is not a partial state throws
            // ClassCastException.
            val partialState = value as MviPartialState
            CompletableFromAction(SharedAction(15, viewModel, partialState))
        }
    }
}
