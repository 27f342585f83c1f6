/*
 * Keeps the inflated cell binding, whose root serves as the holder's item view.
 */
package com.zensavo.dralalor.widget.roomtypeselector

import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemRoomTypeBinding

internal class RoomTypeSelectorViewHolder(
    val binding: ItemRoomTypeBinding,
) : RecyclerView.ViewHolder(binding.root)
