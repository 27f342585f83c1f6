/*
 * Bundles unrelated zero-argument callbacks into one Function0: the Int d picks a branch of
 * invoke, and e, f and g are untyped captures that each branch casts to the types it needs. The
 * branches cover scrolling content into view, mapping a bring-into-view rectangle, navigator
 * entries after a fragment's view model is cleared, building cleaning parameters on confirm,
 * slider, pairing-progress and title updates, a date picker confirm, composition stack frames and
 * a ten-tap counter. Each instance must be built with captures that match its d, because a
 * mismatch fails with ClassCastException only when invoke runs.
 */
package androidx.compose.foundation.gestures

import android.util.Log
import android.widget.TextView

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.SourceInformation
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator

import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract
import com.zensavo.dralalor.home.remote.cleaningconfiguration.`RemoteCleaningConfigurationKt$RemoteCleaningConfiguration$actions$1$1`
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.dralalor.widget.compose.iconSize
import com.zensavo.modiottuya.pairing.TuyaApplianceConnectionService
import com.zensavo.modiottuya.pairing.model.TuyaApplianceConnectionProgressDictionary
import com.zensavo.modpairingiotoverwifi.databinding.ApplianceConnectionWithProgressBinding
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionFragment
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import com.jakewharton.rxrelay2.PublishRelay

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Several small callbacks sharing one class; [d] selects which body [invoke] runs.
 */
class d_2(
    @JvmField public final val d: Int,
    @JvmField public final val e: Any?,
    @JvmField public final val f: Any?,
    @JvmField public final val g: Any?,
) : Function0<Any?> {
    /**
     * Ignores entry and fixes d at 2, so e, f and g must be the navigator state, the
     * FragmentNavigator and the Fragment that branch 2 casts them to.
     */
    public constructor(entry: NavBackStackEntry, e: NavController.NavControllerNavigatorState, f: FragmentNavigator, g: Fragment) : this(2, e, f, g)

    override fun invoke(): Any? {
        when (d) {
            0 -> {
                val node = e as ContentInViewNode
                val queue: BringIntoViewRequestPriorityQueue = node.v
                // Works from the last index of the request vector. Each pass invokes the last
                // request's rectangle provider and stops at the first non-null rectangle that
                // fails u2 against node.z. Otherwise it hands that index to l and resumes the
                // request's continuation with Unit. A provider returning null never stops the
                // loop, so that request is resumed as well.
                while (true) {
                    val requests: MutableVector<*> = queue.a
                    val size = requests.f
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val rect = (requests.d[size - 1] as ContentInViewNode.Request).a.invoke() as Rect?
                    if (if (rect == null) false else !node.u2(node.z, rect)) {
                        break
                    }
                    val remaining: MutableVector<*> = queue.a
                    (remaining.l(remaining.f - 1) as ContentInViewNode.Request).b
                        .resumeWith(Result.success(Unit))
                }
                // The flag x is cleared only once t2 yields a non-null rectangle that passes the
                // same u2 check against z; a null rectangle leaves it set.
                if (node.x) {
                    val rect = node.t2()
                    if (rect != null && node.u2(node.z, rect)) {
                        node.x = false
                    }
                }
                // The value s2 computes with the BringIntoViewSpec in g is written into e of the
                // UpdatableAnimationState in f, and the branch returns Unit.
                val scrollDelta = ContentInViewNode.s2(node, g as BringIntoViewSpec)
                (f as UpdatableAnimationState).e = scrollDelta
                return Unit
            }
            1 -> {
                val coordinator = f as NodeCoordinator
                val function = g as Function0<*>
                val node = e as BringIntoViewResponderNode
                // Returns null when s2 yields no rectangle; otherwise the rectangle goes through j
                // with the value from w2, after the check below.
                val rect = BringIntoViewResponderNode.s2(node, coordinator, function)
                var result: Any? = null
                if (rect != null) {
                    val contentNode = node.r
                    // IntSize.b compares the packed size z with 0L, so a zero size on the content
                    // node passes the message to c before the result is computed.
                    if (IntSize.b(contentNode.z, 0L)) {
                        InlineClassHelperKt.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both packed sign bits negates the offset.
                    result = rect.j(contentNode.w2(contentNode.z, rect) xor 0x8000000080000000uL.toLong())
                }
                return result
            }
            2 -> {
                val state = e as NavController.NavControllerNavigatorState
                // Each entry in the current value of state.f is passed to state.b, with a verbose
                // log first only when FragmentNavigator.n() is true; an empty list just returns
                // Unit.
                for (entry in state.f.value as Iterable<NavBackStackEntry>) {
                    f as FragmentNavigator
                    if (FragmentNavigator.n()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " +
                                (g as Fragment) + " viewmodel being cleared"
                        )
                    }
                    state.b(entry)
                }
                return Unit
            }
            3 -> {
                (e as `RemoteCleaningConfigurationKt$RemoteCleaningConfiguration$actions$1$1`).viewModel
                    .onUserIntent(RemoteCleaningConfigurationContract.RemoteCleaningConfigurationUserIntent.ConfirmButtonClicked)
                // The confirm intent goes to the view model first, and the state value is then
                // read again for each of the five settings below.
                val state: State<*> = g as MutableState<*>
                val customizedCleaningAvailability = (state.value as RemoteCleaningConfigurationContract.RemoteCleaningConfigurationState).customizedCleaningAvailability
                val customizedCleaning: RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability
                // Each setting maps its UI availability variant to the matching parameters
                // variant. Available carries over its single value (isEnabled here, then useMop,
                // isChecked, vacuumPower and isEnabled again), Unavailable maps to Unavailable,
                // and any other subtype throws NoWhenBranchMatchedException.
                if (customizedCleaningAvailability is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationCustomizedCleaningAvailability.Available) {
                    customizedCleaning = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Available(customizedCleaningAvailability.isEnabled)
                } else {
                    if (customizedCleaningAvailability !is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable) {
                        throw NoWhenBranchMatchedException()
                    }
                    customizedCleaning = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Unavailable
                }
                val workModeAvailability = (state.value as RemoteCleaningConfigurationContract.RemoteCleaningConfigurationState).workModeAvailability
                val workMode: RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability
                if (workModeAvailability is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationWorkModeAvailability.Available) {
                    workMode = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability.Available(workModeAvailability.useMop)
                } else {
                    if (workModeAvailability !is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationWorkModeAvailability.Unavailable) {
                        throw NoWhenBranchMatchedException()
                    }
                    workMode = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability.Unavailable
                }
                val deepModeAvailability = (state.value as RemoteCleaningConfigurationContract.RemoteCleaningConfigurationState).deepModeAvailability
                val deepMode: RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability
                if (deepModeAvailability is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationDeepModeAvailability.Available) {
                    deepMode = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability.Available(deepModeAvailability.isChecked)
                } else {
                    if (deepModeAvailability !is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationDeepModeAvailability.Unavailable) {
                        throw NoWhenBranchMatchedException()
                    }
                    deepMode = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability.Unavailable
                }
                val vacuumPowerAvailability = (state.value as RemoteCleaningConfigurationContract.RemoteCleaningConfigurationState).vacuumPowerAvailability
                val vacuumPower: RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.VacuumPowerAvailability
                if (vacuumPowerAvailability is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationVacuumPowerAvailability.Available) {
                    vacuumPower = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Available(vacuumPowerAvailability.vacuumPower)
                } else {
                    if (vacuumPowerAvailability !is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable) {
                        throw NoWhenBranchMatchedException()
                    }
                    vacuumPower = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Unavailable
                }
                val mopHumidificationAvailability = (state.value as RemoteCleaningConfigurationContract.RemoteCleaningConfigurationState).mopHumidificationAvailability
                val mopHumidification: RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.MopHumidificationAvailability
                if (mopHumidificationAvailability is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationMopHumidificationAvailability.Available) {
                    mopHumidification = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Available(mopHumidificationAvailability.isEnabled)
                } else {
                    if (mopHumidificationAvailability !is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable) {
                        throw NoWhenBranchMatchedException()
                    }
                    mopHumidification = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Unavailable
                }
                // Arguments are positional in the constructor's order (customized cleaning, vacuum
                // power, mop humidification, work mode, deep mode), which differs from the order
                // computed above, so keep them aligned with the constructor when editing.
                val parameters = RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters(
                    customizedCleaning,
                    vacuumPower, mopHumidification, workMode, deepMode
                )
                (f as Function1<RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters, *>).invoke(parameters)
                return Unit
            }
            4 -> {
                val size = iconSize
                // e receives f as its first String and the slider element's current value as its
                // second.
                val value = (g as SliderPickerElement).value
                (e as Function2<String, String, *>).invoke(f as String, value)
                return Unit
            }
            5 -> {
                // Logs the finished intermediate step, then passes the relay in f and the
                // dictionary in g to the service's emitProgress.
                Timber.a.b("Tuya # Pairing ApplianceConnection # waitForPairingSuccess intermediate step DONE")
                (e as TuyaApplianceConnectionService).emitProgress(f as PublishRelay<Any>, g as TuyaApplianceConnectionProgressDictionary)
                return Unit
            }
            6 -> {
                val titleView: TextView = (e as ApplianceConnectionWithProgressBinding).textApplianceConnectionTitle
                // Fragment.getString needs the fragment's context, so this branch must run while
                // the fragment is attached.
                val titleResId = (g as ApplianceConnectionState).titleResId
                titleView.setText((f as ApplianceConnectionFragment).getString(titleResId))
                return Unit
            }
            7 -> {
                // A null from b() skips the selection callback g. The callback in f runs
                // afterwards whether or not a date was read, and either callback may be null.
                val dateInMillis = (e as DatePickerState).b()
                if (dateInMillis != null) {
                    val longValue = dateInMillis.toLong()
                    val selectionCallback = g as Function1<Long, *>?
                    selectionCallback?.invoke(longValue)
                }
                val callback = f as Function0<*>?
                callback?.invoke()
                return Unit
            }
            8 -> {
                val writer = f as SlotWriter
                val anchor = e as Anchor?
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val frames = ComposeStackTraceBuilderKt.a(writer, null, writer.t, null) as List<*>
                val lastFrame = frames.lastOrNull() as ComposeStackTraceFrame?
                var lineNumber: Int? = null
                // lineNumber takes b of the last frame and stays null when no frames come back.
                if (lastFrame != null) {
                    lineNumber = lastFrame.b
                }
                var decorations: List<*> = (g as OperationErrorContext).b(lineNumber)
                // With a known line and at least one decoration, the first decoration is rebuilt
                // with its own source information but with that line. Example: frames [A, B] where
                // B.b is 42 and decorations [X, Y] give [A, B, X', Y], where X' pairs X.a with 42.
                if (lineNumber != null && !decorations.isEmpty()) {
                    val firstFrame = decorations.first() as ComposeStackTraceFrame
                    val rest = decorations.drop(1)
                    val sourceInformation: SourceInformation = firstFrame.a
                    decorations = listOf(ComposeStackTraceFrame(sourceInformation, lineNumber)) + rest
                }
                return frames + decorations
            }
            else -> {
                // Counts taps in the shared refs e (last tap time) and f (count). A gap over 300
                // ms restarts the count, while a gap of exactly 300 ms does not.
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = e as Ref.LongRef
                val elapsed = currentTimeMillis - lastClickTime.element
                val clickCount = f as Ref.IntRef
                if (elapsed > 300L) {
                    clickCount.element = 0
                }
                val count = ++clickCount.element
                lastClickTime.element = currentTimeMillis
                // The tenth tap of an unbroken run invokes g and zeroes the count. With taps every
                // 100 ms, g fires once at tap ten and tap eleven starts a new run at 1.
                if (count == 10) {
                    (g as Function0<*>).invoke()
                    clickCount.element = 0
                }
                return Unit
            }
        }
    }
}
