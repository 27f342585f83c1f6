/*
 * Holds a section header row's binding so the adapter can set its title text.
 */
package com.zensavo.dralalor.settings.notifications.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemSettingsNotificationsSectionBinding

class SettingsNotificationSectionViewHolder(
    val viewBinding: ItemSettingsNotificationsSectionBinding
): RecyclerView.ViewHolder(viewBinding.root)
