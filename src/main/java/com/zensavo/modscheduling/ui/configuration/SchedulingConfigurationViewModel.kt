/*
 * Drives the scheduling configuration screen. process turns the screen's Input into an Output made
 * of three streams. The first holds the sub-view configurations built from the product list. The
 * second is a Maybe that completes once a deletion is confirmed. The third holds the toolbar
 * values, chosen by whether the schedule can be found. createTransformData gives each sub-view
 * model its relays of current and initial data, its validation results and a flag for showing
 * errors. buildSchedule later combines the six blocks' Results into a Schedule, and onCleared
 * disposes everything collected in disposables.
 */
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
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modscheduling.ui.core.SchedulingEventCollectorViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.alert.RxAlertState
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.scheduling.configuration.ConfigurationValidatorFunction

class SchedulingConfigurationViewModel(
    val schedulingService: SchedulingService,
    eventCollector: SchedulingEventCollectorInterface,
    val scheduleId: String
) : SchedulingEventCollectorViewModel(eventCollector) {
    /**
     * A PublishRelay keeps no value, so a subscriber only sees what is accepted after it
     * subscribes.
     */
    val pendingChanges: PublishRelay<Any> = PublishRelay.create()
    val updateSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Once disposed in onCleared, a CompositeDisposable disposes any later additions at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Sends the page load of the screen the arguments name.
     */
    fun processArguments(details: SchedulingPageLoad) {
        sendPageLoad(details)
    }

    /**
     * Wires the screen's input: the sub views are built from the products and the schedule being edited
     * (a validation click saves the schedule they make up, and pendingChanges then tells the screen to
     * close), a confirmed deletion deletes the schedule, and the toolbar shows an edition or a creation.
     */
    fun process(input: Input): Output {
        // Shared: each sub view's error display and the save listen to the same clicks, which a view
        // hands to one listener only.
        val throttled: Observable<Any> = input.validateButtonClicks.map<Any> { it }.throttleFirst(1, TimeUnit.SECONDS).share()
        // Each subscriber to subViews triggers getProducts again. The cast to Any-typed
        // configurations is unchecked, so a wrong element type fails only where the data is read.
        @Suppress("UNCHECKED_CAST")
        val subViews = schedulingService.getProducts().flatMapObservable {
            InitialValuesStreamFunction(this, input, throttled).invoke(it) as Observable<List<SubViewConfiguration<Any, Any>>>
        }
        val handler = SchedulingConfigurationHandler(this)
        // Each delete click subscribes to deleteRxAlert anew. Only a click whose answer makes
        // alertDeleteSingle give true gets through, and firstElement then completes the Maybe and
        // ends the click stream. Example: click, cancel gives false and is filtered out; click,
        // OK, handler gives true, Unit is emitted and the Maybe completes.
        val deletion = input.deleteButtonClicks
            .flatMapSingle { input.deleteRxAlert }
            .map { if (it) RxAlertState.OK else RxAlertState.CANCEL }
            .doOnNext { handler.getTrackAlertDeleteItem()(it) }
            .flatMapSingle { handler.alertDeleteSingle(it) }
            .filter { it }
            .map { Unit }
            .firstElement()
        // A found schedule gives the edit title with delete shown; any error from the lookup gives
        // the new-program title with delete hidden.
        val uiInitialValues = schedulingService.findFirstSchedule(scheduleId)
            .map { UiInitialValues(R.string.scheduling_configuration_toolbar_title_edit_program, true) }
            .onErrorReturn { UiInitialValues(R.string.scheduling_configuration_toolbar_title_new_program, false) }
        return Output(subViews, deletion, uiInitialValues)
    }

    /**
     * Builds the schedule from the six blocks' results, in the order name, reminder, recurrence, start/stop,
     * product, features; any block that isn't valid gives a Failure. A selected feature is dropped when
     * the product ties it to a setting (its options) that the selection doesn't hold.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildSchedule(results: Array<Any>, products: List<SchedulingProduct>): ScheduleBuildingResult {
        // Every entry must be a Result or the cast throws; an Error, or a Success holding null,
        // becomes null here.
        val successes = results.map { toSuccessResult(it as Result<*, *>)?.value }
        // A single invalid block fails the whole schedule.
        if (successes.any { it == null }) return ScheduleBuildingResult.Failure
        // The indices follow the fixed block order, so results needs at least six entries; extra
        // ones are ignored.
        val name = successes[0] as String
        val reminder = successes[1] as Reminder
        val recurrence = successes[2] as RecurrenceSubViewData
        val startStop = successes[3] as StartStopSubViewData
        val productId = (successes[4] as ProductSubViewData).productId!!
        val selection = successes[5] as FeatureSubViewData
        // When no product has this id, product is null, the option loop below has nothing to walk
        // and the selection is kept whole.
        val product = products.firstOrNull { it.id == productId }
        val features = selection.selectedSettings.filterValues { it != null }
            .mapValues { it.value!! }.toMutableMap()
        // Example: options map "eco" to feature A and A is selected. If no selected value is named
        // "eco", A is removed; if any selected value, not only A's, is named "eco", A stays.
        for ((setting, feature) in product?.options ?: emptyMap()) {
            if (feature is SchedulingFeature && features.containsKey(feature) && features.values.none { it.name == setting }) {
                features.remove(feature)
            }
        }
        // Days are sorted by ascending dayNumber, whatever order the recurrence block holds them
        // in.
        val days = recurrence.schedulingDays.sortedBy { it.dayNumber }
        // A null startTime makes !! throw here, while stopTime is passed on as it is.
        return ScheduleBuildingResult.Success(
            Schedule(scheduleId, name, true, startStop.startTime!!, startStop.stopTime, days, reminder, features, productId)
        )
    }

    data class Input(
        val validateButtonClicks: Observable<Unit>,
        val deleteButtonClicks: Observable<Unit>,
        val deleteRxAlert: Single<Boolean>,
        val defaultScheduleName: String
    )

    data class Output(
        val subViewConfigurationsObservable: Observable<List<SubViewConfiguration<Any, Any>>>,
        val deletionCompletion: Maybe<Unit>,
        val uiInitialValues: Single<UiInitialValues>
    )

    data class UiInitialValues(
        val toolbarTitleResourceId: Int,
        val deleteVisibility: Boolean
    )

    companion object {
        // Wires a sub-view model to the relays and observables its sub-view is built from
        @Suppress("UNCHECKED_CAST")
        fun createTransformData(
            currentDataObservable: Observable<Any>,
            initialValue: Any?,
            subViewModelOfItsType: SubViewModel<*, *>,
            originalObject: List<Any>?
        ): SubViewModel.SubViewModelTransformData<Any> {
            val subViewModel = subViewModelOfItsType as SubViewModel<Any, Any>
            val subViewModelConfiguration =
                SubViewModelConfiguration(initialValue, currentDataObservable, originalObject?.let { ArrayList(it) })
            // BehaviorRelay.createDefault needs a value, so a null initialValue throws at this
            // point.
            val currentDataRelay: BehaviorRelay<Any> = BehaviorRelay.createDefault(subViewModelConfiguration.initialValue!!)
            val initialData = SubViewConfigurationInitialData(subViewModelConfiguration.initialValue, originalObject)

            val initialDataRelay: BehaviorRelay<SubViewConfigurationInitialData<Any, Any>> = BehaviorRelay.createDefault(initialData)

            // Each current value is passed to the validator function built with action 1, and the
            // result must be a Boolean.
            val validatorsObservable = currentDataRelay
                .map { ConfigurationValidatorFunction(subViewModel, 1)(it) as Boolean }

            // The flag is false until validateButtonCompletion emits. Each emission adds one more
            // unbounded inner subscription to the validator stream, so after two clicks every data
            // change emits its check twice.
            val editionBoundObservable: Observable<Boolean> = subViewModelConfiguration.validateButtonCompletion
                .flatMap({ validatorsObservable }, Integer.MAX_VALUE)
                .startWith(false)

            // This emits one configuration and completes; later changes travel through the relays
            // it holds.
            val uiSubViewConfigurationObservable: Observable<SubViewConfiguration<Any, Any>> = Observable.just(
                SubViewConfiguration<Any, Any>(
                    subViewModel.getViewType(),
                    initialDataRelay,
                    currentDataRelay,
                    editionBoundObservable
                )
            )

            // The same current values, run through the validator with action 0, give the Result
            // stream that buildSchedule reads.
            val currentDataValidated =
                currentDataRelay.map {
                    @Suppress("UNCHECKED_CAST")
                    ConfigurationValidatorFunction(subViewModel, 0)(it) as Result<Any, ConfigurationErrorTypes>
                }

            return SubViewModel.SubViewModelTransformData(
                uiSubViewConfigurationObservable,
                currentDataValidated,
                currentDataRelay,
                initialDataRelay as BehaviorRelay<Any>
            )
        }

        /**
         * Only a Success is returned. An Error is logged, and its value must be a
         * ConfigurationErrorTypes or the cast throws; null and any other type give null without
         * logging.
         */
        fun toSuccessResult(results: Result<*, *>?): Result.Success<*, *>? = if (results is Result.Success<*, *>) results else {
            if (results is Result.Error<*, *>) {
                Timber.e((results.value as ConfigurationErrorTypes).toString())
            }
            null
        }

        // Enables each product feature whose option key is among the selected settings
        fun applyFeatureSelection(product: SchedulingProduct?, data: FeatureSubViewData) {
            // A null product or null options leaves everything unchanged, and option values with
            // no matching feature id are skipped.
            product?.run {
                this.options?.forEach {
                    // This mutates the product's own features. Example: options map "eco" to "f1";
                    // feature f1 is enabled if any selected setting is named "eco" and disabled
                    // otherwise.
                    this.features.firstOrNull { feature -> feature.id == it.value }?.isEnabled = data
                        .selectedSettings
                        .values.any { setting -> setting?.name == it.key }
                }
            }
        }
    }
    /**
     * The outcome of buildSchedule: Success carries the built Schedule, and the single Failure
     * object stands for any invalid block.
     */
    sealed class ScheduleBuildingResult {
        class Success(val builtSchedule: Schedule) : ScheduleBuildingResult()
        object Failure : ScheduleBuildingResult()
    }
}
