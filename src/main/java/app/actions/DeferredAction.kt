// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.actions

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotTableKt
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.datastore.DataStoreFile
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.home.favorites.composable.FavoritesBlockItem
import com.zensavo.dralalor.home.remote.composable.CleaningMethodItem
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetButtonItem
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.maintenance.MaintenanceContract
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListFragment
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridSquareComponent
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract
import com.zensavo.dralalor.notificationcenter.NotificationCenterFragment
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailFragment
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel
import com.zensavo.dralalor.settings.list.SettingsListContract
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceContract
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedAppliancePresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter.ApplianceSelectionV3ApplianceAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modpairingiotcore.extension.setupAnimation
import com.zensavo.modpairingiotoverwifi.databinding.ApplianceConnectionWithProgressBinding
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import timber.log.Timber

/**
 * Deferred action whose behaviour is selected by [type]; [objectToMutate] and [value]
 * hold the two objects the selected branch works on.
 */
class DeferredAction(
    val type: Int,
    val objectToMutate: Any?,
    val value: Any?,
) : () -> Any? {
    /**
     * Secondary constructor that fixes type to 10 and swaps its arguments: the delegate becomes
     * objectToMutate and the context becomes value. Branch 10 relies on this order, since it casts
     * value to Context and objectToMutate to the delegate; passing them the other way round would
     * throw ClassCastException when invoked.
     */
    constructor(context: Context, thisRef: PreferenceDataStoreSingletonDelegate) : this(
        10,
        thisRef,
        context,
    )

    /**
     * The casts run at each call, not at construction, so a type whose objectToMutate or value has
     * a different runtime class than its branch expects fails only here, with ClassCastException.
     * Most branches return Unit; branches 0, 8, 10, 11 and 20 return a computed value instead.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val mDtColors = objectToMutate as TrailCleaningGridSquareComponent
                // Builds a fresh Paint on every call rather than caching one, so each invocation
                // resolves the theme colour again from the supplied context.
                val trailPaint =
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        isAntiAlias = true
                        style = Paint.Style.STROKE
                        strokeCap = Paint.Cap.SQUARE
                        // Stroke is two pixels wider than a grid cell so neighbouring strokes
                        // overlap; with no grid the width falls back to 10f, giving 12f.
                        strokeWidth = (mDtColors.cleaningGrid?.cellSize ?: 10f) + 2f
                        val context = value as Context
                        val colorToUse = CharteUtils.resolveThemeAttrData(
                            context,
                            R.attr.sf_map_mopped_area_color,
                        )
                        color = colorToUse
                        // SRC_IN keeps the source colour only where the destination already has
                        // pixels, so the trail is drawn solely over areas painted before it.
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }
                return trailPaint
            }
            1 -> {
                val viewModel =
                    (objectToMutate as NotificationCenterFragment).viewModel.value as NotificationCenterViewModel
                // The accessory type travels from the dialog event into the confirm intent
                // unchanged.
                val mediumType =
                    (value as NotificationCenterContract.NotificationCenterEvent.ShowStoreRedirectionDialog).accessoryType
                viewModel.onUserIntent(
                    NotificationCenterContract.NotificationCenterUserIntent.StoreRedirectionDialogConfirmClicked(
                        mediumType,
                    ),
                )
                return Unit
            }
            2 -> {
                // Because as binds tighter than +, the cast applies to objectToMutate before
                // concatenation, so an object of another class throws before anything is logged.
                Timber.d(
                    "Tuya # Settings # AutoDustEmptying # AutoDustEmptyingFrequency set to " +
                        objectToMutate as LocalAutoDustEmptyingFrequency,
                )
                val id = RobotInfosDictionary.Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key
                // The first argument to sendResult is always true in this branch, as it is in
                // branches 3 and 4; only the result key differs.
                val isoTag = true
                (value as TuyaRobotInfoActionsReceiver).sendResult(isoTag, id)
                return Unit
            }
            3 -> {
                Timber.d(
                    "Tuya # Settings # AutoMopDrying # AutoMopDryingDuration set to " +
                        objectToMutate as LocalMopDryingDuration,
                )
                // Same flow as branch 2, differing only in the logged type and the result key.
                val id = RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_DURATION.key
                val isoTag = true
                (value as TuyaRobotInfoActionsReceiver).sendResult(isoTag, id)
                return Unit
            }
            4 -> {
                Timber.d(
                    "Tuya # Settings # MopWash # MopWashFrequency set to " +
                        objectToMutate as LocalMopWashFrequency,
                )
                // Same flow as branch 2, with the mop wash frequency key.
                val id = RobotInfosDictionary.Results.SET_MOP_WASH_FREQUENCY.key
                val isoTag = true
                (value as TuyaRobotInfoActionsReceiver).sendResult(isoTag, id)
                return Unit
            }
            5 -> {
                val mDtColors = objectToMutate as TextFieldSelectionState
                // J(7) is reached only when a on the selection state is false and q on E is true;
                // otherwise nothing is called.
                if (!mDtColors.a) {
                    val thisRef = (value as TextFieldDecoratorModifierNode).E
                    if (thisRef.q) {
                        thisRef.y.J(7)
                    }
                }
                return Unit
            }
            6 -> {
                // The reference in value supplies all three data arguments to g0, and the final
                // argument is fixed at true.
                val mDtColors = value as MovableContentStateReference
                val parameter = mDtColors.a
                val newParent = mDtColors.b
                (objectToMutate as ComposerImpl).g0(parameter, mDtColors.g, newParent, true)
                return Unit
            }
            7 -> {
                // Each element is handed to t in the set's iteration order; an empty set makes no
                // call, and value is re-cast for every element.
                val mDtColors = objectToMutate as MutableScatterSet<Any>
                mDtColors.forEach { element ->
                    (value as ControlledComposition).t(element)
                }
                return Unit
            }
            8 -> {
                val mutate = objectToMutate as CompositionErrorContextImpl
                val composer = mutate.d
                // When C is false no table is read at all and the result is an empty list.
                if (!composer.C) {
                    return emptyList<Any?>()
                }
                val table = composer.c
                var objectLocation: ObjectLocation? = null
                val reader = table.d()
                try {
                    var group = 0
                    // Finds the first group whose node or one of whose slots holds the value
                    search@ while (group < table.e) {
                        // A group counts as a match if its node is the same reference as value, or
                        // is a RememberObserverHolder whose a is that reference; equals is never
                        // used.
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === value || (node as? RememberObserverHolder)?.a === value) {
                                // A node match records no slot index, unlike the slot match below.
                                objectLocation = ObjectLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = SlotTableKt.d(group, groups)
                        val nextGroup = group + 1
                        // The slot range ends where the next group's slots begin; for the last
                        // group (nextGroup not below reader.c) the end comes from reader.e
                        // instead.
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        for (slotIndex in 0 until slotCount) {
                            val slot = reader.h(group, slotIndex)
                            if (slot === value || (slot as? RememberObserverHolder)?.a === value) {
                                objectLocation = ObjectLocation(group, slotIndex)
                                // The label is needed to leave the outer while loop, since a plain
                                // break would only end the slot loop.
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // The reader is closed in finally so it is released even if a lookup throws.
                    reader.c()
                }
                // No matching group or slot means there is nothing to trace, so the result is
                // empty.
                val location = objectLocation ?: return emptyList<Any?>()
                val trace: List<Any?> =
                    if (!composer.C) {
                        emptyList()
                    } else {
                        val traceReader = table.d()
                        try {
                            ComposeStackTraceBuilderKt.c(traceReader, location.a, location.b)
                        } finally {
                            traceReader.c()
                        }
                    }
                // The trace for the found location comes first, followed by what i0 on the
                // composer returns.
                return trace + composer.i0()
            }
            9 -> {
                val mDtColors = objectToMutate as MutableIntState
                val size = (value as Array<*>).size
                // The value from n() plus one, modulo the array size, is passed to b: with three
                // entries, 0 gives 1, 1 gives 2 and 2 gives 0. An empty array makes size zero and
                // the modulo throws ArithmeticException.
                mDtColors.b((mDtColors.n() + 1) % size)
                return Unit
            }
            10 -> {
                val context = value as Context
                val bounds = (objectToMutate as PreferenceDataStoreSingletonDelegate).a
                // The file name is the delegate's a with a fixed suffix, so an a of "settings"
                // yields "settings.preferences_pb".
                return DataStoreFile.a(context, "$bounds.preferences_pb")
            }
            11 -> {
                // Returns whatever the static i produces for this navigator state and back stack
                // entry.
                return NavController.NavControllerNavigatorState.i(
                    objectToMutate as NavController.NavControllerNavigatorState,
                    value as NavBackStackEntry,
                )
            }
            12 -> {
                Timber.d(
                    "Switch to appliance ${(objectToMutate as AspiIotAppliance).applianceName} success, restarting the application...",
                )
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity at call time.
                val activity: FragmentActivity = (value as RobotCheckCheckMenuFragment).requireActivity()
                // Only the activity is passed on; the second argument is null.
                AbsNavigationActivity.startHome(activity, null)
                return Unit
            }
            13 -> {
                (objectToMutate as (String) -> Unit).invoke((value as MutableState<String>).value)
                return Unit
            }
            14 -> {
                (value as (List<*>) -> Unit).invoke(
                    (objectToMutate as List<TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch>)
                        .map { it.testCases }
                        .flatten()
                        .filter { it.isSelected }
                        .map { it.testId },
                )
                return Unit
            }
            15 -> {
                val task = objectToMutate as ScheduledTask
                Timber.d("Branerex # Schedules # Schedule updated with success: $task")
                val id = SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key
                // The library task is converted to the app's local schedule type before it is sent
                // with the create-or-update key.
                val job: LocalScheduleTask = BranerexMapper.toLocalScheduleTask(task)
                (value as BranerexScheduleActionsReceiver).sendResult(job, id)
                return Unit
            }
            16 -> {
                (objectToMutate as (String) -> Unit).invoke((value as FavoritesBlockItem).itemId)
                return Unit
            }
            17 -> {
                (objectToMutate as (RemoteBottomSheetButtonItem) -> Unit).invoke(value as RemoteBottomSheetButtonItem)
                return Unit
            }
            18 -> {
                (objectToMutate as (CleaningMethodItem) -> Unit).invoke(value as CleaningMethodItem)
                return Unit
            }
            19 -> {
                (objectToMutate as (Maintenance.MaintenanceType) -> Unit).invoke(
                    (value as MaintenanceContract.MaintenanceState.DialogState.StoreRedirection).accessoryType,
                )
                return Unit
            }
            20 -> {
                // Returns 1 when either tab state is null and 2 only when both are present: (null,
                // x) and (x, null) give 1, (x, y) gives 2.
                if ((objectToMutate as MaintenanceDetailContract.MaintenanceDetailTabState?) == null) {
                    return 1
                }
                return if ((value as MaintenanceDetailContract.MaintenanceDetailTabState?) == null) 1 else 2
            }
            21 -> {
                (objectToMutate as (MapLaunchCleaningContract.LaunchCleaningMode) -> Unit).invoke(
                    value as MapLaunchCleaningContract.LaunchCleaningMode,
                )
                return Unit
            }
            22 -> {
                (objectToMutate as MultiMapListFragment).viewModel.onUserIntent(
                    MultiMapListContract.MultiMapListUserIntent.TemporaryMapLosingRiskAlertClick.Confirm(
                        (value as MultiMapListContract.MultiMapListEvent.ShowDialog.TemporaryMapLosingRiskAlert).mapId,
                    ),
                )
                return Unit
            }
            23 -> {
                val viewModel =
                    (objectToMutate as RecognizedObjectsDetailFragment).viewModel.value as RecognizedObjectsDetailViewModel
                // The selection state is read from the MutableState's value when this runs, then
                // sent as a selection button click.
                val buttonSelectionState =
                    ((value as MutableState<*>).value as RecognizedObjectsDetailContract.RecognizedObjectsDetailState)
                        .buttonSelectionState
                viewModel.onUserIntent(
                    RecognizedObjectsDetailContract.RecognizedObjectsDetailUserIntent.ClickOnSelectionButton(
                        buttonSelectionState,
                    ),
                )
                return Unit
            }
            24 -> {
                (objectToMutate as (SettingsListContract.SettingsListItemId) -> Unit).invoke(
                    value as SettingsListContract.SettingsListItemId,
                )
                return Unit
            }
            25 -> {
                (objectToMutate as (Uri?) -> Unit).invoke(value as Uri?)
                return Unit
            }
            26 -> {
                (objectToMutate as (Uri?) -> Unit).invoke((value as AlertStepByStepData.Step.Link).uri)
                return Unit
            }
            27 -> {
                val view: OwnedApplianceContract.View = (objectToMutate as OwnedAppliancePresenter).view
                val appliance = value as UserAppliance
                // Both the user appliance's id and its applianceId are passed to the presenter's
                // view.
                view.showDialog(appliance.id, appliance.applianceId)
                return Unit
            }
            28 -> {
                val fragment: ApplianceSelectionV3SummaryFragment =
                    (objectToMutate as ApplianceSelectionV3ApplianceAdapter).fragment
                val summaryAppliance = value as SummaryAppliance
                (fragment.viewModel.value as ApplianceSelectionV3SummaryViewModel).onUserIntent(
                    ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryUserIntent.ProductClick(summaryAppliance),
                )
                return Unit
            }
            else -> {
                // Every type outside 0 to 28, including negative ones, ends up here.
                val imageOrAnimation: LottieAnimationView =
                    (objectToMutate as ApplianceConnectionWithProgressBinding).imageOrAnimation
                // Starts the animation chosen by the connection state on the binding's view, with
                // -1 as the second argument.
                imageOrAnimation.setupAnimation((value as ApplianceConnectionState).animation, -1)
                return Unit
            }
        }
    }

}
