package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

/**
 * Density scope used while a press gesture is being handled.
 */
interface PressGestureScope : Density {
    /**
     * Both members suspend, so they can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun R(): Any?

    suspend fun S0(): Any?
}
