/*
 * Ties a lifecycle-observing view model to a lifecycle owner while this composable stays in
 * composition.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel

@Composable
fun AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>.LifecycleEffect(lifecycleOwner: LifecycleOwner) {
    // Keyed on both the receiver and the owner, so a change in either calls release, then retains
    // and re-attaches.
    DisposableEffect(this, lifecycleOwner) {
        retain()
        setLifecycleOwner(lifecycleOwner)
        onDispose {
            release()
        }
    }
}
