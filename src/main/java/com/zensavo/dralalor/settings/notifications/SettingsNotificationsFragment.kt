/*
 * Shows notification settings as a list of section headers, each followed by its switch rows, and
 * sends every switch toggle back to the view model as a checked-change intent. render flattens the
 * state's sections into adapter items, turning resource ids into strings, and onCreateView
 * attaches the one adapter to the RecyclerView. Events are ignored.
 */
package com.zensavo.dralalor.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentSettingsNotificationsBinding
import com.zensavo.dralalor.settings.notifications.adapter.SettingsNotificationAdapterItem
import com.zensavo.dralalor.settings.notifications.adapter.SettingsNotificationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsNotificationsFragment : AbsMviFragment<SettingsNotificationsContract.SettingsNotificationsUserIntent, SettingsNotificationsContract.SettingsNotificationsState, MviEvent>() {
    /**
     * Koin supplies the view model through a lazy delegate.
     */
    override val viewModel: SettingsNotificationsViewModel by viewModel()

    // The view model is resolved only when a switch is toggled, not at construction
    private val adapter = SettingsNotificationsAdapter { item, checked ->
        viewModel.onUserIntent(SettingsNotificationsContract.SettingsNotificationsUserIntent.SettingsNotificationsCheckedChange(item.type, checked))
    }

    /**
     * Returns without touching the list when the fragment has no context, so the last submitted
     * rows stay shown.
     */
    override fun render(state: SettingsNotificationsContract.SettingsNotificationsState) {
        val context = context ?: return
        // Two sections with 2 and 3 items become 7 rows: header, 2 switches, header, 3 switches.
        val notificationDescription = state.sections.map { section ->
            listOf(SettingsNotificationAdapterItem.Section(context.getString(section.title))) + section.items.map { notification ->
                SettingsNotificationAdapterItem.SwitchItem(notification.type, context.getString(notification.label), context.getString(notification.description), notification.isEnabled)
            }
        }.flatten()
        adapter.submitList(notificationDescription)
    }

    override fun handleEvent(event: MviEvent) {
        // No-op
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentNotificationsBinding = FragmentSettingsNotificationsBinding.inflate(inflater, container, false)
        fragmentNotificationsBinding.rvSettingsNotifications.apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter is a fragment field, so the same instance serves every view this method
            // creates.
            adapter = this@SettingsNotificationsFragment.adapter
            // With no item animator, rows change without the default animations.
            itemAnimator = null
        }
        return fragmentNotificationsBinding.root
    }
}
