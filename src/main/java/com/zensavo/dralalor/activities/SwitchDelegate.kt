/*
 * SwitchDelegate is one adapter class that stands in for eight callback interfaces. Each instance
 * wraps one delegate object, plus an integer kind that picks which branch of each method runs.
 * Each method casts the delegate to the type that its branch expects and forwards the call:
 * predicates go to function objects, activity results go to view models, tab taps launch
 * activities, Rx subscriptions start SDK commands, and list clicks go to fragments. The kind must
 * match the delegate's real type. A mismatch only surfaces as a ClassCastException when the
 * callback fires, not when the object is built.
 */
package com.zensavo.dralalor.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.savedstate.serialization.a
import app.lambdas.KeyMatchFunction
import cc.branerex.robartsdk2.commands.GetAvailableWifiListFromRobot
import cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand
import cc.branerex.robartsdk2.commands.PairingDoneRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity
import com.zensavo.dralalor.activitylogs.ActivityLogsActivity
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalWifiScanResult
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryActivity
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryFragment
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryViewModel
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.MapResultHandler
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotInfoCallback
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.favorite.edition.FavoriteEditionFragment
import com.zensavo.dralalor.favorite.edition.FavoriteEditionViewModel
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionEnterHomeWifiPasswordFragment
import com.zensavo.dralalor.fragments.robot_connection.RobotConnectionWifiListFragment
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.iot.manager.BranerexPairingDoneCallback
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapReceiverCallback
import com.zensavo.dralalor.maintenance.MaintenanceActivity
import com.zensavo.dralalor.maintenance.MaintenanceCallbacks
import com.zensavo.dralalor.maintenance.MaintenanceContract
import com.zensavo.dralalor.maintenance.MaintenanceFragment
import com.zensavo.dralalor.map.common.component.RobotLiveHandler
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.pairingoverwifi.branerex.HotspotBranerexCommunicationService
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiResultMapper
import com.zensavo.dralalor.pairingoverwifi.branerex.GetRobotIdCallback
import com.zensavo.dralalor.pairingoverwifi.branerex.WifiScanResultsRequestCallback
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository.SsidsResultValidity
import com.zensavo.dralalor.scheduling.SchedulingActivityLauncher
import com.zensavo.dralalor.settings.SettingsActivity
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.dralalor.utils.toHasValue
import com.zensavo.dralalor.utils.WifiUtils
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ProductNameCallback
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ActionResolver
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function5
import io.reactivex.functions.Predicate

// Shared callback: `kind` selects which wrapped handler `delegate` is and how it is forwarded.
class SwitchDelegate(
    val delegate: Any,
    val kind: Int,
) : AHBottomNavigation.OnTabSelectedListener, Predicate<Any>, ClickableViewHolder.OnItemClickListener, ActivityResultCallback<ActivityResult>, CompletableOnSubscribe, BiPredicate<Any, Any>, SingleOnSubscribe<Any>, Function5<Any, Any, Any, Any, Any, Any> {

    /**
     * Every branch's result passes through the outer Boolean cast, so a delegate returning
     * anything else throws at that point. Any kind not listed, such as 6 or 9, falls through to
     * the ActionMapper branch.
     */
    override fun test(argument: Any): Boolean = (when (kind) {
        // Kinds 1, 3, 4 and 5 forward identically; only the kind number differs between them.
        1 -> (delegate as a).invoke(argument) as Boolean
        2 -> (delegate as KeyMatchFunction).invoke(argument) as Boolean
        3 -> (delegate as a).invoke(argument) as Boolean
        4 -> (delegate as a).invoke(argument) as Boolean
        5 -> (delegate as a).invoke(argument) as Boolean
        7 -> (delegate as XRobotInfoCallback).invoke(argument)
        8 -> {
            (delegate as MapResultHandler).invoke(argument)
            true
        }
        12 -> (delegate as GyroMapReceiverCallback).invoke(argument)
        14 -> (delegate as RobotLiveHandler).invoke(argument)
        15 -> (delegate as RobotLiveHandler).invoke(argument)
        18 -> (delegate as MaintenanceCallbacks).invoke(argument)
        // The delegate here is a plain one-argument function.
        19 -> (delegate as (Any?) -> Any?).invoke(argument)
        22 -> (delegate as BranerexWifiResultMapper).invoke(argument)
        23 -> (delegate as BranerexWifiResultMapper).invoke(argument)
        // This branch never touches the delegate. It tests the argument itself, which must be a
        // ClearableBehaviorRelayContent or the cast throws.
        24 -> (argument as ClearableBehaviorRelay.ClearableBehaviorRelayContent<*>).toHasValue()
        25 -> (delegate as KeyMatchFunction).invoke(argument) as Boolean
        26 -> (delegate as ProductNameCallback).invoke(argument)
        else -> (delegate as ActionMapper).invoke(argument)
    }) as Boolean

    /**
     * The kind has no effect here. Kind 16 and every other kind make the same
     * RobotControlFunction2Dispatch call with both values.
     */
    override fun test(p1: Any, p2: Any): Boolean = when (kind) {
        16 -> (delegate as RobotControlFunction2Dispatch).invoke(p1, p2) as Boolean
        else -> (delegate as RobotControlFunction2Dispatch).invoke(p1, p2) as Boolean
    }

    override fun onActivityResult(result: ActivityResult) {
        // Kind 9 treats the delegate as the favorite editor; every other kind treats it as the
        // maintenance screen.
        when (kind) {
            9 -> {
                val fragment: FavoriteEditionFragment = (delegate as FavoriteEditionFragment)
                // A cancelled or failed pick leaves the favorite untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val mapId: Long = data.getLongExtra(
                            "multi_map_map_id_extra",
                            -1.toLong()
                        )
                        val model: FavoriteEditionViewModel = fragment.viewModel
                        val favorite: Favorite = model.favorite
                        favorite.mapId = mapId
                        // Rooms picked earlier are dropped on every successful result, even when
                        // the same map id comes back.
                        favorite.rooms.clear()
                        val maps: List<PolygonGlobalMap> = model.availableMaps
                        // The extra falls back to -1 when absent; the favorite still takes that
                        // id, but no map is matched, so no map is shown.
                        val first: PolygonGlobalMap? = maps.firstOrNull { it.mapId == mapId }
                        first?.let {
                            // The picked map is the screen's: shown with its name, its rooms to pick
                            // from (observer 6), again when the screen resumes.
                            model.mapsState.value = listOf(it)
                        }
                        // This call comes last, so whatever it checks sees the new map id and the
                        // emptied room list.
                        model.updateSaveEnabled()
                    }
                }
            }
            else -> {
                // A result without RESULT_OK, or with no data intent, sends no intent to the view
                // model.
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment: MaintenanceFragment = (delegate as MaintenanceFragment)
                    result.data?.let { data ->
                        if (data.getBooleanExtra("EXTRA_ACCESSORY_REPLACED", false)) {
                            fragment.viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.AccessoryReplaced)
                        } else if (data.getBooleanExtra("EXTRA_ACCESSORY_CLEANED", false)) {
                            fragment.viewModel.onUserIntent(MaintenanceContract.MaintenanceUserIntent.AccessoryCleaned)
                        }
                    }
                }
            }
        }
    }

    /**
     * The kind is not consulted. The five values are cast to the resolver's parameter types, and
     * its result to a presenter Action. For example, a summaryCovered that is not a Boolean throws
     * ClassCastException before the resolver runs.
     */
    override fun apply(allAppliances: Any, userAppliances: Any, availableDomains: Any, allProductDomains: Any, summaryCovered: Any): Any = (delegate as ActionResolver).invoke(allAppliances as List<Appliance>, userAppliances as List<Appliance>, availableDomains as List<String>, allProductDomains as List<*>, summaryCovered as Boolean) as ApplianceSelectionV3OrchestratorContract.Presenter.Action

    /**
     * Tapping the tab that is already selected does nothing but still reports the tap as handled.
     * Position 1 opens history, 2 scheduling, 3 maintenance and 4 settings. Position 0, or any
     * value above 4, launches nothing, yet the finish and transition steps below still run.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (!wasSelected) {
            val activity: AbsNavigationActivity = (delegate as AbsNavigationActivity)
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position == 4) {
                            SettingsActivity.Companion.start(activity, null)
                        }
                    } else {
                        MaintenanceActivity.Companion.start(activity, null)
                    }
                } else {
                    activity.schedulingLauncher.launchSchedules(activity)
                }
            } else if (activity.isCleaningHistoryEnabled) {
                val intent: Intent = Intent(activity, CleaningHistoryActivity::class.java)
                intent.setFlags(0)
                activity.startActivity(intent)
            } else {
                val intent: Intent = Intent(activity, ActivityLogsActivity::class.java)
                intent.setFlags(0)
                activity.startActivity(intent)
            }
            // HomeActivity stays under the newly started screen. Any other navigation screen is
            // finished, so switching tabs replaces it instead of stacking another copy.
            if (activity !is HomeActivity) {
                activity.finish()
            }
            // This runs after startActivity and finish, so the fade pair applies to the switch
            // just made.
            activity.overridePendingTransition(R.anim.fade_in_transition, R.anim.fade_out_transition)
        }
        return true
    }

    override fun subscribe(emitter: CompletableEmitter) {
        // Each subscription sends a fresh pairing-done command. The emitter is handed to the
        // callback together with the manager, so the command's outcome reaches the subscriber only
        // through that callback.
        BranerexSDKFactory.getInstance().connector.runCommand(PairingDoneRobotCommand(BranerexPairingDoneCallback(delegate as BranerexIotManager, emitter)))
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Kind 20 requests the robot ID; any other kind requests the robot's Wi-Fi scan list. The
        // emitter casts only narrow the generic type, which is erased, so they never fail at
        // runtime.
        when (kind) {
            20 -> BranerexSDKFactory.getInstance().connector.runCommand(GetRobotIDRobotCommand(GetRobotIdCallback(emitter as SingleEmitter<LocalRobotInfos>, delegate as HotspotBranerexCommunicationService)))
            else -> BranerexSDKFactory.getInstance().connector.runCommand(GetAvailableWifiListFromRobot(WifiScanResultsRequestCallback(emitter as SingleEmitter<SsidsResultValidity>, delegate as BranerexApplianceWifiCommunicationRepository)))
        }
    }

    override fun onItemClick(clickedItem: Any?) {
        // Kind 6 forwards a cleaning-history row to its view model; every other kind handles the
        // Wi-Fi network list.
        when (kind) {
            6 -> {
                val viewModel: CleaningHistoryViewModel = (delegate as CleaningHistoryFragment).viewModel
                val detail: LocalCleaningHistoryDetail = clickedItem as LocalCleaningHistoryDetail
                viewModel.onUserIntent(CleaningHistoryContract.CleaningHistoryUserIntent.OnClickHistoryItem(detail))
            }
            else -> {
                val fragment: RobotConnectionWifiListFragment = (delegate as RobotConnectionWifiListFragment)
                // A null item is treated as a request to rescan rather than as a network choice.
                if (clickedItem != null) {
                    val activity: RobotConnectionActivity = (fragment.getActivity() as RobotConnectionActivity)
                    val item: LocalWifiScanResult = clickedItem as LocalWifiScanResult
                    // A missing SSID becomes empty text before quoting, so the activity never
                    // receives null.
                    val value: String = item.ssid.orEmpty()
                    activity.homeWifiSsid = WifiUtils.quoteSsid(value)
                    // Index 8 is used both to fetch the password page from the pager and to show
                    // it. The two must stay equal, or the filled page is not the one displayed.
                    val pageFragment: RobotConnectionEnterHomeWifiPasswordFragment = activity.pagerAdapter.getItem(8) as RobotConnectionEnterHomeWifiPasswordFragment
                    pageFragment.mWifiPassword = value
                    // The field is set either way, but the message is refreshed only when the page
                    // is already attached.
                    if (pageFragment.isAdded() == true) {
                        pageFragment.updatePasswordMessage()
                    }
                    activity.showStep(8)
                } else {
                    val progressBar = fragment.progressBar
                    // The spinner is shown and the list hidden before the scan
                    // request goes out, so stale entries cannot be tapped while it runs.
                    progressBar.setVisibility(View.VISIBLE)
                    fragment.recyclerView.setVisibility(View.GONE)
                    // The scan request is an intent whose action is the pairing dictionary key. It
                    // is sent through the dispatcher's static helper using the dispatcher's own
                    // context, not the fragment's.
                    val dispatcher: AbsActionsDipatcher = fragment.pairingDispatcher
                    val robotWifiListKey: String = PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key
                    val intent: Intent = Intent(robotWifiListKey)
                    val context = dispatcher.context
                    AbsActionsDipatcher.sendIntent(context, intent)
                }
            }
        }
    }
}
