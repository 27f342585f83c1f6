/*
 * Keeps the screen awake while this composable is in the composition by setting the host view's
 * keepScreenOn flag when it enters and clearing it when it leaves.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

@Composable
internal fun KeepScreenOn() {
    val view = LocalView.current
    // With Unit as the key, the effect runs once each time it enters the composition and is not
    // restarted on recomposition.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose {
            view.keepScreenOn = false
        }
    }
}
