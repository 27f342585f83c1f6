/*
 * Disposal half of the view model lifecycle effect: when the effect leaves composition, it
 * releases the hold that ViewModelLifecycleEffect took with retain.
 */
package com.zensavo.dralalor.home

import androidx.compose.runtime.DisposableEffectResult
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

internal class ViewModelLifecycleDisposable(
    private val viewModel: AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.release()
    }
}
