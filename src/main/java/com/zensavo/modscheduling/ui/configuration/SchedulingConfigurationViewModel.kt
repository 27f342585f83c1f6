package com.zensavo.modscheduling.ui.configuration

import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorInterface
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfigurationInitialData
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.SubViewModelConfiguration
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.core.SchedulingEventCollectorViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe
import io.reactivex.internal.operators.observable.ObservableThrottleFirstTimed
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import app.scheduling.configuration.ConfigurationValidatorFunction

/**
 * Holds the configuration screen state for the schedule identified by scheduleId, and owns every
 * subscription it makes in disposables.
 */
class SchedulingConfigurationViewModel(
    val schedulingService: SchedulingService,
    eventCollector: SchedulingEventCollectorInterface,
    val scheduleId: String
) : SchedulingEventCollectorViewModel(eventCollector) {
    val pendingChanges: PublishRelay<Any> = PublishRelay.create()
    val updateSubject: PublishSubject<Any> = PublishSubject.create()

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Disposes every subscription added to disposables, so no stream keeps the view model or its
     * relays alive once it is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    data class Input(
        val validateButtonClicks: Observable<Unit>,
        val deleteButtonClicks: Observable<Unit>,
        val deleteRxAlert: SingleFlatMap<*, *>,
        val defaultScheduleName: String
    )

    data class Output(
        val subViewConfigurationsObservable: SingleFlatMapObservable<*, List<SubViewConfiguration<Any, Any>>>,
        val deletionCompletion: ObservableElementAtMaybe<Unit>,
        val uiInitialValues: SingleOnErrorReturn<UiInitialValues>
    )

    data class UiInitialValues(
        val toolbarTitleResourceId: Int,
        val deleteVisibility: Boolean
    )

    companion object {
        // Wires a sub-view model to the relays and observables its sub-view is built from
        fun createTransformData(
            currentDataObservable: ObservableThrottleFirstTimed<Any>,
            initialValue: Any?,
            subViewModel: SubViewModel<Any, Any>,
            originalObject: ArrayList<Any>?
        ): SubViewModel.SubViewModelTransformData<Any> {
            val subViewModelConfiguration =
                SubViewModelConfiguration(initialValue, currentDataObservable, originalObject)
            // Seeded with the initial value so a sub-view subscribing late still receives the
            // current data and never sees an empty relay.
            val currentDataRelay: BehaviorRelay<Any> = BehaviorRelay.createDefault(subViewModelConfiguration.initialValue)
            val initialData = SubViewConfigurationInitialData(subViewModelConfiguration.initialValue, originalObject)

            // Also seeded, so the sub-view can always read the starting data together with
            // originalObject, even before any edit.
            val initialDataRelay: BehaviorRelay<Any> = BehaviorRelay.createDefault(initialData)

            val validatorsObservable = currentDataRelay
                .map { ConfigurationValidatorFunction(subViewModel, 1)(it) as Boolean }

            // Each value emitted by currentDataObservable is checked against the latest validation
            // result, and the merge concurrency is unbounded, so no inner stream waits for another
            // to finish.
            val editionBoundObservable: Observable<Boolean> = subViewModelConfiguration.validateButtonCompletion
                .flatMap({ validatorsObservable }, Integer.MAX_VALUE)
                .startWith(false)

            // A single configuration is emitted for this sub-view, and its relays carry all later
            // changes.
            val uiSubViewConfigurationObservable: Observable<SubViewConfiguration<Any, Any>> = Observable.just(
                SubViewConfiguration<Any, Any>(
                    subViewModel.getViewType(),
                    initialDataRelay,
                    currentDataRelay,
                    editionBoundObservable
                )
            )

            // Validation runs on every value of currentDataRelay, including the seeded initial
            // value.
            val currentDataValidated =
                currentDataRelay.map {
                    @Suppress("UNCHECKED_CAST")
                    ConfigurationValidatorFunction(subViewModel, 0)(it) as Result<Any, ConfigurationErrorTypes>
                }

            return SubViewModel.SubViewModelTransformData(
                uiSubViewConfigurationObservable,
                currentDataValidated,
                currentDataRelay,
                initialDataRelay
            )
        }

        /**
         * Returns only Success results. An Error result is logged and becomes null, and so does a
         * null or any other result.
         */
        fun toSuccessResult(results: Result<*, *>?): Result.Success<*, *>? = if (results is Result.Success<*, *>) results else {
            if (results is Result.Error<*, *>) {
                // Any Error value that is not a ConfigurationErrorTypes throws a
                // ClassCastException here.
                Timber.e((results.value as ConfigurationErrorTypes).toString())
            }
            null
        }

        // Enables each product feature whose option key is among the selected settings
        fun applyFeatureSelection(product: SchedulingProduct?, data: FeatureSubViewData) {
            product?.run {
                this.options?.forEach {
                    this.features.firstOrNull { feature -> feature.id == it.value }?.isEnabled = data
                        .selectedSettings
                        .values.any { setting -> setting?.name == it.key }
                }
            }
        }
    }
    /**
     * The result of building a schedule: either the built schedule or a failure that carries no
     * data.
     */
    sealed class ScheduleBuildingResult {
        class Success(val builtSchedule: Schedule) : ScheduleBuildingResult()
        object Failure : ScheduleBuildingResult()
    }
}
