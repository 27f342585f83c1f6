/*
 * Turns one click into one of many actions: kinds 0 to 20 each select a branch, and every other
 * value reaches the choice-list toggle. Each branch casts target to the type it needs, so a wrong
 * pairing of kind and target fails with ClassCastException on click, not when the dispatcher is
 * built. Most branches send a fixed user intent or event to a screen's view model. The rest
 * forward the click, dismiss or finish a screen, navigate, open a dialog or time picker, or open a
 * support URL. The dispatcher keeps a plain reference to target for as long as the view holds the
 * listener.
 */
package app.ui.click2

import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import callbacks.ViewCallback
import com.google.android.material.datepicker.MaterialDatePicker
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuFragment
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryFragment
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryViewModel
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.AbsIotConnectionPairingStepViewHolder
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.IotConnectionPairingRegisterDeviceStepViewHolder
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListFragment
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningFragment
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneFragment
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneFragment
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesFragment
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionFragment
import com.zensavo.dralalor.notificationcenter.NotificationCenterActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailFragmentDirections
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.NewKitchenwareViewDataListener
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.viewholder.ApplianceSelectionV3ApplianceDetailInformationViewHolder
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionDialogFragment
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.extension.toBundle
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.threetimes.ApplianceConnectionThreeTimesErrorFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.prerequisite.PrerequisiteFragment
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView
import com.zensavo.modscheduling.ui.configuration.reminder.ReminderSubView
import dialogs.DialogChoiceListener
import time.picker.TimePickerListener

/**
 * Click listener shared by many screens; [kind] selects the action performed on [target].
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val obj = this.target
        when (this.kind) {
            // Passes the same view on to another listener, so a dispatcher can wrap any existing
            // OnClickListener unchanged.
            0 -> (obj as View.OnClickListener).onClick(view)
            1 -> {
                val onRotationListener: PolygonMapViewContainer.MapRotationListener? =
                    (obj as PolygonMapViewContainer).mapRotationListener
                // When the container has no rotation listener set, the click does nothing.
                if (onRotationListener != null) {
                    onRotationListener.onRotationRequested()
                }
            }
            2 -> (obj as LanguageSelectionDialogFragment).dismiss()
            3 -> (obj as NotificationCenterActivity).finish()
            4 -> {
                val pairingIotFragment = obj as PairingIotFragment
                // activity is null once the fragment is detached. In that case handleBack is
                // skipped and the click is ignored.
                val activity: FragmentActivity? = pairingIotFragment.activity
                if (activity != null) {
                    pairingIotFragment.handleBack(activity)
                }
            }
            5 -> {
                val fragment = obj as ApplianceConnectionThreeTimesErrorFragment
                val supportChatUrl = fragment.viewModel.supportChatUrl()
                // With no support chat URL, the click does nothing and no event is collected. With
                // a URL, the event is collected first and then a VIEW intent opens it, so the
                // event is recorded even if startActivity throws.
                if (supportChatUrl != null) {
                    val viewModel = fragment.viewModel
                    viewModel.collectEvent(PairingIotCustomEvent.ButtonTouchedInside.SupportChatTouched)
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(supportChatUrl)))
                }
            }
            6 -> {
                val fragment = obj as AbsConnectionErrorTipsFragment
                // Same steps as kind 5, applied to the generic tips fragment's view model. Keep
                // the two branches in step when changing either.
                val supportChatUrl = fragment.viewModel.supportChatUrl()
                if (supportChatUrl != null) {
                    val viewModel = fragment.viewModel
                    viewModel.collectEvent(PairingIotCustomEvent.ButtonTouchedInside.SupportChatTouched)
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(supportChatUrl)))
                }
            }
            7 -> {
                val materialDatePicker = obj as MaterialDatePicker<*>
                materialDatePicker.D.setEnabled(materialDatePicker.B1().q1())
                materialDatePicker.B.toggle()
                // The flag becomes 0 only when it was 1, and 1 otherwise. For example, 0 becomes
                // 1, 1 becomes 0, and 2 becomes 1.
                materialDatePicker.q = if (materialDatePicker.q != 1) 1 else 0
                materialDatePicker.F1(materialDatePicker.B)
                materialDatePicker.E1()
            }
            8 -> {
                val fragment = obj as RobotCheckCheckMenuFragment
                val appliances = (fragment.iotAppliancesManagerLazy.value as IotAppliancesManager).appliances
                // Names keep the manager's list order, so the index the dialog reports points at
                // the same entry in appliances, which is passed to DialogChoiceListener along with
                // the fragment. An empty list shows a dialog with no items.
                val nickNames = appliances.map { it.nickName }.toTypedArray()
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle("Select the robot:")
                builder.setItems(nickNames, DialogChoiceListener(4, appliances, fragment))
                val dialog = builder.create()
                dialog.show()
            }
            // Reading viewModelLazy.value creates the view model on the first click. The cast
            // requires it to be a CleaningHistoryViewModel.
            9 -> ((obj as CleaningHistoryFragment).viewModelLazy.value as CleaningHistoryViewModel)
                .collectUserIntent(CleaningHistoryContract.CleaningHistoryUserIntent.OnClickReloadButton)
            10 -> {
                val holder: AbsIotConnectionPairingStepViewHolder = obj as IotConnectionPairingRegisterDeviceStepViewHolder
                val state = IotConnectionPairingStepsAdapter.IotConnectionPairingState.REGISTER_DEVICE
                // Moves the owning fragment's pairing flow to the register-device step through the
                // holder's fragment reference. The holder itself is not changed.
                holder.fragment.setPairingState(state, null)
            }
            // Kinds 11 to 15 and 20 each send one fixed intent. Everything that follows is up to
            // the view model, so the click has no local effect here.
            11 -> (obj as MultiMapListFragment).viewModel
                .collectUserIntent(MultiMapListContract.MultiMapListUserIntent.AddMapButtonClicked)
            12 -> (obj as PermanentMapCleaningZoneFragment).viewModel
                .collectUserIntent(PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ClickOnNextButton)
            13 -> (obj as PermanentMapNoMopZoneFragment).viewModel
                .collectUserIntent(PermanentMapNoMopZoneContract.PermanentMapNoMopZoneUserIntent.ValidateButtonClicked)
            14 -> ((obj as PermanentMapZonesFragment).viewModelLazy.value as PermanentMapZonesViewModel)
                .collectUserIntent(PermanentMapZonesContract.PermanentMapZonesUserIntent.ZoneCreationButtonClicked)
            15 -> (obj as PermanentMapRoomEditionFragment).viewModel
                .collectUserIntent(PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent.ValidateButtonClicked)
            16 -> {
                val applianceDetailFragment = (obj as NewKitchenwareViewDataListener).fragment
                val userApplianceId = applianceDetailFragment.navArgs.userApplianceId
                val applianceId = applianceDetailFragment.navArgs.applianceId
                val isKitchenwareSelection = applianceDetailFragment.navArgs.isKitchenwareSelection
                val isFreeReplicationForced = applianceDetailFragment.navArgs.isKitchenwareSelection
                // Every id and flag comes from the navArgs of the current detail screen, so the
                // catalogue opens for the same appliance. The last argument is always an empty
                // String array.
                applianceDetailFragment.findNavController().navigate(
                    ApplianceDetailFragmentDirections.ActionApplianceDetailFragmentToKitchenwareCatalogueFragment(
                        userApplianceId, applianceId, isKitchenwareSelection, isFreeReplicationForced, arrayOf<String>()
                    )
                )
            }
            // Emits Unit on the holder's subject. Subscribers of clickSubject do the actual work,
            // and the emission goes nowhere if none are subscribed.
            17 -> (obj as ApplianceSelectionV3ApplianceDetailInformationViewHolder).clickSubject.onNext(Unit)
            18 -> {
                val fragment = obj as PrerequisiteFragment
                // The help-link event is collected before navigating. The destination gets the
                // title's string resource id, not the text, under the key title in its argument
                // bundle.
                fragment.viewModel.collectEvent(PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Prerequisite)
                fragment.findNavController().navigate(
                    R.id.action_prerequisiteFragment_to_placeProductHelpFragment,
                    toBundle("title" to R.string.pairingiot_placeproduct_help_title),
                    null,
                    null
                )
            }
            19 -> {
                val reminderSubView = obj as ReminderSubView
                val context = reminderSubView.context
                val callback = ViewCallback(reminderSubView, 15)
                // The picker always opens at 00:00 in 24-hour mode, not at the reminder's current
                // time. The chosen time comes back through TimePickerListener, which wraps a
                // ViewCallback on the same reminder view.
                val timePickerDialog = TimePickerDialog(
                    context, R.style.GSDialogTheme_DatePicker, TimePickerListener(callback), 0, 0, true
                )
                timePickerDialog.show()
            }
            20 -> ((obj as PermanentMapTargetedCleaningFragment).viewModelLazy.value as PermanentMapTargetedCleaningViewModel)
                .collectUserIntent(TargetedCleaningContract.TargetedCleaningUserIntent.ValidButtonClick)
            else -> {
                // Toggles the choice list between visible (0) and gone (8).
                val choiceRecyclerView: View = (obj as SchedulingChoiceListView).binding.choiceRecyclerView
                // Any state other than visible, including invisible, becomes visible. The next
                // click then hides it as gone, not invisible.
                if (choiceRecyclerView.visibility != 0) {
                    choiceRecyclerView.visibility = 0
                } else {
                    choiceRecyclerView.visibility = 8
                }
            }
        }
    }
}
