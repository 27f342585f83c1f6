/*
 * Bundles three scroll-forwarding callbacks into one Function2 type, selected by kind. Each passes
 * only the part of a target not yet applied to a scroll scope and then advances a shared Ref cell
 * by what the scope returns. Kind 0 uses floats and a ScrollScope, kind 1 uses offsets and a
 * Scroll2DScope, and every other kind uses offsets and a NestedScrollScope. The second invoke
 * argument is never read.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.Ref

class l(
    @JvmField val first: Serializable?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val floatValue = p1 as Float
                val floatRef = first as Ref.FloatRef
                val previous = floatRef.element
                // With a previous value of 4 and an input of 10, the scope receives 6 and the cell
                // becomes 4 plus whatever the scope returns. If the scope returns less, the
                // remainder shows up again in the next call's difference.
                floatRef.element = (second as ScrollScope).d(floatValue - previous) + previous
                Unit
            }
            1 -> {
                val offset = p1 as Offset
                val longRef = first as Ref.LongRef
                val previous = longRef.element
                // The difference is taken through Offset.f from the packed value offset.a, so the
                // cell and the input share the same packed form.
                val delta = Offset.f(offset.a, previous)
                longRef.element = Offset.g(previous, (second as Scroll2DScope).a(delta))
                Unit
            }
            else -> {
                val offset = p1 as Offset
                val longRef = first as Ref.LongRef
                val delta = Offset.f(offset.a, longRef.element)
                // Only the amount the nested scope returns is folded into the cell, so any part it
                // leaves is offered again on the next call.
                val consumed = (second as NestedScrollScope).a(delta)
                longRef.element = Offset.g(longRef.element, consumed)
                Unit
            }
        }
    }
}
