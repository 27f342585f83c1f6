/*
 * Tracks whether the app is in the foreground or the background from lifecycle ON_START and
 * ON_STOP events. The state starts as UNKNOWN and becomes FOREGROUND only on a start after the
 * dependency loader reports LOCALE_READY. A stop moves FOREGROUND to BACKGROUND.
 */
package com.zensavo.dralalor.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import timber.log.Timber

class DralalorApplicationLifecycle(private val dependencyLoader: AppDependencyLoader) : LifecycleObserver {

    enum class State {
        UNKNOWN,
        FOREGROUND,
        BACKGROUND
    }

    private var state: State = State.UNKNOWN

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun applicationBecomeBackground() {
        // A stop while the state is UNKNOWN or BACKGROUND changes nothing and logs nothing.
        if (state == State.FOREGROUND) {
            Timber.d("Application become background")
            state = State.BACKGROUND
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun applicationBecomeForeground() {
        Timber.d("Application become foreground")
        // A start before LOCALE_READY is logged but keeps the previous state.
        if (dependencyLoader.loadState == AbsLoaderService.LoadState.LOCALE_READY) {
            state = State.FOREGROUND
        }
    }
}
