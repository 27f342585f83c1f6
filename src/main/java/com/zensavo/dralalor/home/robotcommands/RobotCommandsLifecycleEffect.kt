/*
 * Ties a lifecycle-aware MVI view model to how long a composable effect lasts. On entry the effect
 * retains the view model and gives it the lifecycle owner. The result it returns releases the view
 * model when the effect is disposed.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

class RobotCommandsLifecycleEffect(
    private val viewModel: AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>,
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each invoke retains the view model once, and the dispose of its returned result releases
        // it once, so the calls stay paired.
        viewModel.retain()
        viewModel.setLifecycleOwner(lifecycleOwner)
        return object : DisposableEffectResult {
            override fun dispose() {
                viewModel.release()
            }
        }
    }
}
