/*
 * One Function0 runs one of five bodies chosen by caseIndex and reads its inputs from four untyped
 * slots, cast at invoke time to the types that case expects. Case 0 compares two numbers with an
 * animation's d and e and rebuilds i when they differ. Case 1 swaps several composer and writer
 * fields for the duration of a g0 call. Case 2 forwards a map id and options to a callback. Case 3
 * runs a tooltip callback and then resets a coordinator. Any other index stores a selection and
 * fires two callbacks. A slot holding an unexpected value makes invoke throw, and otherwise Unit
 * is returned.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.changelist.ChangeList
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.compose.TooltipState
import com.zensavo.modtooltips.compose.maxSpaceForArrow
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender

/**
 * Several lambdas merged into one class; [caseIndex] selects which body runs.
 */
class DispatchingLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Function0<Any?> {

    /**
     * Builds a case 0 instance. The parameters arrive in a different order from the slots: the
     * animation state goes to third, the spec to fourth, and the two compared numbers to first and
     * second.
     */
    constructor(
        first: Number?,
        third: InfiniteTransition.TransitionAnimationState<*, *>?,
        second: Number?,
        fourth: InfiniteRepeatableSpec<*>?
    ) : this(0, first, second, third, fourth)

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val animation = third as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val initialValue = first as Number?
                val targetValue = second as Number?
                if (initialValue != animation.d || targetValue != animation.e) {
                    // d and e must be stored before the TargetBasedAnimation is built, because the
                    // constructor reads them back from the animation instead of from the locals.
                    animation.d = initialValue
                    animation.e = targetValue
                    @Suppress("UNCHECKED_CAST")
                    animation.i = TargetBasedAnimation(
                        animationSpec = fourth as InfiniteRepeatableSpec<Any?>,
                        typeConverter = animation.f,
                        initialValue = animation.d,
                        targetValue = animation.e,
                        initialVelocity = null
                    )
                    animation.`this$0`.b.value = true
                    animation.j = false
                    animation.k = true
                }
            }
            1 -> {
                val composer = first as ComposerImpl
                val changeList = second as ChangeList
                val slotReader = third as SlotReader
                val frame = fourth as MovableContentStateReference

                val writer = composer.M
                val operationsSurvivingCurrentFrame = writer.b
                // The three nested finally blocks restore writer.b, then G, o and v, then
                // writer.e, innermost first. The composer gets its original values back even if g0
                // throws.
                try {
                    writer.b = changeList

                    val slots = composer.G
                    val implicitRoots = composer.o
                    val providerUpdates = composer.v
                    try {
                        composer.o = null
                        composer.v = null
                        composer.G = slotReader

                        val previousPositionHistoryEnabled = writer.e
                        try {
                            // e is forced false only while g0 runs, then set back to its saved
                            // value rather than to a fixed one.
                            writer.e = false
                            composer.g0(frame.a, frame.g, frame.b, true)
                        } finally {
                            writer.e = previousPositionHistoryEnabled
                        }
                    } finally {
                        composer.G = slots
                        composer.o = implicitRoots
                        composer.v = providerUpdates
                    }
                } finally {
                    writer.b = operationsSurvivingCurrentFrame
                }
            }
            2 -> {
                (first as PolygonGlobalMap?)?.let {
                    @Suppress("UNCHECKED_CAST")
                    val rooms = second as (
                        Long?,
                        MapLaunchCleaningContract.LaunchCleaningMode?,
                        MapLaunchCleaningContract.CustomCleaningParameters?
                    ) -> Unit
                    // A null first skips the callback entirely. Only the map's mapId is taken from
                    // it, while third and fourth are passed through unchanged and may be null.
                    rooms(
                        it.mapId,
                        third as MapLaunchCleaningContract.LaunchCleaningMode?,
                        fourth as MapLaunchCleaningContract.CustomCleaningParameters?
                    )
                }
            }
            3 -> {
                // The value is read but not used.
                val arrowSpace = maxSpaceForArrow
                @Suppress("UNCHECKED_CAST")
                val state = fourth as MutableState<TooltipState>
                if (state.value.isLast) {
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = first as (() -> Unit)?
                    onDismiss?.invoke()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onContinue = second as (() -> Unit)?
                    onContinue?.invoke()
                }

                // The reset follows the callback in both branches. Because third is cast as
                // non-null, a null coordinator throws only after the callback has already run.
                val coordinator = third as ComposeTooltipCoordinator
                coordinator.resetTooltips()
            }
            else -> {
                val gender = first as RcuPersonalInformationGender
                @Suppress("UNCHECKED_CAST")
                val onDismiss = second as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onGenderSelected = third as ((RcuPersonalInformationGender) -> Unit)?
                val id = gender.resId
                val selectedGenderState = fourth as MutableIntState

                // The state changes before either callback, so both see the new resId. onDismiss
                // is required and runs first; onGenderSelected may be null.
                selectedGenderState.intValue = id

                onDismiss()
                onGenderSelected?.invoke(gender)
            }
        }
        return Unit
    }
}
