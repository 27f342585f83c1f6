/*
 * Shows section headers and notification toggles in a RecyclerView, with ListAdapter diffing each
 * submitted list through DIFF_CALLBACK. getItemViewType encodes each item as a ViewType ordinal,
 * onCreateViewHolder turns that ordinal back into a binding-backed holder, and onBindViewHolder
 * fills it. User toggles go out through onCheckedChange.
 */
package com.zensavo.dralalor.settings.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemSettingsNotificationsSectionBinding
import com.zensavo.dralalor.databinding.ItemSettingsNotificationsSwitchBinding
import com.zensavo.dralalor.widget.LoadingSwitchView
import com.zensavo.aspitefal.R

/**
 * Gets the bound SwitchItem plus the new checked value; the adapter only reports the change and
 * never edits items.
 */
class SettingsNotificationsAdapter(
    private val onCheckedChange: (SettingsNotificationAdapterItem.SwitchItem, Boolean) -> Unit
) : ListAdapter<SettingsNotificationAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsNotificationAdapterItem>() {
            // Switch items are identified by their notification type, other items by reference
            override fun areItemsTheSame(
                oldItem: SettingsNotificationAdapterItem,
                newItem: SettingsNotificationAdapterItem
            ) = when {
                // With reference identity, a Section rebuilt with the same title counts as a new
                // row, removed and reinserted.
                oldItem is SettingsNotificationAdapterItem.SwitchItem &&
                        newItem is SettingsNotificationAdapterItem.SwitchItem ->
                    oldItem.type == newItem.type
                else -> oldItem === newItem
            }

            // Data class equality compares every field, so a switch going from null to true
            // rebinds its row.
            override fun areContentsTheSame(
                oldItem: SettingsNotificationAdapterItem,
                newItem: SettingsNotificationAdapterItem
            ): Boolean = oldItem == newItem
        }
    }

    enum class ViewType {
        SECTION,
        SWITCH_ITEM
    }

    /**
     * The int view type is the ordinal, which onCreateViewHolder decodes with the same enum.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SettingsNotificationAdapterItem.Section -> ViewType.SECTION.ordinal
        is SettingsNotificationAdapterItem.SwitchItem -> ViewType.SWITCH_ITEM.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SettingsNotificationAdapterItem.Section -> (holder as? SettingsNotificationSectionViewHolder)?.run {
                viewBinding.tvItemSettingsNotificationSectionTitle.text = item.title
            }
            is SettingsNotificationAdapterItem.SwitchItem -> (holder as? SettingsNotificationSwitchItemViewHolder)?.run {
                viewBinding.run {
                    tvItemSettingsNotificationSwitchTitle.text = item.title
                    tvItemSettingsNotificationSwitchDescription.text = item.description

                    // A null isChecked maps to LOADING, so SwitchItem(type, title, description,
                    // null) shows a loading switch, not an unchecked one.
                    val state = when (item.isChecked) {
                        null -> LoadingSwitchView.State.LOADING
                        true -> LoadingSwitchView.State.CHECKED
                        false -> LoadingSwitchView.State.UNCHECKED
                    }
                    switchItemSettingsNotificationSwitch.state = state
                    // Replaced on every bind, so a recycled holder reports the item now at this
                    // position, not an earlier one.
                    switchItemSettingsNotificationSwitch.onCheckedChangeListener = { isChecked ->
                        onCheckedChange(item, isChecked)
                    }
                }
            }
        }
    }

    /**
     * Any viewType other than the two ordinals throws IllegalStateException via error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.SECTION.ordinal -> SettingsNotificationSectionViewHolder(
                ItemSettingsNotificationsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ViewType.SWITCH_ITEM.ordinal -> SettingsNotificationSwitchItemViewHolder(
                ItemSettingsNotificationsSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> error("Unknown viewType")
        }
}
