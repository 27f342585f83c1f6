package com.zensavo.architecture.mvi.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren

abstract class AbsLifecycleObserverMviViewModel<UI : MviUserIntent, A : MviAction, AR : MviActionResult, PS : MviPartialState, S : MviState, E : MviEvent>(
    shouldHandleStateFromProcessDeath: Boolean = false,
) : AbsMviViewModel<UI, A, AR, PS, S, E>(shouldHandleStateFromProcessDeath), LifecycleEventObserver {

    @JvmField
    var referenceCount = 0

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    final override fun onCleared() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        super.onCleared()
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onLifecycleEvent(MviLifecycleEvent.Create)
            }
            Lifecycle.Event.ON_START -> {
                onLifecycleEvent(MviLifecycleEvent.Start)
            }
            Lifecycle.Event.ON_RESUME -> {
                onLifecycleEvent(MviLifecycleEvent.Resume)
            }
            Lifecycle.Event.ON_PAUSE -> {
                onLifecycleEvent(MviLifecycleEvent.Pause)
            }
            Lifecycle.Event.ON_STOP -> {
                onLifecycleEvent(MviLifecycleEvent.Stop)
            }
            Lifecycle.Event.ON_DESTROY -> {
                onLifecycleEvent(MviLifecycleEvent.Destroy)
            }
            // ON_ANY carries no lifecycle step of its own, so it is ignored.
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }

    fun retain() {
        referenceCount += 1
    }

    // Once the last holder releases the ViewModel, replay the end of the lifecycle and cancel its scope
    fun release() {
        referenceCount -= 1

        // Uses <= so an extra release after reaching zero still tears down; a retain after
        // teardown (the same view model taken again, as after a rotation) starts it anew.
        if (referenceCount <= 0) {
            lifecycleOwner?.lifecycle?.removeObserver(this)

            // Replays the tail of the lifecycle in order so subclasses see Pause, Stop and Destroy
            // even though the owner's own events no longer reach this observer.
            onLifecycleEvent(MviLifecycleEvent.Pause)
            onLifecycleEvent(MviLifecycleEvent.Stop)
            onLifecycleEvent(MviLifecycleEvent.Destroy)

            // Cancels the scope's coroutines directly, because onCleared does not run here;
            // coroutines started in viewModelScope stop now, and the scope stays usable for a
            // later retain.
            viewModelScope.coroutineContext.cancelChildren(CancellationException("The Composable linked to the ViewModel was disposed"))
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        if (this.lifecycleOwner !== lifecycleOwner) {
            this.lifecycleOwner?.lifecycle?.removeObserver(this)
        }
        this.lifecycleOwner = lifecycleOwner
        // A different previous owner, if any, is unregistered first, so only the newest owner
        // keeps observing.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }
}
