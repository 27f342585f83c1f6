/*
 * Gives bottom sheet dialog fragments the MVI view behaviour by tying the fragment lifecycle to
 * the default methods of MviView. The fragment observes its own lifecycle from onCreate, and each
 * annotated handler forwards to the matching interface default. Start and stop reach the view
 * model as MviLifecycleEvent values, and the class holds the two collection jobs that the
 * interface reads and writes through its getters and setters.
 */
package com.zensavo.architecture.mvi.view.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.view.MviView
import kotlinx.coroutines.Job

/**
 * View abstraction implementing the MVI lifecycle
 */
abstract class AbsMviBottomSheetDialogFragment<UI : MviUserIntent, S : MviState, E : MviEvent> :
    BottomSheetDialogFragment(), MviView<UI, S, E> {

    /**
     * Holds the job exposed through getStateJob/setStateJob; null until a job is stored.
     */
    private var stateCollectionJob: Job? = null
    /**
     * Event collection job, read and written only through getEventJob/setEventJob; null until
     * stored or after null is set.
     */
    private var eventCollectionJob: Job? = null

    /**
     * The override adds nothing but the event annotation, so the MviView default runs when the
     * lifecycle reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun dispatchLifecycleEventCreate() {
        super.dispatchLifecycleEventCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun handleOnStartEvent() {
        super.handleOnStartEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun handleOnStopEvent() {
        super.handleOnStopEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun dispatchLifecycleEventResume() {
        super.dispatchLifecycleEventResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dispatchLifecycleEventPause() {
        super.dispatchLifecycleEventPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun dispatchLifecycleEventDestroy() {
        super.dispatchLifecycleEventDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration needs super.onCreate to have run first; the registry replays the events up
        // to the current state, so ON_CREATE is still delivered.
        lifecycle.addObserver(this)
    }

    override fun onStarted() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
    }

    override fun onStopping() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Stop)
    }

    override fun getStateJob(): Job? = stateCollectionJob

    override fun setStateJob(job: Job?) {
        stateCollectionJob = job
    }

    override fun startObserving() {
        // State collection starts through the MviView default collectStates rather than code in
        // this class.
        collectStates()
    }

    override fun attachListeners() {
        collectEvents()
    }

    override fun detachListeners() {
        // Event collection is started in attachListeners, and detaching stops work through
        // cancelJobs.
        cancelJobs()
    }

    override fun getEventJob(): Job? = eventCollectionJob

    override fun setEventJob(job: Job?) {
        eventCollectionJob = job
    }
}
