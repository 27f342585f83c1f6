/*
 * Shows the notification center as a list and turns clicks, renders and one-off events into
 * view-model intents, dialogs or screen launches. The adapter's click callback sends
 * NotificationClicked to the view model. Each call to render sorts the state's notifications
 * newest first, submits them to the adapter and reports their ids back as NotificationsDisplayed.
 * handleEvent reacts to events from the view model by showing dialogs, opening a store link or
 * another activity, or finishing the host activity. Confirming the store dialog sends one more
 * intent back to the view model.
 */
package com.zensavo.dralalor.notificationcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentNotificationCenterBinding
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningActivity
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneActivity
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterEvent
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterEvent.GoToActivity
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterState
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract.NotificationCenterUserIntent
import com.zensavo.dralalor.notificationcenter.adapter.NotificationCenterAdapter
import com.zensavo.dralalor.notificationcenter.adapter.NotificationCenterAdapterItemDecoration
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailActivity
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyActivity
import com.zensavo.dralalor.settings.theme.AppThemeSettingActivity
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListActivity
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationCenterFragment :
    AbsMviFragment<NotificationCenterUserIntent, NotificationCenterState, NotificationCenterEvent>() {

    /**
     * Koin's viewModel() delegate resolves the view model lazily, scoped to this fragment.
     */
    override val viewModel: NotificationCenterViewModel by viewModel()

    /**
     * The adapter is created with the fragment rather than with its view, so the same instance and
     * its submitted list survive view recreation.
     */
    private val adapter = NotificationCenterAdapter {
        // The clicked value from the adapter is forwarded unchanged inside the intent.
        viewModel.onUserIntent(NotificationCenterUserIntent.NotificationClicked(it))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_notification_center, container, false).also {
            // The binding is used only inside this block and is not kept, so the list is
            // configured once for each inflated view.
            FragmentNotificationCenterBinding.bind(it).apply {
                rvNotificationCenter.layoutManager = LinearLayoutManager(activity)
                // The view is freshly inflated here, so this adds exactly one decoration per view
                // and does not stack duplicates.
                rvNotificationCenter.addItemDecoration(NotificationCenterAdapterItemDecoration())
                rvNotificationCenter.adapter = adapter
            }
        }


    override fun render(state: NotificationCenterState) {
        // The sort works on a copy and leaves the state's list as it is. The sort is stable, so
        // notifications with equal dates keep their relative order. For example, dates 1, 3, 2 are
        // submitted as 3, 2, 1.
        val notificationsOrderByDate = state.notifications.sortedByDescending { it.date }
        adapter.submitList(notificationsOrderByDate)
        // This runs on every render, even when the list has not changed. The ids keep the state's
        // original order, not the sorted display order.
        viewModel.onUserIntent(NotificationCenterUserIntent.NotificationsDisplayed(ArrayList(state.notifications.map { it.id })))
    }

    override fun handleEvent(event: NotificationCenterEvent) {
        when (event) {
            is NotificationCenterEvent.ShowStoreRedirectionDialog -> CustomSimpleDialog.showConfirmDialog(
                activity,
                title = getString(R.string.popup_store_redirection_title, event.brandLabel),
                message = getString(R.string.popup_store_redirection_message, event.brandLabel),
                positiveLabel = getString(R.string.popup_store_redirection_confirm_button),
                negativeButtonClicked = getString(R.string.popup_store_redirection_cancel_button),
                onPositiveButtonClicked = {
                    viewModel.onUserIntent(
                        NotificationCenterUserIntent.StoreRedirectionDialogConfirmClicked(event.accessoryType)
                    )
                }
            )
            is NotificationCenterEvent.ShowRetrieveBrandUrlDialogError -> CustomSimpleDialog.showAlertDialog(
                activity,
                title = getString(R.string.error_base_title_label),
                message = getString(R.string.common_error_default_message),
            )
            is NotificationCenterEvent.GoToBrandStore -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.brandUrl)))
            is NotificationCenterEvent.GoToActivity -> {
                // If the fragment is detached, any navigation event is dropped without effect. The
                // local val shadows the property so the inner branches get a non-null activity.
                val activity = activity ?: return
                // For TargetedCleaning, null area ids are skipped and the rest are converted with
                // toInt, so [3, null, 7] becomes [3, 7].
                when (event) {
                    is NotificationCenterEvent.GoToActivity.SuggestedNoGoZones -> {
                        activity.startActivity(
                            SuggestedNoGoZoneActivity.startIntent(
                                activity,
                                event.mapId
                            )
                        )
                    }
                    // Branches without "is" match singleton cases by equality.
                    GoToActivity.AutoDustEmptying -> activity.startActivity(
                        Intent(activity, AutoDustFrequencyActivity::class.java)
                    )
                    GoToActivity.ThemeSelection -> activity.startActivity(
                        Intent(activity, AppThemeSettingActivity::class.java)
                    )
                    GoToActivity.VoiceAssistants -> activity.startActivity(
                        Intent(activity, VoiceAssistantsListActivity::class.java)
                    )
                    // The tutorial screen is opened already filtered to the AI_FEATURES type.
                    GoToActivity.AiFeaturesTutorial -> {
                        TutorialsActivity.start(activity, TutorialType.AI_FEATURES)
                    }
                    // The targeted cleaning screen opens on the map with the suggested rooms
                    // selected.
                    is GoToActivity.TargetedCleaning -> activity.startActivity(
                        Intent(activity, PermanentMapTargetedCleaningActivity::class.java)
                            .putExtra(PermanentMapTargetedCleaningActivity.EXTRA_SELECTED_MAP_ID, event.mapId)
                            .putIntegerArrayListExtra(
                                PermanentMapTargetedCleaningActivity.EXTRA_INITIAL_SELECTED_ROOM_IDS,
                                ArrayList(event.areaIds.mapNotNull { it?.toInt() })
                            )
                    )
                    is GoToActivity.CreateSchedule -> {
                        // The schedule carried by the event is handed straight to the detail
                        // screen.
                        PermanentMapScheduleDetailActivity.start(activity, event.schedule)
                    }
                }
            }
            is NotificationCenterEvent.ShowSuggestedNoGoZonesAlreadyBeenProcessedDialog -> activity?.let {
                // The dialog appears only while an activity is attached. The robot name fills the
                // placeholder in the message string.
                CustomSimpleDialog.showAlertDialog(
                    it,
                    title = getString(R.string.error_base_title_label),
                    message = getString(
                        R.string.notification_center_display_suggested_no_go_zone_failed,
                        event.robotName
                    )
                )
            }
            // This finishes the whole host activity, not just the fragment, and does nothing if
            // the fragment is detached.
            NotificationCenterEvent.FinishActivity -> activity?.finish()
        }
    }

    companion object
}
