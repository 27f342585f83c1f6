/*
 * Sends a view click to one of seventeen handlers chosen by an integer kind, casting the stored
 * receiver and argument to the types that kind expects. An instance is fixed at construction, and
 * onClick reads its three fields on every click, so one listener class serves adapters, view
 * holders, fragments and balloons. A kind paired with the wrong payload fails only when clicked,
 * as a cast failure.
 */
package app.ui.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.adapter.viewholder.GenericCheckCheckMenuViewHolder
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.adapter.model.ZoneTypeAdapterItem
import com.zensavo.dralalor.notificationcenter.adapter.NotificationCenterAdapterItem
import com.zensavo.dralalor.voiceassistant.list.adapter.VoiceAssistantAdapterItem
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelectorAdapterItem
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiHandler
import com.zensavo.modscheduling.model.Setting
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesSettingAdapterEmittedData
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import app.pairing.PairingCallbackDispatcher
import app.binding.dispatch.MultiActionFunction
import app.belvaren.MappingFunction
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener

// kind selects the click handler; receiver and argument are interpreted per kind
class ClickDispatcher(val kind: Int, val receiver: Any?, val argument: Any?) : View.OnClickListener {

    /**
     * Fixes kind 5 with the appliance as receiver and the listener as argument, the layout the
     * kind 5 branch casts back.
     */
    constructor(
        appliance: SelectedAppliancesAdapter.SelectedAppliancesAdapterDataAppliance,
        listener: SelectedAppliancesAdapter.OnApplianceClickListener,
        data: SelectedAppliancesAdapter.SelectedAppliancesAdapterData
    ) : this(5, appliance, listener)

    /**
     * Nullable casts followed by ?. make a null receiver do nothing, while the plain casts in
     * kinds 0, 5, 6, 7, 8, 9 and 15 throw on null. Any kind outside 0 to 15 falls to the else
     * branch.
     */
    override fun onClick(view: View) {
        val item = argument
        val target = receiver
        when (kind) {
            0 -> (target as LambdaDispatcher).invoke(item as ZoneTypeAdapterItem)
            // Only an unselected view emits, so the flag computed below is always true; clicking
            // an already selected view does nothing.
            1 -> if (!view.isSelected) {
                val listener = target as AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesSettingAdapterEmittedData>?
                if (listener != null) {
                    val setting = item as Setting
                    val selected = !view.isSelected
                    val featureSetting: SchedulingFeatureSetting = setting.featureSetting
                    listener.onSelectedItemChange(FeaturesSettingAdapterEmittedData(featureSetting, selected))
                }
            }
            2 -> (target as AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingListProgramAdapterData>?)
                ?.onSelectedItemChange(item as SchedulingListProgramAdapterData)
            3 -> (target as PairingCallbackDispatcher?)?.invoke(item as NotificationCenterAdapterItem)
            4 -> (target as AvailableAppliancesAdapter.OnApplianceGroupClickListener?)
                ?.onApplianceGroupClick(item as AvailableAppliancesAdapter.AppliancesDomainAdapterData)
            5 -> {
                val appliance = target as SelectedAppliancesAdapter.SelectedAppliancesAdapterDataAppliance
                val applianceId = appliance.applianceId
                // The click is reported only when both ids are present; a missing applianceId or
                // userApplianceId drops it without calling the listener.
                if (applianceId != null) {
                    val userApplianceId = appliance.userApplianceId
                    if (userApplianceId != null) {
                        val listener = item as SelectedAppliancesAdapter.OnApplianceClickListener
                        listener.onApplianceClick(applianceId, userApplianceId, appliance.name)
                    }
                }
            }
            6 -> {
                val text = (item as GenericCheckCheckMenuItem).value
                val context: Context = (target as GenericCheckCheckMenuViewHolder).itemView.context
                // "clipboard" is the clipboard service name. When the service is unavailable
                // nothing is copied and no toast appears; the duration 1 is Toast.LENGTH_LONG.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager?
                val clip = ClipData.newPlainText("Copied text", text)
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "Text copied", 1).show()
                }
            }
            // The argument is forwarded uncast, so any item type is accepted; only the receiver
            // must be a ClickableViewHolder.OnItemClickListener.
            7 -> (target as ClickableViewHolder.OnItemClickListener<Any?>).onItemClick(item)
            8 -> {
                // Reads the fragment's lazily created view model and forwards the item's type as
                // an ItemClick intent; kind 9 does the same for the app info page.
                val viewModel = (target as ActionsCheckCheckMenuFragment).viewModelLazy.value as ActionsCheckCheckMenuViewModel
                val type: ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItemType =
                    (item as ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItem).type
                viewModel.dispatchIntent(ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent.ItemClick(type))
            }
            9 -> {
                val viewModel = (target as AppInfoCheckCheckMenuFragment).viewModelLazy.value as AppInfoCheckCheckMenuViewModel
                val type: GetCheckCheckMenuAppInfoUseCase.AppInfoType =
                    (item as AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState.AppInfoCheckCheckMenuItem).type
                viewModel.dispatchIntent(AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.ItemClick(type))
            }
            // Hands the listener, which may be null, the Balloon and the clicked view to Balloon's
            // static helpers, in that order; kind 11 does the same with an overlay listener.
            10 -> Balloon.d(target as OnBalloonClickListener?, item as Balloon, view)
            11 -> Balloon.b(target as OnBalloonOverlayClickListener?, item as Balloon, view)
            12 -> (target as DeviceApiHandler?)?.invoke(item as VoiceAssistantAdapterItem)
            // Kinds 13 and 14 share the MultiActionFunction receiver type, but pass a room type
            // item and a plain string respectively.
            13 -> (target as MultiActionFunction?)?.invoke(item as RoomTypeSelectorAdapterItem)
            14 -> (target as MultiActionFunction?)?.invoke(item as String)
            15 -> (target as MappingFunction<Any, Any>).invoke(item as SavItem)
            else -> (target as AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingChoiceAdapterData>?)
                ?.onSelectedItemChange(item as SchedulingChoiceAdapterData)
        }
    }
}
