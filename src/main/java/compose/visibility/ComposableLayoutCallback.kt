/*
 * Acts as a three-way function object whose kind picks its role: kind 0 is a layout measure block,
 * kind 1 forwards a Throwable to a callback held in target, and any other kind releases a
 * SemaphoreAndMutexImpl held in target. Arguments are cast by position, so a caller must pass the
 * types its kind expects or get a ClassCastException.
 */
package compose.visibility

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.di2.ActionDispatcher
import app.lambdas.SwitchedLambda
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

class ComposableLayoutCallback(val target: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val measureResult: MeasureScope = p1 as MeasureScope
                val measurable: Measurable = p2 as Measurable
                val constraints: Constraints = p3 as Constraints
                val visibility = target as ComposableVisibility
                // GONE skips measuring, so the child is not measured in this pass and reports a 0
                // by 0 size.
                if (visibility == ComposableVisibility.GONE) {
                    measureResult.layout(0, 0, ActionDispatcher(5))
                } else {
                    val placeable = measurable.measure(constraints)
                    measureResult.layout(
                        placeable.width,
                        placeable.height,
                        SwitchedLambda(7, visibility, placeable)
                    )
                }
            }
            1 -> {
                p1 as Throwable
                p3 as CoroutineContext
                (target as (Throwable) -> Unit)(p1)
            }
            else -> {
                p1 as Throwable
                p2 as Unit
                p3 as CoroutineContext
                (target as SemaphoreAndMutexImpl).release()
            }
        }
    }
}
