// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.tasks2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import com.zensavo.dralalor.extension.ElapsedDelayFunction
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepositoryImpl
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * Function whose behaviour is selected by [id]; [longValue] and [target] are its captured arguments.
 */
class ComposeDrawLambda : (Any?) -> Any? {
    /**
     * Numeric argument whose meaning depends on id: in case 0 it becomes the configuration's id,
     * and in case 4 it packs two floats, the label width in the upper 32 bits and the height in
     * the lower 32.
     */
    val longValue: Long
    val target: Any
    val id: Int

    constructor(longValue: Long, target: Any, id: Int) {
        this.id = id
        this.longValue = longValue
        this.target = target
    }

    /**
     * Takes the same values as the first constructor with target and longValue swapped;
     * RealmActionTask builds its id 0 instance through this form.
     */
    constructor(target: Any, longValue: Long, id: Int) {
        this.id = id
        this.target = target
        this.longValue = longValue
    }

    /**
     * Always selects case 6, the only branch that casts target to Ref.LongRef.
     */
    constructor(ref: Ref.LongRef, longValue: Long) {
        this.id = 6
        this.target = ref
        this.longValue = longValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val longValue = this.longValue
        val target = this.target
        // Each id fixes the runtime types of value and target, so a pairing other than the one its
        // branch casts to throws ClassCastException; any id outside 0 to 7 falls to the
        // background-modifier branch.
        when (id) {
            0 -> {
                val realm = value as Realm
                val configuration = target as DcpConfiguration
                // The caller's configuration object is changed here, before realm.L runs, so the
                // new id stays on it even if that call fails.
                configuration.id = longValue
                return realm.L(configuration) as DcpConfiguration
            }

            1 -> {
                val offset = IntOffset.c(((value as Animatable<*, *>).e() as IntOffset).a_4, longValue)
                val animation = target as LazyLayoutItemAnimation
                animation.h(offset)
                animation.c.invoke()
                return Unit
            }

            2 -> {
                val scope = value as DrawScope
                val state = target as LegacyTextFieldState
                // Draws only when either of the two state flags reads true; when both are false
                // nothing is drawn and Unit is still returned.
                if ((state.s as SnapshotMutableStateImpl<*>).value as Boolean
                    || (state.t as SnapshotMutableStateImpl<*>).value as Boolean
                ) {
                    DrawScope.I(scope, longValue, 0L, 0L, 0.0f, null, null, 126)
                }
                return Unit
            }

            3 -> {
                val scope = value as DrawScope
                // The function is invoked on every draw, so alpha follows its current return
                // value, and unlike case 5 it is not clamped.
                val alpha = ((target as Function0<*>).invoke() as Number).toFloat()
                DrawScope.I(scope, longValue, 0L, 0L, alpha, null, null, 118)
                return Unit
            }

            4 -> {
                val scope = value as ContentDrawScope
                val labelWidth = Float.fromBits((longValue shr 32).toInt())
                // A label width of 0 or less skips the clipping and only draws the content.
                if (labelWidth > 0.0f) {
                    val outlinePadding = scope.I1(OutlinedTextFieldKt.a_4)
                    val layoutDirection = scope.layoutDirection
                    val startPadding = scope.I1((target as PaddingValuesImpl).b(layoutDirection)) - outlinePadding
                    val factor = 2f
                    // Example in left-to-right layout: outlinePadding 4, label width 100 and
                    // startPadding 16 give right = 4*2 + 116 = 124 and left = 16, so the cut-out
                    // spans 16 to 124.
                    var right = outlinePadding * factor + (labelWidth + startPadding)
                    val left = when (scope.layoutDirection) {
                        // In right-to-left layout the span is mirrored against the float in the
                        // upper 32 bits of scope.e(): left becomes that value minus the
                        // left-to-right right edge, and right becomes that value minus the clamped
                        // start padding.
                        LayoutDirection.Rtl -> Float.fromBits((scope.e() shr 32).toInt()) - right
                        else -> startPadding.coerceAtLeast(0.0f)
                    }
                    when (scope.layoutDirection) {
                        LayoutDirection.Rtl ->
                            right = Float.fromBits((scope.e() shr 32).toInt()) - startPadding.coerceAtLeast(0.0f)
                        else -> {}
                    }
                    val labelHeight = Float.fromBits((longValue and 0xffffffffL).toInt())
                    // The band is centred on y = 0, so a label height of 20 gives top -10 and
                    // bottom 10.
                    val top = -labelHeight / factor
                    val bottom = labelHeight / factor
                    val drawContext = scope.J1()
                    val size = drawContext.d()
                    // size is read before the draw context is changed and is passed to the call in
                    // finally, which runs whether or not the clipped drawing throws.
                    drawContext.a().m()
                    try {
                        drawContext.a.b(left, top, right, bottom, 0)
                        scope.Z1()
                    } finally {
                        androidx.compose.animation.core.c.B(drawContext, size)
                    }
                } else {
                    scope.Z1()
                }
                return Unit
            }

            5 -> {
                val scope = value as DrawScope
                // The value is clamped into 0 to 1, so 1.3 draws at 1.0 and -0.2 draws at 0.0.
                val alpha = ((target as State<*>).value as Number).toFloat().coerceIn(0.0f, 1.0f)
                DrawScope.I(scope, longValue, 0L, 0L, alpha, null, null, 118)
                return Unit
            }

            6 -> {
                val flowable = value as Flowable<Any>
                // The LongRef is the caller's own box, not a copy, so the caller and the
                // ElapsedDelayFunction share it.
                val ref = target as Ref.LongRef
                val delayFunction = ElapsedDelayFunction(ref, longValue)
                return flowable.h(FlowableInternalHelper.a(delayFunction))
            }

            7 -> {
                val mapCloudUrl = value as String
                // value is the map URL; longValue is the first argument of downloadMap, and its
                // result is returned unchanged.
                return (target as TuyaMapsRepositoryImpl).mapsDataSource.downloadMap(longValue, mapCloudUrl)
            }

            else -> {
                val modifier = value as Modifier
                // A null shape or a null result from BackgroundKt.b falls back to
                // Modifier.Companion.d, so this branch never returns null.
                val shape = (target as MutableState<*>).value as Shape?
                if (shape != null) {
                    val background = BackgroundKt.b(modifier, longValue, shape)
                    if (background != null) {
                        return background
                    }
                }
                return Modifier.Companion.d
            }
        }
    }
}
