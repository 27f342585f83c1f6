/*
 * Turns the submitted list of room-type items into cells: each cell shows the type's name and a
 * tinted icon, coloured by whether it is selected, and passes its item to the click callback when
 * tapped. Diffing keys items by room type, so a new list that only moves the selection rebinds
 * just the cells whose flag changed.
 */
package com.zensavo.dralalor.widget.roomtypeselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.dralalor.databinding.ItemRoomTypeBinding
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

internal class RoomTypeSelectorAdapter(
    private val clickListener: (Any?) -> Any?,
) : ListAdapter<RoomTypeSelectorAdapterItem, RoomTypeSelectorViewHolder>(
    DIFF_CALLBACK,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTypeSelectorViewHolder =
        RoomTypeSelectorViewHolder(ItemRoomTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RoomTypeSelectorViewHolder, position: Int) {
        holder.binding.bind(item = getItem(position), clickListener = clickListener)
    }

    private fun ItemRoomTypeBinding.bind(
        item: RoomTypeSelectorAdapterItem,
        clickListener: (Any?) -> Any?,
    ) {
        val context = root.context

        // The callback receives the whole item, so the caller casts it back. The listener is set
        // again on each bind, so a recycled cell never reports the item it showed before.
        this.root.setOnClickListener { clickListener(item) }

        // Selected and unselected cells differ in three theme attributes: the icon background, the
        // label colour and the icon tint. Each is resolved against the cell's own context.
        val backgroundColor = if (item.isSelected) {
            R.attr.gs_accent_color_main
        } else {
            R.attr.gs_background_color_main
        }
        this.cvItemRoomTypeIconBackground.setCardBackgroundColor(CharteUtils.resolveThemeAttrData(context, backgroundColor))

        val labelColor = if (item.isSelected) {
            R.attr.gs_content_color_main
        } else {
            R.attr.gs_content_color_medium
        }
        this.tvItemRoomTypeLabel.text = item.roomTypeName
        this.tvItemRoomTypeLabel.setTextColor(CharteUtils.resolveThemeAttrData(context, labelColor))

        val iconColor = if (item.isSelected) {
            R.attr.gs_content_color_reverse
        } else {
            R.attr.gs_content_color_medium
        }
        val drawable = CharteUtils.getTintedDrawable(context, item.iconResourceId, iconColor)
        this.ivItemRoomTypeIcon.setImageDrawable(drawable)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<RoomTypeSelectorAdapterItem>() {
                // Identity is the room type alone. With one item per type, a flipped selection
                // flag counts as a content change, not as a new item.
                override fun areItemsTheSame(
                    oldItem: RoomTypeSelectorAdapterItem,
                    newItem: RoomTypeSelectorAdapterItem,
                ): Boolean =
                    oldItem.roomType == newItem.roomType

                override fun areContentsTheSame(
                    oldItem: RoomTypeSelectorAdapterItem,
                    newItem: RoomTypeSelectorAdapterItem,
                ): Boolean =
                    oldItem == newItem
            }
    }
}
