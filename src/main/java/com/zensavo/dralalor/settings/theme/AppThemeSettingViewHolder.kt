/*
 * Binds one theme row in a clickable list: shows its icon and title, and marks the row as selected
 * by toggling the enabled state of the selection mark.
 */
package com.zensavo.dralalor.settings.theme

import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.ItemAppThemeSettingBinding
import com.zensavo.dralalor.settings.theme.model.AppThemeSettingItemList

class AppThemeSettingViewHolder(private val binding: ItemAppThemeSettingBinding) :
    ClickableViewHolder(binding.root) {

    override fun bind(item: Any?, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(item, listener)
        // Smart-casts item for the lines below; a null item or any other type throws
        // ClassCastException here, after super.bind has already run.
        item as AppThemeSettingItemList

        with(binding) {
            ivItemIcon.setImageResource(item.iconResId)
            tvItemName.setText(item.titleTextResId)
            ivItemSelectionMark.isEnabled = item.isSelected
        }
    }
}
