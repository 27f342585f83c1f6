/*
 * Groups what one sub view needs: its type, a relay holding its initial value and display data, a
 * relay of its current value, and a stream saying whether to show an error.
 */
package com.zensavo.modscheduling.ui.configuration.core.view.model

import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

open class SubViewConfiguration<T, U> constructor(
    val type: ViewTypes,
    val initialValueRelay: BehaviorRelay<SubViewConfigurationInitialData<T, U>>,
    val relay: BehaviorRelay<T>,
    val displayError: Observable<Boolean>
)
