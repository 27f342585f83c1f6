/*
 * Packs eleven numbered two-argument callbacks and one default into a single Function2 type. The
 * constructor stores a kind code and three captured values, and invoke switches on the kind to
 * cast those values and run one body. Kinds 0 to 2 update drag and scroll state kept in Ref cells
 * that the caller shares with the callback, so repeated calls build on the values written earlier.
 * Every other kind treats the first argument as a Composer and calls a composable with the
 * captured values and a changed-flags value built from a fixed number.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.node.DelegatableNodeKt
import com.zensavo.dralalor.home.mapvalidation.MapValidationButtons
import com.zensavo.dralalor.map.permanent.launchcleaning.InformationToast
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationRequirementActions
import com.zensavo.dralalor.mapexploration.introduction.mapExplorationIntroductionScreen
import com.zensavo.dralalor.otaupdate.OtaUpdateBottomSheetState
import com.zensavo.dralalor.otaupdate.OtaUpdateClickListener
import com.zensavo.dralalor.otaupdate.OtaUpdateScreen
import com.zensavo.dralalor.otaupdate.RequirementsList
import com.zensavo.dralalor.otaupdate.TitledContainer
import com.zensavo.dralalor.settings.list.settingsBlock
import com.zensavo.dralalor.settings.list.settingsBlockHeader
import com.zensavo.modchartev2.compose.ProvideThemeLocals
import com.zensavo.modchartev2.compose.model.GSColors
import com.zensavo.modchartev2.compose.model.GSTypography
import kotlin.jvm.internal.Ref

/**
 * Each captured value must match the cast its kind's branch applies. A mismatch is not caught at
 * construction and surfaces as a ClassCastException only when invoke runs.
 */
class i(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 2, so the selection state, the running drag cell and the start-position cell
     * land in first, second and third for the cursor-drag branch.
     */
    constructor(
        textFieldSelectionState: TextFieldSelectionState,
        dragTotalRef: Ref.LongRef,
        startRef: Ref.LongRef,
    ) : this(2, textFieldSelectionState, dragTotalRef, startRef)

    // The Int that follows the first value is not stored.
    constructor(first: Any?, marker: Int, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 10, including a negative one, falls to the theme-provider branch.
        return when (kind) {
            0 -> {
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                val dragGestureNode = first as DragGestureNode
                val position = DelegatableNodeKt.f(dragGestureNode).L(0L)
                // second holds the position recorded by the previous call, so each event is
                // compared with the last one rather than with the gesture start.
                val longRef = second as Ref.LongRef
                // Shift the accumulated position when the node itself has moved.
                if (!Offset.c(position, longRef.element)) {
                    dragGestureNode.A = Offset.g(dragGestureNode.A, Offset.f(position, longRef.element))
                }
                // Written after the comparison so that the next event measures against this one.
                longRef.element = position
                // The tracker receives dragGestureNode.A after any shift above has been applied,
                // so the shift must stay before this call.
                VelocityTrackerKt.a(third as VelocityTracker, change, dragGestureNode.A)
                val channel = dragGestureNode.x
                // When x is null the delta is not sent, but the tracker and the stored position
                // are still updated.
                if (channel != null) {
                    channel.o(DragEvent.DragDelta(offset.a))
                }
                Unit
            }
            1 -> {
                val floatValue = p1 as Float
                val floatRef = first as Ref.FloatRef
                // first holds the part already handled, so delta covers only the new portion. For
                // example, with the cell at 10 and an input of 25, delta is 15.
                val delta = floatValue - floatRef.element
                val scrollingLogic = second as ScrollingLogic
                val available = scrollingLogic.j(scrollingLogic.f(delta))
                // The cell advances by the converted result from the nested scroll scope, not by
                // delta. Any part the scope did not take is therefore included again in the next
                // call's delta.
                floatRef.element += scrollingLogic.f(scrollingLogic.i((third as NestedScrollScope).a(available)))
                Unit
            }
            2 -> {
                val offset = p2 as Offset
                val dragTotalRef = second as Ref.LongRef
                // second is rewritten in place from its old value and this event's offset, so the
                // cell carries state across drag events.
                dragTotalRef.element = Offset.g(dragTotalRef.element, offset.a)
                val dragTotal = dragTotalRef.element
                val cursor = Handle.Cursor
                // The cursor position is derived from the start cell in third combined with the
                // running cell, not from the latest event alone.
                val cursorPosition = Offset.g((third as Ref.LongRef).element, dragTotal)
                val textFieldSelectionState = first as TextFieldSelectionState
                textFieldSelectionState.x(cursor, cursorPosition)
                textFieldSelectionState.m()
                // This path always ends with a NullPointerException.
                throw NullPointerException()
            }
            3 -> {
                val composer = p1 as Composer
                // Each composable branch passes its own fixed number to RecomposeScopeImplKt.a and
                // sends the result as the last argument. The second invoke argument is never read
                // in these branches.
                val changedFlags = RecomposeScopeImplKt.a(7)
                // first, second and third are taken as a modifier and two no-argument callbacks,
                // in that order.
                MapValidationButtons(first as Modifier, second as () -> Unit, third as () -> Unit, composer, changedFlags)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(1)
                // Here the order is a state, a one-argument callback and then the modifier, unlike
                // kind 3.
                InformationToast(
                    first as MapLaunchCleaningContract.MapLaunchCleaningInformationToastState,
                    second as (Any?) -> Unit,
                    third as Modifier,
                    composer,
                    changedFlags,
                )
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(1)
                // third is cast to Modifier.Companion, so this kind works only with the bare
                // companion modifier and not with a chained one.
                mapExplorationIntroductionScreen(
                    first as MapExplorationIntroductionContract.MapExplorationIntroductionState,
                    second as MapExplorationRequirementActions,
                    third as Modifier.Companion,
                    composer,
                    changedFlags,
                )
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(1)
                // As with kind 5, a chained modifier in third would fail the Modifier.Companion
                // cast.
                OtaUpdateScreen(
                    first as OtaUpdateBottomSheetState,
                    second as OtaUpdateClickListener,
                    third as Modifier.Companion,
                    composer,
                    changedFlags,
                )
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(433)
                // Both content slots must be ComposableLambdaImpl instances; a plain lambda fails
                // the cast.
                TitledContainer(first as String, second as ComposableLambdaImpl, third as ComposableLambdaImpl, composer, changedFlags)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(49)
                // first must be an ArrayList specifically; any other List implementation fails the
                // cast.
                RequirementsList(first as ArrayList<*>, second as Modifier, third as (Any?) -> Unit, composer, changedFlags)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(433)
                // Same slot rule as kind 7, but here the first value is a Modifier rather than a
                // title string.
                settingsBlock(first as Modifier, second as ComposableLambdaImpl, third as ComposableLambdaImpl, composer, changedFlags)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(1)
                settingsBlockHeader(first as String, second as Painter, third as Modifier, composer, changedFlags)
                Unit
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(385)
                // Both theme models come from the captured values, and the third is the content
                // run inside them.
                ProvideThemeLocals(first as GSColors, second as GSTypography, third as ComposableLambdaImpl, composer, changedFlags)
                Unit
            }
        }
    }
}
