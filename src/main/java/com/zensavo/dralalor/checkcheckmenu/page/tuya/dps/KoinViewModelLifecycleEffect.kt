/*
 * Serves as a DisposableEffect body: on entering, it retains the view model and gives it the
 * lifecycle owner, and when the effect is disposed it releases the view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

internal class KoinViewModelLifecycleEffect(
    private val viewModel: AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>,
    private val owner: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        viewModel.retain()
        viewModel.setLifecycleOwner(owner)

        // Each run of the effect is followed by exactly one release on disposal, so retain and
        // release calls stay balanced.
        return object : DisposableEffectResult {
            override fun dispose() {
                viewModel.release()
            }
        }
    }
}
