/*
 * Describes a sub view model's setup: an optional initial value, a completion stream of U, and
 * optional display data.
 */
package com.zensavo.modscheduling.ui.configuration.core.viewmodel.model

import io.reactivex.Observable

data class SubViewModelConfiguration<T, U> constructor(
    val initialValue: T?,
    val validateButtonCompletion: Observable<@JvmWildcard U>,
    val dataToDisplay: @JvmWildcard ArrayList<*>?
)
