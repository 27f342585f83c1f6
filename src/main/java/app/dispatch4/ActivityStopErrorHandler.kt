// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.dispatch4

import android.app.RemoteAction
import android.os.Bundle
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.platform.j_2
import androidx.compose.ui.platform.l
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.PreviewUtils_androidKt
import androidx.compose.ui.unit.IntSize
import androidx.core.os.BundleCompat
import androidx.datastore.core.FileStorage
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateReaderKt
import androidx.savedstate.SavedStateRegistryOwner
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.google.firebase.sessions.UuidGenerator
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.activitylogs.ActivityLogsFragment
import com.zensavo.dralalor.analytics.AbsDralalorTrackedActivity
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.checkcheckmenu.CheckCheckMenuActivity
import com.zensavo.dralalor.checkcheckmenu.adapter.CheckCheckMenuTabsPagerAdapter
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailFragment
import com.zensavo.dralalor.communication.receivers.actions.stub.StubIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.modscheduling.ui.core.SchedulingAutoDisposeFragment
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import org.koin.core.parameter.ParametersHolderKt
import storage.FileProducer
import timber.log.Timber
import java.io.File

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class ActivityStopErrorHandler(val target: Any, val kind: Int) : () -> Any? {

    /**
     * Dispatches on kind and casts target to the type that branch expects, so a target of the
     * wrong type fails with ClassCastException before any work is done. Branches ending in Unit
     * run for their side effects; the others return the value they compute or fetch. Any kind
     * outside 0 to 28, negative ones included, falls to the else branch, which treats target as an
     * XRobotInfoActionsReceiver.
     */
    override fun invoke(): Any? {
        // The last expression of each branch is the return value, so the explicit Unit lines make
        // those branches return Unit rather than whatever the call before them returned.
        return when (kind) {
            0 -> {
                // Returns a new scope provider tied to this fragment's lifecycle; kinds 1 and 27
                // do the same for other lifecycle owners.
                AndroidLifecycleScopeProvider.from(target as SchedulingAutoDisposeFragment)
            }
            1 -> {
                AndroidLifecycleScopeProvider.from(target as AbsDralalorTrackedActivity)
            }
            2 -> {
                // Each call builds a fresh pager adapter on the activity's support fragment
                // manager; nothing is cached between calls.
                val supportFragmentManager = (target as CheckCheckMenuActivity).supportFragmentManager
                CheckCheckMenuTabsPagerAdapter(supportFragmentManager)
            }
            3 -> {
                // Reports the START_OTA_UPDATE result as true; notifyResult takes the value first
                // and the key second.
                val key = IotDictionnary.Results.START_OTA_UPDATE.key
                val value = true
                (target as StubIotActionsReceiver).notifyResult(value, key)
                Unit
            }
            4 -> {
                // Same report as kind 3, but sent to the other receiver type and logged first.
                Timber.d("Tuya # OTA Update # OTA Update started.")
                val key = IotDictionnary.Results.START_OTA_UPDATE.key
                val value = true
                (target as TuyaIotActionsReceiver).notifyResult(value, key)
                Unit
            }
            5 -> {
                // Only logs the status through its toString; nothing else is changed here. The
                // cast still throws if target is not a LocalRobotStatus.
                val status = target as LocalRobotStatus
                Timber.d("Tuya # Robot Ready # Vacuum Power forced to NORMAL (status: $status)")
                Unit
            }
            6 -> {
                // Hands the scope's coroutine context to SuspendAnimationKt.j and returns whatever
                // that call yields.
                SuspendAnimationKt.j((target as CoroutineScope).coroutineContext)
            }
            7 -> {
                // Returns the target itself once its type is checked, as kind 14 does for
                // TextForegroundStyle.
                target as Rect
            }
            8 -> {
                (target as TextContextMenuDataProvider).n0()
            }
            9 -> {
                (target as TextContextMenuSession).close()
                // Closes the session and returns Unit instead of close's own result.
                Unit
            }
            10 -> {
                // Passes the action's PendingIntent to the helper; the helper's result is dropped.
                TextClassificationHelperApi28.a((target as RemoteAction).actionIntent)
                Unit
            }
            11 -> {
                val magnifier = target as TextFieldMagnifierNodeImpl28
                // When w is false the unspecified offset is returned and t, u, v and x are never
                // read. Otherwise x must hold a SnapshotMutableStateImpl whose value is an
                // IntSize, or the casts throw.
                if (!magnifier.w) {
                    // Packed value of an unspecified offset
                    Offset(9205357640488583168L)
                } else {
                    TextFieldMagnifierKt.a(
                        magnifier.t,
                        magnifier.u,
                        magnifier.v,
                        ((magnifier.x as SnapshotMutableStateImpl<*>).value as IntSize).a
                    )
                }
            }
            12 -> {
                DrawModifierNodeKt.a(target as AndroidRippleNode)
                Unit
            }
            13 -> {
                // Thresholds the produced float: 1.5 or 1.0 gives 1.0, 0.99 gives 0.3, and NaN
                // also gives 0.3, because the comparison is false.
                if ((target as FloatProducer).invoke() >= 1.0f) 1.0f else 0.3f
            }
            14 -> {
                target as TextForegroundStyle
            }
            15 -> {
                val composer = target as Composer
                try {
                    // The argument array from PreviewUtils_androidKt.a is spread into the varargs
                    // of ComposableInvoker.c, with null for its first two parameters.
                    val args = PreviewUtils_androidKt.a(0, null)
                    ComposableInvoker.c(null, null, composer, *args)
                } catch (exception: Throwable) {
                    // Unwrap reflection wrappers down to the underlying cause
                    var cause: Throwable? = exception
                    // Strips every reflection wrapper layer. For example, an
                    // InvocationTargetException whose cause is an IllegalStateException rethrows
                    // that IllegalStateException. If the chain runs out into a null cause, the
                    // first exception is rethrown instead.
                    while (cause is ReflectiveOperationException) {
                        cause = cause.cause
                    }
                    throw cause ?: exception
                }
                Unit
            }
            16 -> {
                val file = target as File
                // The removal from FileStorage.d is done while holding the monitor of
                // FileStorage.e, so it is serialized with any other code that synchronizes on that
                // same object.
                synchronized(FileStorage.e) {
                    FileStorage.d.remove(file.absolutePath)
                }
                Unit
            }
            17 -> {
                (target as DisposableHandle).dispose()
                Unit
            }
            18 -> {
                val file = (target as FileProducer).invoke() as File
                val obj = "preferences_pb"
                // The extension must equal this text exactly: it has no leading dot and case
                // counts. For example, settings.preferences_pb passes and settings.pb throws. On
                // success the absolute form of the file is returned.
                if (file.extension != obj) {
                    val times = "File extension for file: $file does not match required extension for Preferences file: $obj"
                    throw IllegalStateException(times)
                }
                file.absoluteFile
            }
            19 -> {
                // Returns the result of SavedStateHandleSupport.c for this owner.
                SavedStateHandleSupport.c(target as ViewModelStoreOwner)
            }
            20 -> {
                // Creates the fragment's NavController and restores its saved navigation state
                val fragment = target as NavHostFragment
                // Before the fragment is attached there is no context, so the controller cannot be
                // built and the call throws.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller: NavController = NavHostController(context)
                val navImpl = controller.b
                // Only when a different object is stored in o is the observer from s handed to the
                // old value's lifecycle through c and to the fragment's lifecycle through a. A
                // repeat call with the same fragment leaves both lifecycles untouched.
                if (fragment != navImpl.o) {
                    val observer = navImpl.s
                    navImpl.o?.lifecycle?.c(observer)
                    navImpl.o = fragment
                    fragment.lifecycle.a(observer)
                }
                val viewModelStore = fragment.viewModelStore
                val currentViewModel = navImpl.p
                val factory = NavControllerViewModelKt.a
                val extras = CreationExtras.Empty
                // ViewModelProvider returns the same instance for the same store and class, so
                // both get calls yield one object. p may be replaced only while f is empty;
                // otherwise the call throws.
                if (currentViewModel != ViewModelProvider(viewModelStore, factory, extras).get(NavControllerViewModel::class)) {
                    if (!navImpl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navImpl.p = ViewModelProvider(viewModelStore, factory, extras).get(NavControllerViewModel::class)
                }
                val navigatorProvider = navImpl.t
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager = fragment.childFragmentManager
                // The dialog navigator is added before the fragment navigator, and both work on
                // the fragment's child fragment manager.
                navigatorProvider.addNavigator(DialogFragmentNavigator(dialogContext, dialogFragmentManager))
                val fragmentContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // An id of 0 or -1 (View.NO_ID) is not usable as a container. For example, a
                // fragment added with id 0 places its destinations in nav_host_fragment_container.
                val containerId = if (id == 0 || id == -1) com.zensavo.aspitefal.R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, childFragmentManager, containerId))
                // This bundle exists only when earlier state was saved under this key, so a first
                // creation skips the whole restore block.
                val savedState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // Setting the app's class loader before any read lets parcelable values stored
                    // in the bundle be rebuilt with the app's own classes.
                    savedState.classLoader = context.classLoader
                    // d is set on every restore and becomes null when the key is absent, so a
                    // value from a previous controller cannot leak through.
                    navImpl.d = if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        SavedStateReader.j(savedState, "android-support-nav:controller:navigatorState")
                    } else {
                        null
                    }
                    navImpl.e = if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        val collection = BundleCompat.c(
                            savedState,
                            "android-support-nav:controller:backStack",
                            Bundle::class.java
                        )
                        // If the key is present but no list comes back, SavedStateReaderKt.a is
                        // called with the key and a NullPointerException is then thrown.
                        if (collection == null) {
                            SavedStateReaderKt.a("android-support-nav:controller:backStack")
                            throw NullPointerException()
                        }
                        collection.toTypedArray()
                    } else {
                        null
                    }
                    val backStackStates = navImpl.n
                    // n is emptied before it is refilled, so only states from this bundle remain.
                    backStackStates.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            // The two arrays are paired by index, and an empty string id is stored
                            // as null. For example, destIds [5, 7] with ids ["a", ""] gives
                            // m[5]="a" and m[7]=null. ids must be at least as long as destIds, or
                            // the index throws.
                            val destIds = SavedStateReader.h(savedState, "android-support-nav:controller:backStackDestIds")
                            val ids = SavedStateReader.m(savedState, "android-support-nav:controller:backStackIds")
                            destIds.forEachIndexed { index, destId ->
                                navImpl.m[destId] = if (ids[index] != "") ids[index] else null
                            }
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        // Each listed id is looked up under the key with that id appended, and an
                        // entry is restored only when SavedStateReader.a returns true for that
                        // key. The deque keeps the stored order of the entries.
                        for (stateId in SavedStateReader.m(savedState, "android-support-nav:controller:backStackStates")) {
                            if (SavedStateReader.a(savedState, "android-support-nav:controller:backStackStates:$stateId")) {
                                val stateKey = "android-support-nav:controller:backStackStates:$stateId"
                                val states = BundleCompat.c(savedState, stateKey, Bundle::class.java)
                                if (states == null) {
                                    SavedStateReaderKt.a(stateKey)
                                    throw NullPointerException()
                                }
                                val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                                for (state in states) {
                                    deque.add(NavBackStackEntryState(state))
                                }
                                backStackStates[stateId] = deque
                            }
                        }
                    }
                    // Reading the key with both defaults tells an absent key apart from a stored
                    // false. Both cases end as false in e, and a stored true gives true.
                    val handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // A missing key reads as false with the default false but as true with the default true
                    val deepLinkHandled: Boolean? =
                        if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            handled
                        }
                    controller.e = deepLinkHandled ?: false
                }
                // The provider for the controller's state is registered after the restore, so the
                // next save writes under the same key that was just read.
                fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", l(controller, 1))
                // A saved graph id, when present, overrides f before the graph provider is
                // registered under the same key.
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.f = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", l(fragment, 2))
                val graphId = fragment.f
                val inflater = controller.h
                // A restored or set graph id wins, and that path passes no start destination
                // arguments. Otherwise the id comes from the fragment arguments. If both are 0, no
                // graph is set.
                if (graphId != 0) {
                    navImpl.q((inflater.value as NavInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navImpl.q((inflater.value as NavInflater).inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                // Returns the controller with its navigators registered and any saved state
                // restored.
                controller
            }
            21 -> {
                (target as q0_2).invoke()
                Unit
            }
            22 -> {
                val owner = target as SavedStateRegistryOwner
                // Registers a Recreator for the owner through its lifecycle's a.
                owner.lifecycle.a(Recreator(owner))
                Unit
            }
            23 -> {
                // Returns the ImageRequest held in v; if v is not that state type, or its value is
                // not an ImageRequest, the cast throws.
                val painter = target as AsyncImagePainter
                (painter.v as SnapshotMutableStateImpl<*>).value as ImageRequest
            }
            24 -> {
                val uuidGenerator = target as UuidGenerator
                // Each call returns the string form of a newly generated id.
                uuidGenerator.next().toString()
            }
            25 -> {
                val application = target as DralalorApplication
                // Services are shut down only when the started activity count is 0 and services is
                // set. For example, a count of 1, or a null services, leaves everything running.
                if (application.startedActivityCount == 0 && application.services != null) {
                    application.shutdownServices()
                }
                Unit
            }
            26 -> {
                Timber.d("OTA # onOtaUpdateDone -> updateMaintenanceNotificationAndBadges from PermanentMapHomeActivity")
                val activity = target as AbsNavigationActivity
                // After logging, the badges are refreshed on the bottom navigation view taken from
                // the activity's view binding.
                val bottomNavigation = activity.viewBinding.ahbnAbsNavigation
                activity.updateMaintenanceNotificationAndBadges(bottomNavigation)
                Unit
            }
            27 -> {
                AndroidLifecycleScopeProvider.from(target as ActivityLogsFragment)
            }
            28 -> {
                val arguments = (target as CleaningHistoryDetailFragment).arguments
                // The id string is null when the fragment has no arguments or the key is missing,
                // and that null is still passed to ParametersHolderKt.a.
                ParametersHolderKt.a(arguments?.getString("argument_cleaning_history_id"))
            }
            else -> {
                val tree = Timber.Forest
                val receiver = target as XRobotInfoActionsReceiver
                // Logs the appliance id, joined to the message by j_2.a, and then reports the
                // SEND_CONSENTS result as true.
                tree.b(j_2.a("Acme IoT # Consents sent successfully for appliance ", receiver.appliance.applianceId))
                val key = RobotInfosDictionary.Results.SEND_CONSENTS.key
                receiver.notifyResult(true, key)
                Unit
            }
        }
    }
}
