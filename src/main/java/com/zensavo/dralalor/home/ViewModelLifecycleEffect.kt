/*
 * Sets up a view model for a composable's disposable effect: it retains the view model, hands it
 * the lifecycle owner, and returns the object that releases the view model on dispose.
 */
package com.zensavo.dralalor.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

internal class ViewModelLifecycleEffect(
    private val viewModel: AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>,
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Retain is paired with the release in ViewModelLifecycleDisposable, so each run of the
        // effect adds exactly one hold and removes exactly one.
        viewModel.retain()
        viewModel.setLifecycleOwner(lifecycleOwner)
        return ViewModelLifecycleDisposable(viewModel)
    }
}
