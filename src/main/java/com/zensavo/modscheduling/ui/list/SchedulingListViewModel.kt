/*
 * Wires the scheduling list screen: transform subscribes to program switch events at once and
 * returns the state and add-click streams for the caller to subscribe. Each switch event reads its
 * schedule, sets the enabled flag and saves it.
 */
package com.zensavo.modscheduling.ui.list

import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorInterface
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.modscheduling.ui.core.SchedulingEventCollectorViewModel
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProgramViewHolder
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class SchedulingListViewModel(
    val schedulingService: SchedulingService,
    val internetConnectivityReceiver: InternetConnectivityReceiver,
    eventCollector: SchedulingEventCollectorInterface
) : SchedulingEventCollectorViewModel(eventCollector) {

    data class Input(val addProgramClicks: Observable<Unit>)
    data class Output(val typeCompletion: Observable<OutputType>, val addProgramCompletion: Observable<Unit>)

    /**
     * Data carries the list and overlap flag; NoProduct and NoInternet are singletons that the
     * renderer compares by equality.
     */
    abstract class OutputType {
        class Data(val listProductAdapterData: List<SchedulingListProductAdapterData>, val overlapWarningVisible: Boolean) : OutputType()
        class Error : OutputType()
        object NoProduct : OutputType()
        object NoInternet : OutputType()
    }

    /**
     * Receives the switch subscription made in transform and is disposed in onCleared; calling
     * transform twice adds a second subscription.
     */
    val disposables = CompositeDisposable()

    /**
     * The screen's streams: with internet, the products and their schedules (see
     * [SchedulingListStreams]), else NoInternet; a program's switch saves its schedule with the new
     * state; the add button's clicks are tracked on their way to the navigation.
     */
    @Suppress("UNCHECKED_CAST")
    fun transform(input: Input): Output {
        // Rows push check events into this relay; only SchedulingListProgramCheckData values are
        // acted on.
        val programsRelay = BehaviorRelay.create<Any?>()
        // A failed lookup or save is logged and completed, so one bad switch does not end the
        // subscription for later switches.
        programsRelay.ofType(SchedulingListProgramViewHolder.SchedulingListProgramCheckData::class.java)
            .flatMapCompletable { checkData ->
                (SchedulingListActionHandler(this, 1).invoke(checkData) as Single<Schedule>)
                    .flatMapCompletable { SchedulingListActionHandler(this, 2).invoke(it) as Completable }
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
            }
            .subscribe({}, { Timber.e(it) })
            .let { disposables.add(it) }
        // The single connectivity result decides the whole state stream: offline yields only
        // NoInternet.
        val typeCompletion = internetConnectivityReceiver.checkInternetConnection()
            .flatMapObservable { SchedulingListStreams(1, this, programsRelay).invoke(it) as Observable<OutputType> }
        // The tracking event is sent as a side effect, and clicks pass through unchanged for
        // navigation.
        val addProgramCompletion = input.addProgramClicks.doOnNext { SchedulingListActionHandler(this, 0).invoke(it) }
        return Output(typeCompletion, addProgramCompletion)
    }

    fun loadPage(pageLoad: SchedulingPageLoad) = sendPageLoad(pageLoad)

    override fun onCleared() {
        disposables.dispose()
    }
}
