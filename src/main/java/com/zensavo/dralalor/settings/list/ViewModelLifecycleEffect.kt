/*
 * Forms the body of a Compose DisposableEffect that ties a lifecycle-observing MVI view model to a
 * lifecycle owner. Entering the composition retains the view model and sets its owner, and leaving
 * it releases the view model, so each retain is matched by one release.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

private class ViewModelLifecycleEffect(
    private val viewModel: AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>,
    private val lifecycleOwner: LifecycleOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        viewModel.run {
            retain()
            setLifecycleOwner(lifecycleOwner)

            object : DisposableEffectResult {
                override fun dispose() {
                    release()
                }
            }
        }
}
