/*
 * Android view contract for the MVI pattern that ties the view model's output to the owner's
 * lifecycle. On ON_START it launches coroutines in lifecycleScope that render each state from
 * stateFlow and pass each item of publicEventFlow to handleEvent, then attaches listeners and
 * calls onStarted. On ON_STOP it detaches listeners, cancels both jobs and calls onStopping.
 * Create, Resume, Pause and Destroy go straight to the view model. Implementers keep the two Job
 * references through the get/set pairs, because an interface holds no state.
 */
package com.zensavo.architecture.mvi.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.architecture.mvi.viewmodel.MviViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface MviView<UI: MviUserIntent, S: MviState, E: MviEvent>
    : LifecycleObserver, LifecycleOwner {

    fun render(state: S)
    fun handleEvent(event: E)
    fun attachListeners()



    fun collectStates() {
        // Skips launching while a collecting job is still active, so repeated starts do not render
        // each state twice.
        if (getStateJob()?.isActive == true) return

        // The cast needs viewModel to be an AbsMviViewModel; any other MviViewModel fails with
        // ClassCastException once the coroutine runs.
        setStateJob(lifecycleScope.launch {
            (this@MviView.viewModel as AbsMviViewModel<UI, *, *, *, S, E>).stateFlow.collect { state ->
                render(state)
            }
        })
    }

    fun cancelJobs() {
        getStateJob()?.cancel()
        getEventJob()?.cancel()
    }

    fun collectEvents() {
        if (getEventJob()?.isActive == true) return

        setEventJob(lifecycleScope.launch {
            (this@MviView.viewModel as AbsMviViewModel<UI, *, *, *, S, E>).publicEventFlow.collect { event ->
                handleEvent(event)
            }
        })
    }

    fun detachListeners()

    fun getStateJob(): Job?

    fun setStateJob(job: Job?)

    fun getEventJob(): Job?

    fun setEventJob(job: Job?)

    val viewModel: MviViewModel<UI, S, E>

    /** Starts collecting the states. */
    fun startObserving()

    /** Called once the view has started, to send the Start lifecycle event. */
    fun onStarted()

    /** Called when the view stops, to send the Stop lifecycle event. */
    fun onStopping()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun handleOnStartEvent() {
        this.collectStates()
        this.collectEvents()
        this.attachListeners()
        this.onStarted()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun handleOnStopEvent() {
        this.detachListeners()
        // Collection ends on every stop; the next ON_START relaunches both jobs because the
        // isActive checks then see cancelled jobs.
        this.cancelJobs()
        this.onStopping()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun dispatchLifecycleEventCreate() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun dispatchLifecycleEventResume() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dispatchLifecycleEventPause() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Pause)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispatchLifecycleEventDestroy() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Destroy)
    }

}
