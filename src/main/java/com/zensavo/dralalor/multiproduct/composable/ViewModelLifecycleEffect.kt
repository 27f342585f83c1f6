/*
 * Serves as the effect lambda of a DisposableEffect: on entering composition it retains the view
 * model and hands it the lifecycle owner, and on disposal it releases it.
 */
package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

/**
 * Bind the lifecycle of a view model to this composable lifecycle.
 */
class ViewModelLifecycleEffect(
    private val viewModel: AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>,
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each invocation pairs one retain with one release, so retain and release counts stay
     * balanced across recompositions that restart the effect.
     */
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        viewModel.retain()
        // The lifecycle owner is set after retain, before any lifecycle-bound collection reads it.
        viewModel.setLifecycleOwner(lifecycleOwner)
        return object : DisposableEffectResult {
            override fun dispose() {
                viewModel.release()
            }
        }
    }
}
