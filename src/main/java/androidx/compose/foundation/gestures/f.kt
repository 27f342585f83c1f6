/*
 * Stores each Float it receives into the shared FloatRef e after calling a() on the pointer
 * change; both values of d run the same two steps in that order.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Ref

class f(
    @JvmField public final val e: Ref.FloatRef,
    @JvmField public final val d: Int,
) : Function2<PointerInputChange, Float, Unit> {

    override fun invoke(change: PointerInputChange, floatValue: Float) {
        when (d) {
            0 -> {
                change.a()
                e.element = floatValue
            }
            else -> {
                change.a()
                e.element = floatValue
            }
        }
    }
}
