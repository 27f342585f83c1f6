/*
 * Builds the live stream behind the scheduling configuration screen in two stages held by one
 * class. The Input constructor gives mode 1: invoked with the product list, it computes default
 * feature, start/stop, recurrence and reminder data per product. It then loads the first schedule
 * for the view model's schedule id, maps it to an InitialValuesConfiguration, or falls back to
 * defaults on error, and hands the result to a new mode 0 instance. Mode 0 creates the six blocks,
 * subscribes the product and feature change handlers, saves the built schedule whenever throttled
 * emits, and returns the combined view configurations. Every subscription is added to the view
 * model's disposables.
 */
package com.zensavo.modscheduling.ui.configuration

import com.jakewharton.rxrelay2.BehaviorRelay
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfigurationInitialData
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.core.model.InitialValuesConfiguration
import com.zensavo.modscheduling.ui.configuration.feature.FeaturesSubViewModel
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.name.NameSubViewModel
import com.zensavo.modscheduling.ui.configuration.product.ProductSubViewModel
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.RecurrenceSubViewModel
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.reminder.ReminderSubViewModel
import com.zensavo.modscheduling.ui.configuration.startstop.StartStopSubViewModel
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import handlers.FeatureBlockChangeHandler
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import mappers.InitialValuesMapper
import timber.log.Timber

/**
 * Mode 1 turns the product list into the initial values of every sub view and then switches to mode 0,
 * which wires the sub view models for these initial values and emits the values to show.
 */
@Suppress("UNCHECKED_CAST")
class InitialValuesStreamFunction : (Any) -> Any {
    /**
     * Either 0 or 1, fixed by the constructor used; it decides how invoke casts both value and
     * payload.
     */
    val mode: Int
    val viewModel: SchedulingConfigurationViewModel
    /**
     * Holds the Input in mode 1 and the product list in mode 0.
     */
    val payload: Any?
    val throttled: Observable<Any>

    /**
     * In mode 1, invoke must receive a List<SchedulingProduct>.
     */
    constructor(
        viewModel: SchedulingConfigurationViewModel,
        input: SchedulingConfigurationViewModel.Input,
        throttled: Observable<Any>
    ) {
        mode = 1
        this.viewModel = viewModel
        payload = input
        this.throttled = throttled
    }

    /**
     * In mode 0, invoke must receive an InitialValuesConfiguration.
     */
    constructor(
        viewModel: SchedulingConfigurationViewModel,
        throttled: Observable<Any>,
        products: List<SchedulingProduct>?
    ) {
        mode = 0
        this.viewModel = viewModel
        this.throttled = throttled
        payload = products
    }

    /**
     * Both modes return an Observable: mode 0 returns it directly, and mode 1 returns it through
     * flatMapObservable on the loading Single.
     */
    override fun invoke(value: Any): Any {
        val throttled = throttled
        val payload = payload
        when (mode) {
            0 -> {
                val configuration = value as InitialValuesConfiguration
                // A null product list throws NullPointerException here.
                val products = (payload as List<SchedulingProduct>?)!!
                val viewModel = viewModel
                val nameData = SchedulingConfigurationViewModel.createTransformData(
                    throttled, configuration.name, NameSubViewModel(), null
                )
                val productSubViewModel = ProductSubViewModel()
                // Every product becomes a selectable entry in the product block, whatever is
                // preselected.
                val productEntries = products.map { ProductSubViewData(it.id, it.name) }
                val product = configuration.product
                val productData = SchedulingConfigurationViewModel.createTransformData(
                    throttled, product, productSubViewModel, productEntries
                )
                // The start/stop, feature, recurrence and reminder blocks are seeded with the
                // entry for the preselected product's id; when that id has no entry, for example
                // when nothing is preselected, each block gets empty defaults.
                val startStopData = SchedulingConfigurationViewModel.createTransformData(
                    throttled,
                    configuration.startStop[product.productId] ?: StartStopSubViewData(),
                    StartStopSubViewModel(),
                    null
                )
                val featureData = SchedulingConfigurationViewModel.createTransformData(
                    throttled,
                    configuration.features[product.productId] ?: FeatureSubViewData(LinkedHashMap(), false),
                    FeaturesSubViewModel(),
                    null
                )
                val recurrenceData = SchedulingConfigurationViewModel.createTransformData(
                    throttled,
                    configuration.recurrence[product.productId] ?: RecurrenceSubViewData(),
                    RecurrenceSubViewModel(),
                    null
                )
                val reminderData = SchedulingConfigurationViewModel.createTransformData(
                    throttled,
                    configuration.reminder[product.productId] ?: Reminder(),
                    ReminderSubViewModel(),
                    null
                )

                // Refresh the other blocks when the selected product changes
                val productRelay = productData.relay as BehaviorRelay<ProductSubViewData>
                // Both change handlers are observed on the Android main thread. Because a
                // BehaviorRelay replays its latest value to new subscribers, a handler runs at
                // once if its relay already holds a value.
                val productChanges = productRelay.observeOn(AndroidSchedulers.mainThread())
                val productObserver = productChanges.subscribeBy(
                    onError = Timber.Forest::e,
                    onNext = ProductChangeHandler(
                        products,
                        configuration,
                        viewModel,
                        featureData.initialDataRelay as BehaviorRelay<SubViewConfigurationInitialData<FeatureSubViewData, *>>,
                        startStopData.initialDataRelay as BehaviorRelay<SubViewConfigurationInitialData<StartStopSubViewData, *>>,
                        recurrenceData.relay as BehaviorRelay<RecurrenceSubViewData>,
                        recurrenceData.initialDataRelay as BehaviorRelay<SubViewConfigurationInitialData<RecurrenceSubViewData, *>>,
                        reminderData.initialDataRelay as BehaviorRelay<SubViewConfigurationInitialData<Reminder, *>>
                    )
                )
                // Adding these subscriptions to the view model's disposables ties their lifetime
                // to that collection.
                val disposables = viewModel.disposables
                disposables.add(productObserver)
                val featureRelay = featureData.relay as BehaviorRelay<FeatureSubViewData>
                val featureChanges = featureRelay.observeOn(AndroidSchedulers.mainThread())
                // The feature handler also receives the product relay and the feature value relay,
                // not just the initial-data relay.
                disposables.add(
                    featureChanges.subscribeBy(
                        onError = Timber.Forest::e,
                        onNext = FeatureBlockChangeHandler(
                            products, productRelay, viewModel,
                            featureData.initialDataRelay as BehaviorRelay<SubViewConfigurationInitialData<FeatureSubViewData, *>>, featureRelay
                        )
                    )
                )

                // Build the schedule from all blocks and handle it on each throttled input
                val schedules = Observable.combineLatest(
                    listOf<Observable<*>>(
                        nameData.dataObservable,
                        reminderData.dataObservable,
                        recurrenceData.dataObservable,
                        startStopData.dataObservable,
                        productData.dataObservable,
                        featureData.dataObservable
                    ),
                    { results -> viewModel.buildSchedule(results, products) }
                )
                    .ofType(SchedulingConfigurationViewModel.ScheduleBuildingResult.Success::class.java)
                    .map { it.builtSchedule }
                // ofType keeps only Success results, so a block combination that fails to build
                // leaves the previous valid schedule in place. Nothing is built until all six data
                // observables have emitted once.
                val handler = SchedulingConfigurationHandler(viewModel)
                // Each throttled emission takes the latest built schedule, and emissions that
                // arrive before any schedule exists are dropped by withLatestFrom. Failed saves go
                // to handleSaveResultIfFailed and are then filtered out, so only successful saves
                // are tracked and reach pendingChanges as Unit.
                val disposable = throttled
                    .withLatestFrom(schedules, BiFunction<Any, Schedule, Schedule> { _, schedule -> schedule })
                    .doOnNext { Timber.d(it.toString()) }
                    .flatMapSingle { handler.saveSingle(it) }
                    .doOnNext { handler.handleSaveResultIfFailed(it) }
                    .filter { it.isSuccess }
                    .doOnNext { handler.getTrackPageSaveScheduleSuccess()(it) }
                    .map<Any> { Unit }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewModel.pendingChanges)
                disposables.add(disposable)

                // The emitted list keeps this order: name, reminder, recurrence, start/stop,
                // product, feature. It differs from the order used to build the schedule, so
                // consumers must index by this order.
                val sources = arrayOf<ObservableSource<*>>(
                    nameData.viewConfiguration,
                    reminderData.viewConfiguration,
                    recurrenceData.viewConfiguration,
                    startStopData.viewConfiguration,
                    productData.viewConfiguration,
                    featureData.viewConfiguration
                )
                // combineLatest emits only after every source has emitted once;
                // Flowable.bufferSize() is RxJava's default buffer size.
                return Observable.combineLatest(
                    sources,
                    { it.toList() },
                    Flowable.bufferSize()
                )
            }
            else -> {
                val products = value as List<SchedulingProduct>
                val input = payload as SchedulingConfigurationViewModel.Input
                val viewModel = viewModel
                // A feature with settings [s1, s2] defaults to s1.id, and a feature with no
                // settings defaults to null. The result is then passed with its product to
                // applyFeatureSelection. With duplicate product ids, associate keeps the last
                // product's entry.
                val features = products.associate { product ->
                    val selections = product.features.associate { feature ->
                        feature.id to feature.settings.firstOrNull()?.id
                    }
                    val data = FeatureSubViewData(selections, false)
                    SchedulingConfigurationViewModel.applyFeatureSelection(product, data)
                    product.id to data
                }.toMutableMap()
                // Trial products show a stop time, and recurrences start empty with the product's
                // isActive flag.
                val startStops = products.associate { it.id to StartStopSubViewData(showStopTime = it.isTrial) }.toMutableMap()
                val recurrences = products.associate { it.id to RecurrenceSubViewData(emptySet(), it.isActive) }
                    .toMutableMap()
                val reminders = products.associate { it.id to Reminder() as Reminder? }.toMutableMap()
                // onErrorReturn also covers errors thrown by the mapper, so the mode 0 stage
                // always receives a configuration. Both paths share the same mutable maps.
                return viewModel.schedulingService.findFirstSchedule(viewModel.scheduleId)
                    .map(InitialValuesMapper(products, reminders, recurrences, startStops, features))
                    .onErrorReturn(
                        FallbackInitialValuesFunction(
                            products, input.defaultScheduleName, reminders, recurrences, startStops, features
                        )
                    )
                    .flatMapObservable { InitialValuesStreamFunction(viewModel, throttled, products).invoke(it) as ObservableSource<Any> }
            }
        }
    }
}
