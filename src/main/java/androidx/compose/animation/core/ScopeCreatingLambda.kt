/*
 * Takes the start time of a run, builds an AnimationScope from it and the stored initial value,
 * animation and velocity, and advances that scope once through i. It then stores the scope in
 * scopeHolder, where ScopeRunningLambda expects to find it on later frames.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class ScopeCreatingLambda(
    val scopeHolder: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>,
    val initialValue: Any?,
    val animation: Animation<Any?, AnimationVector>,
    val startVelocity: AnimationVector,
    val animationState: AnimationState<Any?, AnimationVector>,
    val speed: Float,
    val onFrame: (Any?) -> Unit
) : (Long) -> Unit {
    override fun invoke(startTimeNanos: Long) {
        // startTimeNanos fills both time arguments. The last argument, when called, sets
        // animationState.isRunning to false.
        val scope = AnimationScope(
            initialValue,
            animation.f(),
            startVelocity,
            startTimeNanos,
            animation.h(),
            startTimeNanos,
            { animationState.isRunning = false }
        )

        scope.i(
            startTimeNanos,
            speed,
            animation,
            animationState,
            onFrame
        )

        // The holder is filled only after i returns, so if i throws it stays unset.
        scopeHolder.element = scope
    }
}
