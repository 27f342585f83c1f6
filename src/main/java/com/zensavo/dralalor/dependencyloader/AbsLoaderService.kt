/*
 * Keeps a loader's current LoadState and a concurrent queue of listeners; updateLoadState records
 * a new state and then pushes it to each registered listener in queue order.
 */
package com.zensavo.dralalor.dependencyloader

import java.util.concurrent.ConcurrentLinkedQueue

open class AbsLoaderService {

    enum class LoadState {
        NOT_INIT,
        LOADING,
        INIT_READY,
        LOCALE_READY,
        ERROR,
        MUST_UPGRADE,
        SHOULD_UPGRADE
    }

    var loadState = LoadState.NOT_INIT

    val listeners = ConcurrentLinkedQueue<DependencyLoaderStateListener>()

    fun notifyListeners(loadState: LoadState) {
        for (listener in listeners) {
            listener.onLoadStateChanged(loadState)
        }
    }

    /**
     * The field is assigned before notifying, so a listener that reads loadState sees the new
     * value.
     */
    fun updateLoadState(currentState: LoadState) {
        loadState = currentState
        notifyListeners(currentState)
    }

}
