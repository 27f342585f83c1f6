/*
 * Holds a toggle row's binding so the adapter can set its title, description and loading switch.
 */
package com.zensavo.dralalor.settings.notifications.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemSettingsNotificationsSwitchBinding

class SettingsNotificationSwitchItemViewHolder(
    val viewBinding: ItemSettingsNotificationsSwitchBinding
): RecyclerView.ViewHolder(viewBinding.root)
