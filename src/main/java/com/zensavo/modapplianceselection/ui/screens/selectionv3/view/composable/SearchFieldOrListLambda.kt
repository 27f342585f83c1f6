/*
 * Acts as a one-argument function whose behaviour is fixed by which secondary constructor built
 * it. In text mode the incoming string is written into the shared MutableState, and the callback
 * then receives the stored value. In list mode the same object is given a LazyListScope. It first
 * calls c with a prebuilt singleton composable, then reads the appliance list from the state and
 * emits one item per appliance, passing the callback to each item's content lambda.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract
import com.zensavo.modapplianceselection.ui.screens.selectionv4.composable.ApplianceItemContentLambda
import com.zensavo.modapplianceselection.ui.screens.selectionv4.composable.ApplianceItemKeyLambda
import com.zensavo.modapplianceselection.ui.screens.selectionv4.composable.ComposableSingletons

// Mode 0 stores and reports new search text, mode 1 fills the appliance LazyColumn
class SearchFieldOrListLambda private constructor(
    private val mode: Int,
    val onTextChanged: ((Any?) -> Any?)?,
    val state: MutableState<Any?>,
) : (Any?) -> Unit {

    /**
     * Passing the state first selects mode 1. Both constructors cast without checks, so a state or
     * callback of the wrong type fails only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        state: MutableState<*>,
        onTextChanged: Function1<*, *>?,
    ) : this(1, onTextChanged as ((Any?) -> Any?)?, state as MutableState<Any?>)

    /**
     * Passing the callback first selects mode 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        onTextChanged: Function1<*, *>?,
        state: MutableState<*>,
    ) : this(0, onTextChanged as ((Any?) -> Any?)?, state as MutableState<Any?>)

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // A null or non-String argument throws here, before the state is changed.
                val newText = input as String
                state.value = newText
                onTextChanged?.invoke(state.value as String)
            }
            else -> {
                val lazyListScope = input as LazyListScope

                lazyListScope.c(
                    content = ComposableSingletons.ApplianceSelectionV4ApplianceScreenKt.lambda_112162439,
                )

                // In mode 1 the state must hold an ApplianceSelectionV4ApplianceContract.State, or
                // this cast throws.
                val appliances = (state.value as ApplianceSelectionV4ApplianceContract.State).appliances
                lazyListScope.items(
                    count = appliances.size,
                    key = null,
                    contentType = ApplianceItemKeyLambda(appliances),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        ApplianceItemContentLambda(appliances, onTextChanged),
                    ),
                )
            }
        }
    }
}
