/*
 * Takes the next pending mouse-wheel delta, merges it into a shared running delta and turns the
 * result into a value stored in a shared float cell. It returns whether a delta was taken, so a
 * caller can tell when nothing was pending. flagRef records a check on the gap between the new
 * value and the float passed in.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

class k(
    @JvmField val mouseWheelLogic: MouseWheelScrollingLogic,
    @JvmField val deltaRef: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    @JvmField val valueRef: Ref.FloatRef,
    @JvmField val scrollingLogic: ScrollingLogic,
    @JvmField val flagRef: Ref.BooleanRef,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val floatValue = p1 as Float
        // When d yields null, nothing is changed and false is returned, so all three Ref cells
        // keep their earlier values.
        val pop = MouseWheelScrollingLogic.d(mouseWheelLogic.e)
        if (pop != null) {
            mouseWheelLogic.e(pop)
            // Merge the new delta into the accumulated one.
            val combined = deltaRef.element.a(pop)
            deltaRef.element = combined
            // The stored value comes from the whole merged delta, not just the newly taken one.
            val value = scrollingLogic.i(scrollingLogic.g(combined.a_4))
            valueRef.element = value
            // flagRef holds the negation of MouseWheelScrollableKt.a applied to the new value
            // minus the argument.
            flagRef.element = !MouseWheelScrollableKt.a(value - floatValue)
        }
        return pop != null
    }
}
