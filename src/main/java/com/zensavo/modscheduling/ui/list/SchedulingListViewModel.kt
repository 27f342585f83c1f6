package com.zensavo.modscheduling.ui.list

import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorInterface
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.modscheduling.ui.core.SchedulingEventCollectorViewModel
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.observable.ObservableDoOnEach

/**
 * Exposes the scheduling service and the connectivity receiver publicly because the stream and
 * action helpers in this package read them straight from the view model.
 */
class SchedulingListViewModel(
    val schedulingService: SchedulingService,
    val internetConnectivityReceiver: InternetConnectivityReceiver,
    eventCollector: SchedulingEventCollectorInterface
) : SchedulingEventCollectorViewModel(eventCollector) {

    data class Input(val addProgramClicks: Observable<Unit>)
    /**
     * The completion streams keep their concrete RxJava operator types rather than plain
     * Observable, so whatever is assigned here must be exactly those operators.
     */
    data class Output(val typeCompletion: SingleFlatMapObservable<*, OutputType>, val addProgramCompletion: ObservableDoOnEach<Unit>)

    /**
     * Data and Error are classes compared by type, while NoProduct and NoInternet are singletons
     * compared by equality.
     */
    abstract class OutputType {
        class Data(val listProductAdapterData: List<SchedulingListProductAdapterData>, val overlapWarningVisible: Boolean) : OutputType()
        class Error : OutputType()
        object NoProduct : OutputType()
        object NoInternet : OutputType()
    }

    /**
     * Shared subscriptions for this view model; anything added here lives until the container is
     * cleared or disposed.
     */
    val disposables = CompositeDisposable()

}
