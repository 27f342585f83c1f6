/*
 * Zero-argument function returning, by kind, a value computed from the given Transition.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.SnapshotMutableStateImpl

class i(
    val transition: Transition<*>,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // With short-circuiting, g() runs only when d's value equals a.a().
        0 -> (transition.d as SnapshotMutableStateImpl<*>).value != transition.a.a() || transition.g() || (transition.h as SnapshotMutableStateImpl<*>).value as Boolean
        else -> transition.b()
    }
}
