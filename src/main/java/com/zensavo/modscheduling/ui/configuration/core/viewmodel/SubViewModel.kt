package com.zensavo.modscheduling.ui.configuration.core.viewmodel

import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * T is the value the sub view edits and validates; U is the data it displays.
 */
abstract class SubViewModel<T, U> {

    abstract fun getViewType(): ViewTypes

    /**
     * Returns the type of error that needs to be displayed when this sub view isn't valid
     */
    open fun getConfigurationErrorType(): ConfigurationErrorTypes = ConfigurationErrorTypes.GENERIC

    /**
     * Returning false makes the error from getConfigurationErrorType the one to show.
     */
    abstract fun validate(value: T): Boolean

    /**
     * Bundles the configuration stream, the validated data stream, the current data relay and the
     * initial data relay for one sub view.
     */
    data class SubViewModelTransformData<T>(
        val viewConfiguration: Observable<SubViewConfiguration<T, T>>,
        val dataObservable: Observable<Result<T, ConfigurationErrorTypes>>,
        val relay: BehaviorRelay<T>,
        val initialDataRelay: BehaviorRelay<T>
    )
}
