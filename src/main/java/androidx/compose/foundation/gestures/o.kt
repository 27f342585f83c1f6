/*
 * Provides three single-argument callbacks in one Function1 type, chosen by kind, each using the
 * float amount in its own way. Kind 0 is a per-frame step for an UpdatableAnimationState: it turns
 * a frame time into a play time, samples the animation, writes the results back into the state
 * object and passes the change to a delta callback. Kind 1 consumes animation frames to scroll a
 * lazy layout toward a target distance. Any other kind draws a bitmap with a color filter inside a
 * temporary canvas transform that uses amount.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.c
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class o(
    @JvmField val amount: Float,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Sets kind 0 and stores the scale in amount, which the frame branch divides elapsed time by.
     */
    constructor(
        updatableAnimationState: UpdatableAnimationState,
        scale: Float,
        onDelta: Function1<Float, Unit>,
    ) : this(scale, updatableAnimationState, onDelta, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val longValue = p1 as Long
                val updatableAnimationState = first as UpdatableAnimationState
                // A value of Long.MIN_VALUE in b marks that no frame has been seen yet. The first
                // frame therefore becomes the time origin and gives an elapsed time of zero.
                if (updatableAnimationState.b == Long.MIN_VALUE) {
                    updatableAnimationState.b = longValue
                }
                // Advance the animation to the current frame and report the change.
                val startValue = updatableAnimationState.e
                val start = AnimationVector1D(startValue)
                val target = UpdatableAnimationState.f
                // Dividing by an amount of 0 is not possible, so play time then comes from a.c
                // using the current value, the target and c. Otherwise the elapsed time is divided
                // by amount and rounded; for example, 32 with a scale of 2 gives 16.
                val playTime = if (amount == 0.0f) {
                    updatableAnimationState.a.c(AnimationVector1D(startValue), target, updatableAnimationState.c)
                } else {
                    ((longValue - updatableAnimationState.b) / amount).roundToLong()
                }
                // Both the value and the new c are computed from the old c, because c is
                // overwritten only after a.f has read it. Reordering these steps would feed the
                // new c into the value lookup.
                val newValue = (updatableAnimationState.a.g(playTime, start, target, updatableAnimationState.c) as AnimationVector1D).a
                updatableAnimationState.c =
                    updatableAnimationState.a.f(playTime, start, target, updatableAnimationState.c) as AnimationVector1D
                updatableAnimationState.b = longValue
                // delta is the old value minus the new one, so going from 100 to 80 reports 20. It
                // must be computed before e is overwritten.
                val delta = updatableAnimationState.e - newValue
                updatableAnimationState.e = newValue
                (second as Function1<Any?, Any?>).invoke(delta)
                Unit
            }
            1 -> {
                val animationScope = p1 as AnimationScope
                LazyLayoutScrollScopeKt.a
                // Clamp the animated value to the target distance.
                var clamped = 0.0f
                // A positive amount caps the animated value from above and a negative one caps it
                // from below. An amount of exactly 0 leaves clamped at 0 whatever the animation
                // reports.
                if (amount > 0.0f) {
                    clamped = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat().coerceAtMost(amount)
                } else if (amount < 0.0f) {
                    clamped = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat().coerceAtLeast(amount)
                }
                val floatRef = first as Ref.FloatRef
                // first holds the distance already applied, so only the new step is sent. With 30
                // applied and a clamped value of 50, the scope receives 20.
                val delta = clamped - floatRef.element
                // animationScope.a is called when the scope used a different amount than delta, or
                // when clamping changed the animated value.
                if (delta != (second as LazyLayoutScrollScope).d(delta) ||
                    clamped != ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                ) {
                    animationScope.a()
                }
                // The cell advances by the full delta even when the scope used less.
                floatRef.element += delta
                Unit
            }
            else -> {
                val bitmap = first as ImageBitmap
                val blendModeColorFilter = second as BlendModeColorFilter
                val drawScope = p1 as ContentDrawScope
                drawScope.Z1()
                // Transform the canvas, draw the bitmap, then restore.
                val drawContext = drawScope.J1()
                // The value returned by d is saved so that the finally block can hand it back
                // through c.B even if drawing throws.
                val previousSize = drawContext.d()
                drawContext.a().m()
                try {
                    val transform = drawContext.a
                    // amount is used only in this transform call in this branch. The bitmap is
                    // then drawn through DrawScope.Z with the captured color filter.
                    transform.f(amount, 0.0f)
                    transform.d(0L, 45.0f)
                    DrawScope.Z(drawScope, bitmap, 0L, 0.0f, blendModeColorFilter, 0, 46)
                } finally {
                    c.B(drawContext, previousSize)
                }
                Unit
            }
        }
    }
}
