/*
 * Waits 1000 ms and then sets visibleState to false. If the coroutine is cancelled during the
 * delay, the state is left unchanged.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class IntDpViewerHideLambda(
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        visibleState.value = false
    }
}
