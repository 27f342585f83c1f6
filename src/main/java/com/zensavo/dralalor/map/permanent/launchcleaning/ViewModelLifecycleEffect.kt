/*
 * Serves as a DisposableEffect body that ties a view model to a composable's lifetime. Entering
 * the composition retains the view model and gives it the lifecycle owner, and leaving releases
 * it.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

internal class ViewModelLifecycleEffect(
    private val viewModel: AbsLifecycleObserverMviViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.retain()
        viewModel.lifecycleOwner = lifecycleOwner

        return object : DisposableEffectResult {
            override fun dispose() {
                // Runs when the effect leaves the composition or restarts, so each retain above
                // gets one release.
                viewModel.release()
            }
        }
    }
}
