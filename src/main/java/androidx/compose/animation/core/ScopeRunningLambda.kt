/*
 * Advances the AnimationScope already stored in scopeHolder by calling i with each frame time and
 * the fixed speed, animation, state and callback. The holder must be filled first, or the !!
 * throws.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class ScopeRunningLambda(
    val scopeHolder: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>,
    val speed: Float,
    val animation: Animation<Any?, AnimationVector>,
    val animationState: AnimationState<Any?, AnimationVector>,
    val onFrame: (Any?) -> Unit
) : (Long) -> Unit {
    override fun invoke(playTimeNanos: Long) {
        scopeHolder.element!!.i(
            playTimeNanos,
            speed,
            animation,
            animationState,
            onFrame
        )
    }
}
