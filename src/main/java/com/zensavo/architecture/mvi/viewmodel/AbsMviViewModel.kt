package com.zensavo.architecture.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class AbsMviViewModel<
        UI : MviUserIntent,
        ACT : MviAction,
        AR : MviActionResult,
        PS : MviPartialState,
        S : MviState,
        EV : MviEvent>(replay: Boolean = false) : ViewModel(),
    MviViewModel<UI, S, EV> {

    /**
     * Internal subjects handle all the actions, their results and the partial states, executed by the component logic.
     *
     * [actionSubject] is a [PublishSubject], takes an [MviAction] and transforms it into [MviActionResult]s. There could be
     * several outcomes for each input.
     *
     * [actionResultSubject] receives all the outputs of [actionSubject]. It is also a [PublishSubject] and takes
     * an [MviActionResult].
     * Every new emitted state comes from [partialStateSubject], reduced into the current state.
     */
    private val actionSubject: PublishSubject<ACT> = PublishSubject.create<ACT>()

    /** All the results of the actions of [actionSubject]. */
    private val actionResultSubject: PublishSubject<AR> = PublishSubject.create<AR>()

    private val partialStateSubject: PublishSubject<PS> = PublishSubject.create<PS>()

    /** State flow and its public readonly version. */
    private val mutableStateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }
    private val stateFlowLazy: Lazy<StateFlow<S>> = lazy { mutableStateFlow.asStateFlow() }
    val stateFlow: StateFlow<S> get() = stateFlowLazy.value

    // Keeps one event when replay is enabled
    private val eventFlow = MutableSharedFlow<EV>(if (replay) 1 else 0)
    val publicEventFlow: SharedFlow<EV> = eventFlow

    /**
     * Cleared on each Pause event.
     */
    private val pauseDisposables = CompositeDisposable()
    /**
     * Cleared on each Stop event.
     */
    private val stopDisposables = CompositeDisposable()
    private val subscriptions = CompositeDisposable()

    private val pauseJobs = mutableListOf<Job>()
    private val stopJobs = mutableListOf<Job>()

    private val stateCache = mutableMapOf<Any, Any?>()

    protected abstract fun initialState(): S

    init {
        // Subscribed first, so for each action its results are emitted before handleAction sees
        // that action.
        actionSubject.flatMap { actionToActionResult(it) }
            .subscribe(actionResultSubject::onNext)
            .addTo(subscriptions)
        actionSubject
            .doOnNext(::logEvent)
            .subscribe(::handleAction)
            .addTo(subscriptions)
        actionResultSubject
            .doOnNext { logEvent(it) }
            .subscribe { onActionResult(it) }
            .addTo(subscriptions)

        // Every partial state is reduced against the current value and written back synchronously,
        // so states published in sequence are applied in that order.
        partialStateSubject
            .doOnNext { reducePartialState(it) }
            .flatMapCompletable { Completable.complete() }
            .subscribe()
            .addTo(subscriptions)
    }

    /** Hook called for every item going through the action streams. */
    private fun logEvent(event: Any) {}

    /**
     * Transforms an action into action results.
     * Feeds the stream of [actionSubject].
     */
    protected open fun actionToActionResult(action: ACT): Observable<AR> =
        Observable.empty<AR>()

    /** Called for each action result. */
    open fun onActionResult(actionResult: AR) {}

    /** Reduces a partial state into the current state. */
    fun reducePartialState(partialState: PS) {
        mutableStateFlow.value = reduce(mutableStateFlow.value, partialState)
    }

    /**
     * Reduces a partial state into the new state of the logic component.
     */
    protected abstract fun reduce(currentState: S, ps: PS): S

    /**
     * Only subscriptions are disposed here; pause and stop disposables are cleared by their
     * lifecycle events.
     */
    override fun onCleared() {
        subscriptions.clear()
        stateCache.clear()
    }

    /** Publishes an action result. */
    fun publishActionResult(actionResult: AR) = actionResultSubject.onNext(actionResult)

    protected fun publishPartialState(partialState: PS) = partialStateSubject.onNext(partialState)

    /** Keeps a subscription until the view model is cleared. */
    protected fun addToDisposables(disposable: Disposable) = subscriptions.add(disposable)

    /**
     * Emitted from viewModelScope, so nothing is emitted after the ViewModel is cleared.
     */
    fun publishEvent(ev: EV) {
        viewModelScope.launch {
            eventFlow.emit(ev)
            // With replay 1 the last event is held for a later collector; once someone is
            // collecting it has been delivered, so the cache is dropped to stop a new collector
            // receiving it again.
            if (eventFlow.subscriptionCount.value > 0) {
                eventFlow.resetReplayCache()
            }
        }
    }

    protected open fun handleAction(action: ACT) {}

    override fun onLifecycleEvent(lifecycleEvent: MviLifecycleEvent) {
        when (lifecycleEvent) {
            // While started, any new collector clears the replayed event after it is delivered.
            // The job is cancelled on Stop, so after Stop a replayed event waits for the next
            // collector.
            MviLifecycleEvent.Start -> stopJobs.add(
                eventFlow.subscriptionCount
                    .map {
                        if (it > 0) {
                            eventFlow.resetReplayCache()
                        }
                    }.launchIn(viewModelScope)
            )
            MviLifecycleEvent.Stop -> {
                stopDisposables.clear()
                cancelJobs(stopJobs)
            }
            MviLifecycleEvent.Pause -> {
                pauseDisposables.clear()
                cancelJobs(pauseJobs)
            }
            else -> {
            }
        }
        // Stop and Pause clear their disposables and jobs before the event's own actions are sent,
        // so work started for the event is not cancelled at once.
        actionsForLifecycleEvent(lifecycleEvent).forEach(actionSubject::onNext)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUserIntent(userIntent: MviUserIntent) {
        actionsForUserIntent(userIntent as UI).forEach(actionSubject::onNext)
    }

    /**
     * Method that handles MviLifecycleEvent and produces corresponding actions
     */
    protected open fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ACT> = emptyList()

    /**
     * Method that handles MviUserIntent and produces corresponding actions
     */
    protected open fun actionsForUserIntent(userIntent: MviUserIntent): List<ACT> = emptyList()

    /**
     * Typed form, overridden by view models that take their own intent type; by default it hands
     * on to the [MviUserIntent] form.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("actionsForTypedUserIntent")
    protected open fun actionsForUserIntent(userIntent: UI): List<ACT> =
        actionsForUserIntent(userIntent as MviUserIntent)

    /** One action as the list that the actionsFor... methods return. */
    protected fun ACT.toList(): List<ACT> = listOf(this)

    /**
     * Cancelled and removed on the next Pause event.
     */
    protected fun addPauseJob(job: Job) {
        pauseJobs.add(job)
    }

    /**
     * Cancelled and removed on the next Stop event.
     */
    protected fun addStopJob(job: Job) {
        stopJobs.add(job)
    }

    /**
     * Only active jobs are cancelled; the list is emptied regardless so finished jobs are not
     * held.
     */
    private fun cancelJobs(jobs: MutableList<Job>) {
        jobs.forEach {
            if (it.isActive) {
                it.cancel()
            }
        }
        jobs.clear()
    }
}
